/*
 * Runs the battle half of a game scene. It builds party actors from the formation in the status,
 * fills the enemy list from one of several generators, and on each frame updates and draws the
 * actors along with floating damage numbers, icons, effect animations, an info panel and a
 * special-name label. Floating images and animations sit in fixed ring buffers of 48 and 6 slots,
 * and new entries overwrite old ones in turn. Turns need actActorCreate, which orders every actor
 * by speed, and then actActor for each turn index. Each step of an action chains through
 * DrawableListener callbacks, so the next step starts only when the previous motion ends. A
 * pop*Enemy method must run before any code that walks pEnemys, because that list stays null until
 * one of them does.
 */
package jp.co.lanrotra.gamedungeonquest5.game;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest5.scene.listener.SceneGameListener;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalEffectAction;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalEffectModel;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalEnemy;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest5.util.CalcUtil;
import jp.co.lanrotra.gamedungeonquest5.util.CharaUtil;
import jp.co.lanrotra.gamedungeonquest5.util.IconUtil;
import jp.co.lanrotra.gamedungeonquest5.util.SkillUtil;
import jp.co.lanrotra.gamedungeonquest5.util.TextUtil;
import jp.co.lanrotra.gamedungeonquest5.util.TrialUtil;
import jp.game.contents.common.data.BitmapAnimationData;
import jp.game.contents.common.system.AppLog;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableAnimation;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.drawable.motion.DrawableConstantMoveMotion;
import jp.game.contents.common.view.drawable.motion.DrawableJumpMotion;
import jp.game.contents.common.view.drawable.motion.DrawableMoveMotion;
import jp.game.contents.common.view.drawable.motion.DrawableStayMotion;

public class GameController {
	private AppSystem mySystem = null;
	private GameIcon myIcon = null;
	private GameStatus myStatus = null;
	private SceneGameListener myListener = null;
	/**
	 * Filled and read only through the get/put methods below; inside this class only
	 * animationCache is written, by showAnimation.
	 */
	private HashMap<SignalEnemy, DrawableParts> charasCache = null;
	private HashMap<SignalEnemy, DrawableParts> enemysCache = null;
	private HashMap<SignalImage, DrawableText> imageCache = null;
	private HashMap<SignalEffectModel, BitmapAnimationData> animationCache = null;
	private List<GameActorChara> pCharas = null;
	private List<GameActorEnemy> pEnemys = null;
	private DrawableParts dInfo = null;
	private DrawableText dSpName = null;
	/**
	 * Ring buffer shared by damage texts and icons. A slot is updated and drawn only while its
	 * alpha is below 255, and each motion-end listener sets alpha to 255, so a finished entry
	 * stays in its slot, inert, until it is overwritten.
	 */
	private Drawable[] pDrawableImages = null;
	private DrawableAnimation[] pDrawableAnimations = null;
	/**
	 * Parallel to pDrawableAnimations and indexed the same way: a value above 1 makes draw scale
	 * that animation around SCALE_ANIMATION_POS.
	 */
	private float[] pDrawableAnimationScales = null;
	private GameQuestCharasInfo charasInfo = null;
	/**
	 * Next slot to overwrite in pDrawableImages; it wraps modulo the array length, so the 49th
	 * floating item replaces the first whether or not the first has finished.
	 */
	private int imageIndex = 0;
	private int animationIndex = 0;
	/**
	 * Pivot for scaled effects, and also the position that replaces the caller's position for any
	 * effect whose Scale() is above 1.
	 */
	public static final PointF SCALE_ANIMATION_POS = new PointF(240, 440);
	/**
	 * Act order for one round, built by actActorCreate and indexed by the turnIndex passed to
	 * actActor.
	 */
	private List<GameActor> pActActors = null;
	
	/**
	 * Leaves every field null. update, draw and clear then do nothing, but saveCharaData,
	 * isGameOver and tapToChangeForm walk pCharas without a null check.
	 */
	public GameController() {
	}
	
	public GameController(AppSystem mySystem, GameIcon myIcon, GameStatus myStatus, SceneGameListener myListener) {
		this.mySystem = mySystem;
		this.myIcon = myIcon;
		this.myStatus = myStatus;
		this.myListener = myListener;
		
		this.charasCache = new HashMap<SignalEnemy, DrawableParts>();
		this.enemysCache = new HashMap<SignalEnemy, DrawableParts>();
		this.imageCache = new HashMap<SignalImage, DrawableText>();
		this.animationCache = new HashMap<>();
		this.pCharas = null;
		this.pEnemys = null;
		this.pDrawableImages = new Drawable[48];
		this.pDrawableAnimations = new DrawableAnimation[6];
		this.pDrawableAnimationScales = new float[6];
		this.animationIndex = 0;
		this.imageIndex = 0;
		
		this.pCharas = new ArrayList<>();
		{
			// Skips empty formation slots; each actor's index is its lock value minus one, so a
			// lock of 1 gives index 0.
			for (GameDataChara chara : this.myStatus.getFormCharas()) {
				if (chara.isEmpty()) continue;
				this.pCharas.add(new GameActorChara(this, chara.getLock() - 1, this.mySystem, this.myIcon, chara, new GameSkills(chara, myStatus)));
			}
		}
		// Built from the finished party list and later handed to the enemy generators in popEnemy
		// and popTrialEnemy.
		this.charasInfo = new GameQuestCharasInfo(this.pCharas);
	}
	
	public GameQuestCharasInfo getCharasInfo() {
		return this.charasInfo;
	}
	
	/**
	 * Releases the drawables and animation data held by every cache, plus the info panel and
	 * special-name label. The maps, the ring buffers and the actor lists keep their entries.
	 */
	public void clear() {
		if (this.charasCache != null) {
			for (DrawableParts parts: this.charasCache.values()) {
				parts.clear();
			}
		}
		if (this.enemysCache != null) {
			for (DrawableParts parts: this.enemysCache.values()) {
				parts.clear();
			}
		}
		if (this.animationCache != null) {
			for (BitmapAnimationData data: this.animationCache.values()) {
				data.clear();
			}
		}
		if (this.imageCache != null) {
			for (Drawable drawable: this.imageCache.values()) {
				drawable.clear();
			}
		}
		if (this.dInfo != null) {
			this.dInfo.clear();
		}
		if (this.dSpName != null) {
			this.dSpName.clear();
		}
	}

	/**
	 * Returns null both when the map is absent and when no entry exists for the signal.
	 */
	public DrawableParts getCharaCache(SignalEnemy signal) {
		if (this.charasCache == null) return null;
		return this.charasCache.get(signal);
	}

	public DrawableParts getEnemyCache(SignalEnemy signal) {
		if (this.enemysCache == null) return null;
		return this.enemysCache.get(signal);
	}
	
	public DrawableText getImageCache(SignalImage signal) {
		if (this.imageCache == null) return null;
		return this.imageCache.get(signal);
	}
	
	public BitmapAnimationData getAnimationCache(SignalEffectModel signal) {
		if (this.animationCache == null) return null;
		return this.animationCache.get(signal);
	}
	
	public void putCharaCache(SignalEnemy signal, DrawableParts parts) {
		if (this.charasCache == null) return;
		this.charasCache.put(signal, parts);
	}
	
	public void putEnemyCache(SignalEnemy signal, DrawableParts parts) {
		if (this.enemysCache == null) return;
		this.enemysCache.put(signal, parts);
	}
	
	public void putImageCache(SignalImage signal, DrawableText drawable) {
		if (this.imageCache == null) return;
		this.imageCache.put(signal, drawable);
	}
	
	public void putAnimationCache(SignalEffectModel signal, BitmapAnimationData data) {
		if (this.animationCache == null) return;
		this.animationCache.put(signal, data);
	}

	/**
	 * Per-frame step: actors first, then animations, then only those floating images that have not
	 * yet reached alpha 255, then the info panel and label.
	 */
	public void update() {
		if (this.pCharas != null) {
			for (GameActorChara chara : this.pCharas) {
				if (chara == null) continue;
				chara.update(this.myListener);
			}
		}
		if (this.pEnemys != null) {
			for (GameActorEnemy enemy : this.pEnemys) {
				if (enemy == null) continue;
				enemy.update(this.myListener);
			}
		}
		if (this.pDrawableAnimations != null) {
			for (DrawableAnimation drawable : this.pDrawableAnimations) {
				if (drawable == null) continue;
				drawable.update();
			}
		}
		if (this.pDrawableImages != null) {
			for (Drawable drawable : this.pDrawableImages) {
				if (drawable == null) continue;
				// Alpha 255 is the marker a finished floating image gets from its motion-end
				// listener; see showDamage and showImage.
				if (drawable.getAlpha() < 255) {
					drawable.update();
				}
			}
		}
		if (this.dInfo != null) {
			this.dInfo.update();
		}
		if (this.dSpName != null) {
			this.dSpName.update();
		}
	}

	/**
	 * Paint order follows the call order, so the info panel and special-name label are drawn over
	 * the actors and effects.
	 */
	public void draw(Canvas canvas) {
		if (this.pCharas != null) {
			for (GameActorChara chara : this.pCharas) {
				if (chara == null) continue;
				chara.draw(canvas);
			}
		}
		if (this.pEnemys != null) {
			for (GameActorEnemy enemy : this.pEnemys) {
				if (enemy == null) continue;
				enemy.draw(canvas);
			}
		}
		if (this.pDrawableAnimations != null && this.pDrawableAnimationScales != null) {
			for (int i = 0; i < this.pDrawableAnimations.length; i++) {
				if (i >= this.pDrawableAnimationScales.length) break;
				if (this.pDrawableAnimations[i] == null) continue;
				// Scaling applies only above 1, and the save is always paired with the restore
				// below so the scale does not carry over to later draws.
				if (this.pDrawableAnimationScales[i] > 1f) {
					canvas.save();
					canvas.scale(pDrawableAnimationScales[i], pDrawableAnimationScales[i], SCALE_ANIMATION_POS.x, SCALE_ANIMATION_POS.y);
				}
				this.pDrawableAnimations[i].draw(canvas);
				if (this.pDrawableAnimationScales[i] > 1f) {
					canvas.restore();
				}
			}
		}
		if (this.pDrawableImages != null) {
			for (Drawable drawable : this.pDrawableImages) {
				if (drawable == null) continue;
				if (drawable.getAlpha() < 255) {
					drawable.draw(canvas);
				}
			}
		}
		if (this.dInfo != null) {
			this.dInfo.draw(canvas);
		}
		if (this.dSpName != null) {
			this.dSpName.draw(canvas);
		}
	}

	/**
	 * Shows a damage number and chains follow-up texts. Example: damage 120, repeat 2, hits 3. The
	 * effect at index 0 shows and the sound plays, then "120" slides in from one size-unit left.
	 * When it arrives, effects 1 and 2 show, the sound plays again, and "x2" slides in one row
	 * higher. When that text arrives, "3HIT" appears two rows higher. With repeat 1, "3HIT" takes
	 * the first row up instead.
	 */
	public void showDamage(PointF pos, long damage, long repeat, long hits, final SignalEffectModel signalEffect, SignalAudioSound signalSound) {
		final DamageParams params = new DamageParams(pos, damage, repeat, hits, signalEffect, signalSound);
		params.showEffect(0);
		params.playSound();
		showDamage(
			params.offsetPosition(-1,  0),
			params.offsetPosition(0,  0),
			params.damageText(),
			params.size,
			params.color,
			new DrawableListener() {
				@Override
				public void onMotionEnd() {
					if (params.hasHits()) {
						// Starts at 1 because effect 0 has already shown; min(3, hits) caps it at
						// two extra effects, and hits 2 gives only one.
						for (int i = 1; i < Math.min(3, params.hits); i++) {
							params.showEffect(i);
						}
						params.playSound();
					}
					if (params.hasRepeat()) {
						showDamage(
							params.offsetPosition(-1, -1),
							params.offsetPosition(0, -1),
							params.repeatText(),
							params.size,
							params.color,
							new DrawableListener() {
								@Override
								public void onMotionEnd() {
									if (params.hasHits()) {
										showDamage(
											params.offsetPosition(-1, -2),
											params.offsetPosition(0, -2),
											params.hitsText(),
											params.size,
											params.color,
											null
										);
									}
								}
							}
						);
					}
					else if (params.hasHits()) {
						showDamage(
							params.offsetPosition(-1, -1),
							params.offsetPosition(0, -1),
							params.hitsText(),
							params.size,
							params.color,
							null
						);
					}
				}
			}
		);
	}
	
	/**
	 * Bundles one damage display. The text shows the absolute damage, and the sign picks the
	 * colour.
	 */
	private class DamageParams {
		private final PointF position;
		public final long damage;
		public final long repeat;
		public final long hits;
		public final SignalEffectModel effect;
		public final SignalAudioSound sound;
		private final float size;
		private final int color;
		
		public DamageParams(PointF pos, long damage, long repeat, long hits, SignalEffectModel effect, SignalAudioSound sound) {
			this.position = pos;
			this.damage = Math.abs(damage);
			this.repeat = repeat;
			this.hits = hits;
			this.effect = effect;
			this.sound = sound;
			this.size = 16;
			// Uses the raw argument before abs: a negative value, such as a heal, shows green, and
			// zero or positive shows white.
			this.color = (damage >= 0 ? Color.WHITE : Color.GREEN);
		}
		
		/**
		 * Offsets are in units of size (16): (-1, -1) means 16 px left and 16 px up from the hit
		 * position.
		 */
		public PointF offsetPosition(float offsetX, float offsetY) {
			return MyCalc.add(
				this.position,
				new PointF(
					this.size * offsetX,
					this.size * offsetY
				)
			);
		}
		
		/**
		 * Tests the absolute damage, so a zero amount never chains repeat or hit texts and shows
		 * only "0".
		 */
		public boolean hasRepeat() {
			return (this.damage > 0 && this.repeat > 1);
		}
		
		public boolean hasHits() {
			return (this.damage > 0 && this.hits > 1);
		}
		
		public String damageText() {
			return String.format("%d", this.damage);
		}
		
		public String repeatText() {
			return String.format("x%d", this.repeat);
		}
		
		public String hitsText() {
			return String.format("%dHIT", this.hits);
		}
		
		/**
		 * Each further effect sits 16 px further left than the last: index 2 lands 32 px left of
		 * the hit.
		 */
		public void showEffect(int index) {
			if (this.effect != null) {
				showAnimation(MyCalc.addX(this.position, -16 * index), effect);
			}
		}
		
		public void playSound() {
			if (this.sound != null) {
				mySystem.audio().playSound(this.sound);
			}
		}
	}

	/**
	 * Two-stage text. It first moves from start to end, then switches to a
	 * DrawableConstantMoveMotion with a zero vector, and when that ends it sets alpha 255, which
	 * removes it from update and draw. The caller's listener fires at the end of the first stage,
	 * so a chained text appears while this one is still shown.
	 */
	private void showDamage(PointF start, PointF end, String text, float size, int color, DrawableListener listener) {
		final DrawableText pDamage = TextUtil.generate(new RectF(0, 0, size, size), mySystem);
		pDamage.P(start);
		pDamage.setText(text);
		pDamage.setTextAlign(2, 0);
		pDamage.setTextSize((int) size);
		pDamage.setTextColor(color);
		pDamage.setMotion(new DrawableMoveMotion(start, end));
		pDamage.setListener(new DrawableListener() {
			@Override
			public void onMotionEnd() {
				pDamage.setMotion(new DrawableConstantMoveMotion(new PointF(0, 0), 24));
				pDamage.setListener(new DrawableListener() {
					@Override
					public void onMotionEnd() {
						pDamage.setAlpha(255);
					}
				});
				if (listener != null) {
					listener.onMotionEnd();
				}
			}
		});
		this.pDrawableImages[this.imageIndex] = pDamage;
		this.imageIndex = (this.imageIndex + 1) % this.pDrawableImages.length;
	}

	/**
	 * Effects with Scale() above 1 ignore pos and are drawn at SCALE_ANIMATION_POS. The first use
	 * of a signal passes null data, and the data the new animation loads is cached for later
	 * calls.
	 */
	public void showAnimation(PointF pos, SignalEffectModel signalEffect) {
		if (pos == null || signalEffect == null) return;
		if (signalEffect.Scale() > 1f) {
			pos = SCALE_ANIMATION_POS;
		}
		final BitmapAnimationData data = getAnimationCache(signalEffect);
		DrawableAnimation drawable = new DrawableAnimation(
			pos,
			new DrawableStayMotion(),
			signalEffect,
			SignalEffectAction.NORMAL,
			SignalEffectAction.values(),
			data,
			this.mySystem
		);
		// Overwrites the oldest of the 6 slots, so a seventh effect started while six are running
		// replaces the first.
		this.pDrawableAnimations[this.animationIndex] = drawable;
		this.pDrawableAnimationScales[this.animationIndex] = signalEffect.Scale();
		this.animationIndex = (this.animationIndex + 1) % this.pDrawableAnimations.length;

		// Caches only on a miss, so later calls with the same signal reuse the stored data and
		// this put is skipped.
		if (data == null) {
			putAnimationCache(signalEffect, drawable.getBitmapAnimationData());
		}
	}

	/**
	 * Randomises the jump. The duration is 16 plus a CalcUtil.RndInt(1) draw, the height is
	 * negated, and CalcUtil.RndIs(50) picks whether the horizontal drift goes right or left.
	 */
	public void showImage(PointF pos, String iconTag) {
		showImage(
			pos,
			iconTag,
			CalcUtil.RndInt(1) + 16,
			-(CalcUtil.RndInt(4) + 2),
			CalcUtil.RndIs(50) ? CalcUtil.RndInt(8) : -CalcUtil.RndInt(8)
		);
	}
	
	/**
	 * Centres the icon horizontally on pos by shifting it half its width left, jumps it to a point
	 * offset horizontally, and then marks it finished with alpha 255.
	 */
	public void showImage(PointF pos, String iconTag, int duration, float height, float offset) {
		final Drawable pImage = IconUtil.getIcon(iconTag, mySystem);
		pImage.P(MyCalc.addX(pos, -(pImage.W() / 2f)));
		pImage.setMotion(new DrawableJumpMotion(pImage.P(), MyCalc.addX(pImage.P(), offset), height, duration));
		pImage.setListener(new DrawableListener() {
			@Override
			public void onMotionEnd() {
				pImage.setAlpha(255);
			}
		});
		this.pDrawableImages[this.imageIndex] = pImage;
		this.imageIndex = (this.imageIndex + 1) % this.pDrawableImages.length;
	}
	
	/**
	 * Creates the label once at (125, 125) and reuses it. Each call replaces the text, resets
	 * alpha to 0 and restarts the motion, so a second call cuts the first one short.
	 */
	public void showSpName(String text) {
		if (this.dSpName == null) {
			this.dSpName = TextUtil.generate(SignalImage.BTN_EXECUTE, this.mySystem);
			this.dSpName.P(new PointF(125, 125));
			this.dSpName.setText("");
			this.dSpName.setTextAlign(1, 1);
			this.dSpName.setTextSize(18);
		}
		this.dSpName.setAlpha(0);
		this.dSpName.setText(text);
		this.dSpName.setMotion(new DrawableConstantMoveMotion(new PointF(0, 0), 60));
		this.dSpName.setListener(new DrawableListener() {
			@Override
			public void onMotionEnd() {
				GameController.this.dSpName.setAlpha(255);
			}
		});
	}
	
	/**
	 * Writes each party actor's current data back into the status.
	 */
	public void saveCharaData() {
		for (GameActorChara chara : this.pCharas) {
			this.myStatus.setChara(chara.getData());
		}
	}
	
	/**
	 * True when every party actor is dead, and also when the party is empty.
	 */
	public boolean isGameOver() {
		for (GameActorChara chara : this.pCharas) {
			if (chara.isDie()) continue;
			return false;
		}
		return true;
	}
	
	/**
	 * True when every enemy is dead or none exist; pEnemys must already have been filled by a pop
	 * method.
	 */
	public boolean isNextTurn() {
		for (GameActorEnemy enemy : this.pEnemys) {
			if (enemy.isDie()) continue;
			return false;
		}
		return true;
	}

	/**
	 * The first actor whose form area contains the point handles the tap; later actors are not
	 * checked.
	 */
	public boolean tapToChangeForm(PointF pos) {
		for (GameActorChara chara : this.pCharas) {
			if (chara.isTapForm(pos)) {
				mySystem.audio().playSound(SignalAudioSound.SE_BUTTON);
				chara.changeFormTo();
				return true;
			}
		}
		return false;
	}

	/**
	 * Enemies are checked before party actors. The previous panel is cleared before it is
	 * replaced, and the new one is centred using its own rect.
	 */
	public boolean tapToShowInfo(PointF pos) {
		for (GameActor enemy : this.pEnemys) {
			if (enemy.isTap(pos)) {
				if (this.dInfo != null) {
					this.dInfo.clear();
				}
				this.dInfo = GameActorInfoGenerator.generate(enemy, this.myIcon, this.mySystem);
				this.dInfo.P(this.mySystem.window().CPos(this.dInfo.R()));
				return true;
			}
		}
		for (GameActor chara : this.pCharas) {
			if (chara.isTap(pos)) {
				if (this.dInfo != null) {
					this.dInfo.clear();
				}
				this.dInfo = GameActorInfoGenerator.generate(chara, this.myIcon, this.mySystem);
				this.dInfo.P(this.mySystem.window().CPos(this.dInfo.R()));
				return true;
			}
		}
		return false;
	}

	public boolean tapToSpExecute(PointF pos, DrawableListener listener) {
		return false;
	}

	/**
	 * Returns whether a panel was open, so the caller can tell whether the tap was consumed.
	 */
	public boolean tapToHideInfo() {
		if (this.dInfo != null) {
			this.dInfo.clear();
			this.dInfo = null;
			return true;
		}
		return false;
	}

	/**
	 * Replaces the enemy list with quest.getSignal().Num() new enemies. A failed generation is
	 * logged and skipped, and the remaining enemies keep index i - 1, so positions can have gaps.
	 */
	public void popEnemy(GameQuest quest, int cntPlus) {
		this.pEnemys = new ArrayList<>();
		for (int i = 1; i <= quest.getSignal().Num(); i++) {
			try {
				GameDataChara data = quest.generateEnemyData(this.charasInfo, cntPlus, 0);
				GameSkills skills = quest.generateEnemySkillData(data, this.charasInfo);
				this.pEnemys.add(new GameActorEnemy(this, i - 1, this.mySystem, this.myIcon, data, skills));
			} catch (Exception e) {
				AppLog.p(":popEnemy exception");
			}
		}
	}
	
	/**
	 * Builds one enemy per online entry from its stored chara and skills, keeping list order as
	 * the actor index.
	 */
	public void popEnemy(List<GameOnline.OnlineBattleInfo> infos) {
		this.pEnemys = new ArrayList<>();
		for (int i = 1; i <= infos.size(); i++) {
			try {
				GameOnline.OnlineBattleInfo info = infos.get(i - 1);
				GameDataChara data = info.Chara;
				GameSkills skills = new GameSkills(info.Chara, info.Skills);
				this.pEnemys.add(new GameActorEnemy(this, i - 1, this.mySystem, this.myIcon, data, skills));
			} catch (Exception e) {
				AppLog.p(":popEnemy exception");
			}
		}
	}
	
	/**
	 * Enemy set and skills come from TrialUtil for the quest's trial id and difficulty flag.
	 */
	public void popTrialEnemy(GameQuest quest, boolean isHard) {
		this.pEnemys = new ArrayList<>();
		List<TrialUtil.EnemyInfo> infos = TrialUtil.generateEnemyInfos(quest.getTrialSignal().Id(), this.charasInfo, isHard);
		for (int i = 1; i <= infos.size(); i++) {
			try {
				GameDataChara data = infos.get(i - 1).Chara;
				GameSkills skills = infos.get(i - 1).Skills;
				this.pEnemys.add(new GameActorEnemy(this, i - 1, this.mySystem, this.myIcon, data, skills));
			} catch (Exception e) {
				AppLog.p(":popEnemy exception");
			}
		}
	}
	
	/**
	 * Each slot gets a random SignalEnemy base. The argument before last is 1 when the base's Atk
	 * exceeds its Def and 0 otherwise. Each generated auto-skill is wrapped in a GameSkill.
	 * Failures are logged with the exception message and skipped.
	 */
	public void popPandemoniumEnemy(GameQuest quest, boolean isHard, int cntPlus) {
		this.pEnemys = new ArrayList<>();
		for (int i = 1; i <= quest.getSignal().Num(); i++) {
			try {
				SignalEnemy baseSignal = SignalEnemy.values()[CalcUtil.RndInt(SignalEnemy.values().length)];
				GameDataChara data = CharaUtil.generateCharaData(
					0,
					baseSignal.Id(),
					cntPlus,
					0,
					cntPlus,
					baseSignal.Atk() > baseSignal.Def() ? 1 : 0,
					0,
					false
				);
				List<GameDataChara> enemySkills = SkillUtil.generateAutoSkillDatas(
					data.getSignal().Scc(),
					data.getSignal().Bcc(),
					data.getSignal().Rank() * 0.04f,
					9,
					cntPlus,
					999,
					4
				);
				List<GameSkill> skills = new ArrayList<>();
				for (GameDataChara d : enemySkills) {
					skills.add(new GameSkill(d, 0));
				}
				this.pEnemys.add(new GameActorEnemy(this, i - 1, this.mySystem, this.myIcon, data, new GameSkills(data, skills)));
			} catch (Exception e) {
				AppLog.p(e.getMessage());
			}
		}
	}

	/**
	 * Party actors are added before enemies, and the list is sorted fastest first.
	 * Collections.sort is stable, so on equal speed a party actor acts before an enemy.
	 */
	public void actActorCreate() {
		this.pActActors = new ArrayList<>();
		for (GameActor actor : this.pCharas) {
			this.pActActors.add(actor);
		}
		for (GameActor actor : this.pEnemys) {
			this.pActActors.add(actor);
		}
		Collections.sort(this.pActActors, new Comparator<GameActor>() {
			@Override
			public int compare(GameActor lhs, GameActor rhs) {
				return (int) (rhs.getSpd() - lhs.getSpd());
			}
		});
	}

	/**
	 * Returns false when turnIndex is past the end of the round or no listener is given, which
	 * lets the caller detect the end of the round. Targets are the whole opposing side; dead ones
	 * are filtered later by searchTargets.
	 */
	public boolean actActor(int turnIndex, GameCommand command, DrawableListener listener) {
		if (this.pActActors == null || this.pActActors.size() <= turnIndex) return false;
		if (listener == null) return false;
		
		GameActor actor = this.pActActors.get(turnIndex);
		if (actor == null) return false;
		
		List<GameActor> targets = new ArrayList<>();
		if (actor.isEnemy()) {
			for (GameActor chara : this.pCharas) {
				targets.add(chara);
			}
		}
		else {
			for (GameActor enemy : this.pEnemys) {
				targets.add(enemy);
			}
		}
		
		return actActor(actor, targets, command, listener);
	}
	
	/**
	 * A dead actor, or a command that does not allow the actor's type, completes at once and still
	 * returns true. Otherwise the targets' total vitality is recorded before the actions. Example:
	 * 500 before and 320 after gives SAtkHeal(180) as the actor's heal, applied after the SP
	 * charge and buff countdown.
	 */
	private boolean actActor(final GameActor actor, final List<GameActor> targets, final GameCommand command, final DrawableListener listener) {
		if (actor == null || command == null || listener == null) return false;
		
		if (actor.isDie()) {
			listener.onMotionEnd();
			return true;
		}
		if (!command.enableAction(actor.getSignal().Type())) {
			listener.onMotionEnd();
			return true;
		}
		final long vitCrBefore = targetsVitCr(targets);
		command.setActNum(actor.getSkills().SMultiAct());
		actActor(
			command.getActNum(),
			actor,
			targets,
			command,
			new DrawableListener() {
				@Override
				public void onMotionEnd() {
					actor.spChargeTo();
					actor.bufCountTo();
					actor.healTo(actor.getSkills().SAtkHeal(vitCrBefore - targetsVitCr(targets)));
					listener.onMotionEnd();
				}
			}
		);
		return true;
	}

	/**
	 * Runs one action per remaining count and recurses from the motion-end callback. It stops
	 * early when the actor dies or the targets' total vitality reaches 0. Targets are searched
	 * again for every action, so a second hit skips a target killed by the first, and poison ticks
	 * after each action.
	 */
	private void actActor(final int remaining, final GameActor actor, final List<GameActor> targets, final GameCommand command, final DrawableListener listener) {
		if (remaining <= 0 || actor.isDie() || this.targetsVitCr(targets) <= 0) {
			listener.onMotionEnd();
			return;
		}
		actor.actionTo(
			this.searchTargets(targets, actor.getSkills().SAll() > 0),
			command,
			new DrawableListener() {
				@Override
				public void onMotionEnd() {
					actor.bufPoisonTo();
					actActor(remaining - 1, actor, targets, command, listener);
				}
			}
		);
	}
	
	/**
	 * Acts only on dead party actors; living ones are left unchanged.
	 */
	public void recoverCharas() {
		if (this.pCharas == null) return;
		for (GameActorChara chara : this.pCharas) {
			if (chara == null || !chara.isDie()) continue;
			chara.recoverTo();
		}
	}
	
	public void recoverEnemys() {
		if (this.pEnemys == null) return;
		for (GameActorEnemy enemy : this.pEnemys) {
			if (enemy == null || !enemy.isDie()) continue;
			enemy.recoverTo();
		}
	}
	
	/**
	 * Heals living actors by a fraction of their maximum: per 0.25 with VitMx 400 gives
	 * healTo(100).
	 */
	public void healCharas(float per) {
		if (this.pCharas == null) return;
		for (GameActorChara chara : this.pCharas) {
			if (chara == null || chara.isDie()) continue;
			chara.healTo((long) (chara.getVitMx() * per));
		}
	}
	
	public void healEnemys(float per) {
		if (this.pEnemys == null) return;
		for (GameActorEnemy enemy : this.pEnemys) {
			if (enemy == null || enemy.isDie()) continue;
			enemy.healTo((long) (enemy.getVitMx() * per));
		}
	}
	
	/**
	 * Only living actors gain SP.
	 */
	public void spChargeCharas(float ed) {
		if (this.pCharas == null) return;
		for (GameActorChara chara : this.pCharas) {
			if (chara == null || chara.isDie()) continue;
			chara.spChargeTo(ed);
		}
	}
	
	public void spChargeEnemys(float ed) {
		if (this.pEnemys == null) return;
		for (GameActorEnemy enemy : this.pEnemys) {
			if (enemy == null || enemy.isDie()) continue;
			enemy.spChargeTo(ed);
		}
	}
	
	/**
	 * Skips dead actors and those whose signal id equals signalId. Party actors read the id from
	 * their data, and enemies from their signal.
	 */
	public void enchantCharas(GameActorBuf.TYPE type, float ed, int count, int signalId) {
		if (this.pCharas == null) return;
		for (GameActorChara chara : this.pCharas) {
			if (chara == null || chara.isDie() || chara.getData().getSignalId() == signalId) continue;
			chara.enchantTo(type, ed, count);
		}
	}
	
	public void enchantEnemys(GameActorBuf.TYPE type, float ed, int count, int signalId) {
		if (this.pEnemys == null) return;
		for (GameActorEnemy enemy : this.pEnemys) {
			if (enemy == null || enemy.isDie() || enemy.getSignal().Id() == signalId) continue;
			enemy.enchantTo(type, ed, count);
		}
	}
	
	/**
	 * Resets buffs on every actor, dead or alive.
	 */
	public void resetBufsCharas() {
		if (this.pCharas == null) return;
		for (GameActorChara chara : this.pCharas) {
			if (chara == null) continue;
			chara.resetBufs();
		}
	}

	public void resetBufsEnemys() {
		if (this.pEnemys == null) return;
		for (GameActorEnemy enemy : this.pEnemys) {
			if (enemy == null) continue;
			enemy.resetBufs();
		}
	}

	/**
	 * Every living actor gets a fresh hate value and becomes a candidate. If none is alive, the
	 * list's first actor is returned even when dead, which throws on an empty list. isAll returns
	 * all candidates; otherwise the sort is descending and stable, so the single highest hate wins
	 * and ties go to the earlier actor in the list.
	 */
	public List<GameActor> searchTargets(List<GameActor> actors, boolean isAll) {
		List<GameActor> actives = new ArrayList<GameActor>();
		for (GameActor actor : actors) {
			if (actor == null || actor.isDie()) continue;
			actor.createHate();
			actives.add(actor);
		}
		if (actives.size() <= 0) {
			actives.add(actors.get(0));
		}
		if (isAll) return actives;
		Collections.sort(actives, new Comparator<GameActor>() {
			@Override
			public int compare(GameActor lhs, GameActor rhs) {
				return rhs.getHate() - lhs.getHate();
			}
		});
		List<GameActor> first = new ArrayList<>();
		first.add(actives.get(0));
		return first; 
	}
	
	/**
	 * Sum of current vitality over non-null targets, dead ones included; 0 for a null list.
	 */
	private long targetsVitCr(List<GameActor> targets) {
		long cnt = 0;
		if (targets == null) return cnt;
		for (GameActor target : targets) {
			if (target == null) continue;
			cnt += target.getVitCr();
		}
		return cnt;
	}
}
