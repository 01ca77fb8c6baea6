/*
 * Models one combatant on the battle screen. create derives level-scaled, skill-adjusted stats
 * from the character data and builds the sprite, type badge, caption, front/back marker and HP/SP
 * bars. In combat, actionTo steps forward, then applies each target's computed result through
 * damageTo, spoilTo and spikeTo while the sprite returns home. Current HP and SP change at once,
 * while the display values vitVw and spVw close a quarter of the gap on each update call, which
 * starts the drop and death sequence. Status effects sit in a fixed slot array indexed by
 * GameActorBuf.TYPE ordinal, and subclasses supply side, facing, image caching and drop behavior.
 * create must run before changeFormTo or actionTo, since both dereference the drawables.
 */
package jp.co.lanrotra.gamedungeonquest5.game;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;

import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest5.scene.listener.SceneGameListener;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalEffectModel;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalEnemy;
import jp.co.lanrotra.gamedungeonquest5.util.CalcUtil;
import jp.co.lanrotra.gamedungeonquest5.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest5.util.GameUtil;
import jp.co.lanrotra.gamedungeonquest5.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.effect.DrawableProgressBarEffect;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.drawable.motion.DrawableBlinkMotion;
import jp.game.contents.common.view.drawable.motion.DrawableConstantMoveMotion;
import jp.game.contents.common.view.drawable.motion.DrawableJumpMotion;
import jp.game.contents.common.view.drawable.motion.DrawableMoveMotion;
import jp.game.contents.common.view.drawable.motion.DrawableStayMotion;

/**
 * ゲーム内での生物
 */
public abstract class GameActor {

    /**
     * Used to show damage numbers, message images and effect animations at this actor's anchor
     * points.
     */
    protected GameController    gCtr    = null; // コントローラークラス
    /**
     * Selects the row returned by y(); 0 or any unlisted value gives the middle row.
     */
    protected int               gIndex  = 0;    // 座標番号
    protected AppSystem         gSystem = null; // システムクラス
    protected GameIcon          gIcon   = null; // アイコンキャッシュ

    protected GameDataChara     data    = null; // 生物データ
    protected GameSkills        skills  = null; // スキル処理

    protected SignalEnemy       signal  = null; // 基本スペック

    protected int           lv      = 0;	    // 現在のLv
    protected long          vit     = 0L;	    // 現在の基礎HP
    protected float         atk     = 0.0F;	// 現在の基礎攻撃値
    protected float         def     = 0.0F;	// 現在の基礎防御値
    protected float         spd     = 0.0F;	// 現在の基礎速度値
    /**
     * Set once in create from the skill-adjusted def minus atk, passed through SAds.
     */
    protected float         ads     = 0.0F;	// 攻防差補正値
    /**
     * Running attack modifier changed by addAsp when attack is drained; reset to 0 by create and
     * added in getAtk.
     */
    protected float         asp     = 0.0F;	// 攻撃力補正値

    protected long          vitMx   = 0L;	    // 現在の最大HP
    protected long          vitCr   = 0L;	    // 現在のHP
    /**
     * Lags vitCr: updateHp moves it toward vitCr, and it drives both the HP bar and isDieVw.
     */
    protected long          vitVw   = 0L;	    // 現在の表示用HP
    protected long          spMx    = 0L;	    // 現在の最大SP
    protected long          spCr    = 0L;	    // 現在のSP
    protected long          spVw    = 0L;	    // 現在の表示用SP
    /**
     * spi is the value spResetTo returns to; spv is the gain per spChargeTo() call.
     */
    protected long          spi     = 0L;	    // 初期SP
    protected long          spv     = 0L;	    // SP1回復の値
    /**
     * Rerolled by createHate.
     */
    protected int           hate    = 0;		// 攻撃優先度

    /**
     * Home position that the return motion in actionTo targets and that changeFormTo shifts.
     */
    protected PointF myPos     = null; // 現在座標
    private DrawableParts pImage  = null; // メイン画像（画像はキャッシュ利用）
    protected PointF myPosDmg  = null; // 攻撃被弾ダメージ座標
    private Drawable pType   = null; // 属性アイコン
    private DrawableText pCaption = null; // 名前
    protected PointF myPosBuf  = null; // バフアイコン座標
    protected PointF myPosDrop = null; // 死亡時座標
    private DrawableText pForm   = null; // 前衛・後衛
    private DrawableProgressBarEffect pHP = null; // HPバー
    private DrawableProgressBarEffect pSP = null; // SPバー

    /**
     * One slot per TYPE in ordinal order, because getMyBuf indexes this array by ordinal; a new
     * enum constant needs a matching entry at the same position.
     */
    private GameActorBuf[] myBufs = new GameActorBuf[]{
            new GameActorBuf(GameActorBuf.TYPE.POISON,   SignalEffectModel.E_POISON, SignalAudioSound.SE_E_POISON, "icon_buf_poison.png"),
            new GameActorBuf(GameActorBuf.TYPE.CRITICAL, SignalEffectModel.E_CHARGE, SignalAudioSound.SE_E_CHARGE, "icon_buf_critical.png"),
    };


    /** 画像キャッシュの取得・登録 */
    protected abstract DrawableParts getActorChache(SignalEnemy signal);
    /**
     * createImage stores the first DrawableParts built for a signal here and reuses it for later
     * actors with the same signal.
     */
    protected abstract void          putActorChache(SignalEnemy signal, DrawableParts drawable);


    /** コンストラクタ */
    public GameActor(GameController gCtr, int gIndex, AppSystem gSystem, GameIcon gIcon) {
        /* 設定 */
        {
            // Only stores collaborators; stats and drawables stay unset until create.
            this.gCtr    = gCtr;
            this.gIndex  = gIndex;
            this.gSystem = gSystem;
            this.gIcon   = gIcon;
        }
    }

    /** 作成（再作成も可能） */
    public void create(GameDataChara data, GameSkills skills) {
        this.data   = data;
        this.skills = skills;

        /* 基礎値 */
        {
            // All base stats come from the data's signal at the data's current level, so calling
            // create again re-derives everything.
            this.signal = data.getSignal();
            this.lv     = this.data.getLv();

            // Level scaling comes first, then each skill hook adjusts the scaled value; ads must
            // follow both because it uses the adjusted def and atk.
            this.vit = GameUtil.levelValueL(this.signal.Vit(), this.lv);
            this.atk = GameUtil.levelValueF(this.signal.Atk(), this.lv);
            this.def = GameUtil.levelValueF(this.signal.Def(), this.lv);
            this.spd = GameUtil.levelValueF(this.signal.Spd(), this.lv);

            this.vit = this.skills.SVit(this.vit);
            this.atk = this.skills.SAtk(this.atk);
            this.def = this.skills.SDef(this.def);
            this.spd = this.skills.SSpd(this.spd);

            // Example: adjusted def 30 and atk 50 pass -20 to SAds.
            this.ads = this.skills.SAds(this.def - this.atk);
            this.asp = 0.0F;

            // HP starts full with display equal, so the bar starts full without animating. SP
            // starts at 0 of 100, and each spChargeTo() adds 10, so ten charges fill it.
            this.vitMx   = this.vitCr = this.vitVw = this.vit;
            this.spMx    = 100L;
            this.spCr    = 0L;
            this.spVw    = 0L;
            this.spv     = 10L;
            this.spi     = 0L;
        }
        /* Ｇｒａｐｈｉｃ */
        {
            // Order matters: the later parts are placed relative to pImage, createForm may call
            // changeFormTo, which needs myPos and pImage, and createSP anchors on pType, so
            // createType must come before it.
            this.createImage();
            this.createType(     this.pImage,  MyCalc.add(this.pImage.P(), new PointF(-18.0f, this.pImage.H() - 6)));
            this.createCaption(  this.pImage,  MyCalc.add(this.pImage.P(), new PointF(0.0f,   this.pImage.H() - 8)));
            this.createForm(     this.pImage,  this.pImage.P());
            // HP bar sits 10px below the sprite's height offset.
            this.createHP(       this.pImage,  new Point(0, (int)this.pImage.H() + 10));
            // The SP bar hangs under the type badge, which recoverTo and the death motion use.
            this.createSP(       this.pType,   new Point(0, (int)this.pType.H()));
        }
    }


    /** 判定：位置にタップしたか */
    public boolean isTap(PointF pos) {
        // Dead actors ignore taps even though their sprite may still be drawn.
        if (this.isDie()) { return false; }

        return (pImage != null && this.pImage.collision(pos));
    }

    /** 判定：位置に前衛・後衛部をタップしたか */
    public boolean isTapForm(PointF pos) {
        // Only living allies expose the form marker, matching the condition update and draw use
        // for pForm.
        if (this.isEnemy() || this.isDie()) { return false; }
        return (pForm != null && this.pForm.collision(pos));
    }

    /** 判定：死亡済みか */
    public boolean isDie() { return this.vitCr <= 0L; }
    /**
     * Becomes true only after the displayed HP has drained to zero, some updates after isDie.
     */
    public boolean isDieVw() { return this.vitVw <= 0L; }

    /** 判定：スキル発動可能か */
    public boolean isSpFull() { return this.spCr >= this.spMx; }
    /**
     * Display-side counterpart, true only once the SP bar has visibly filled.
     */
    public boolean isSpFullVw() { return this.spVw >= this.spMx; }

    /** プロパティ：データ取得 */
    public GameDataChara getData() { return this.data; }
    public GameSkills getSkills() { return this.skills; }
    public SignalEnemy getSignal() { return this.signal; }

    /** プロパティ：レベル取得 */
    public int getLv() { return this.lv; }

    /** プロパティ：最大HP取得 */
    public long getVitMx() { return this.vitMx; }

    /** プロパティ：現在HP取得 */
    public long getVitCr() { return this.vitCr; }
    /** プロパティ：残りHP%取得 */
    public float getVitPer() { return (this.vitCr / (float)this.vitMx); }

    /** プロパティ：攻撃力取得 */
    public float getAtk() {
        // Floor of 1 keeps drained attack positive: atk 5 with asp -8 gives 1.
        return Math.max(1.0f, this.atk + asp);
    }
    /** プロパティ：防御力取得 */
    public float getDef() {
        return this.def;
    }
    /** プロパティ：速度取得 */
    public float getSpd() {
        return this.spd;
    }

    /** プロパティ：攻撃差取得 */
    public float getAds() { return this.ads; }

    public void addAsp(float value) {
        // Accumulates; nothing resets it except create.
        this.asp += value;
    }

    /** プロパティ：憎悪 */
    public int getHate() { return this.hate; }
    public void createHate() {
        // Front-row actors (form 0) roll with bound 100 and back-row actors with bound 50.
        int hate = data.getForm() == 0 ? 100 : 50;
        this.hate = CalcUtil.RndInt(hate);
    }

    /** 判定：元の位置が前衛か */
    public boolean isFormFront() {
        return (this.data.getForm() == 0 );
    }

    /** 動作：前衛・後衛の変更 */
    public void changeFormTo() {
        // Computed before the form flips: leaving the front row shifts by +72·getVector, returning
        // shifts by -72·getVector; e.g. form 0 with vector -1 gives -72.
        float shiftX = (this.data.getForm() == 0 ? 1 : -1) * 72.0f * getVector();
        if (this.data.getForm() == 0) {
            this.data.setForm(1);
        }
        else {
            this.data.setForm(0);
        }
        // Every anchor moves so damage numbers, buff icons and drops follow the sprite.
        this.myPos      = MyCalc.addX(this.myPos,      shiftX);
        this.myPosDmg   = MyCalc.addX(this.myPosDmg,   shiftX);
        this.myPosBuf   = MyCalc.addX(this.myPosBuf,   shiftX);
        this.myPosDrop  = MyCalc.addX(this.myPosDrop,  shiftX);

        this.pImage. P(this.myPos);
        // The marker moves by the opposite amount to the sprite.
        this.pForm.  P(MyCalc.addX(this.pForm.P(), -shiftX));
        // ">>>" marks front row (form 0) and "<<<" marks back row.
        this.pForm.setText(this.data.getForm() == 0 ? ">>>" : "<<<");
    }

    /** 動作：攻撃アクションの開始 */
    public void actionTo(final List<GameActor> Targets, final GameCommand Command, final DrawableListener Listener) {
        final GameActor Actor = this;
        float x = 0;								// ステップ幅X調整パラメータ
        float y = 0;								// ステップ幅Y調整パラメータ
        // ActNum above 18 slides 3px, 10–18 slides 9px, 4–9 jumps 9px with height -1, and 3 or
        // less jumps 18px with height -2; each step is scaled by getVector. Example: ActNum 12
        // gives a 9px slide.
        if (9 < Command.getActNum()) {
        /* ステップ幅X調整 */		x = (18 < Command.getActNum() ? -3 : -9);
            pImage.setMotion(new DrawableMoveMotion(
                    pImage.P(),
                    MyCalc.addX(pImage.P(), getVector() * x)
            ));
        }
        else {
        /* ステップ幅Y調整 */		y = (Command.getActNum() <= 3 ? -2.0f : -1.0f);
        /* ステップ幅X調整 */		x = (Command.getActNum() <= 3 ? -18.0f : -9.0f);
            pImage.setMotion(new DrawableJumpMotion(
                    pImage.P(),
                    MyCalc.addX(pImage.P(), getVector() * x),
                    y
            ));
        }


        // 戻るモーション実行
        // 戻るモーション開始時に各対象へ結果を反映
        // 全対象終了したら終了リスナーの実行
        pImage.setListener(new DrawableListener() {
            @Override
            public void onMotionEnd() {
                // The return motion starts first, and the results below are applied at the same
                // moment.
                pImage.setMotion(new DrawableMoveMotion(
                        pImage.P(),
                        myPos
                ));

                // Only the first living target plays its sounds; later targets pass true, which
                // mutes damageTo's sound and spikeTo's effect and sound. Dead targets are skipped
                // before the flag is set, so they do not use up the audible turn.
                if (Targets != null && 0 < Targets.size()) {
                    boolean isDefaultSE = false;
                    for (GameActor a : Targets) {
                        if (a.isDie()) { continue; }

                        /* Step1.計算 */
                        Command.calcDamage(Actor, a, Targets);

                        /* Step2.対象に結果を反映 */
                        a.damageTo(Command.getRet(), isDefaultSE);
                        /* 攻撃力吸収の反映 */
                        spoilTo(a, isDefaultSE);

                        /* Step3.自分に結果反映 */
                        spikeTo(Command.getRet(), isDefaultSE);

                        // Set after the first processed target.
                        isDefaultSE = true;
                    }
                }
                // Runs even when Targets is null or empty, so callers are always notified.
                if (Listener != null) {
                    Listener.onMotionEnd();
                }
            }
        });

    }

    protected void damageTo(GameCommandResult r, boolean sound) {
        // The message image is shown whether or not the attack hit.
        if (r.Msg != null) {
            gCtr.showImage(myPosDmg, r.Msg.Name(), 0, -2.0f, -24.0f);
        }

        // Hit 0 is a miss: no number and no HP change, but the buff below still applies. HP is
        // clamped at 0.
        if (0 < r.Hit) {
            gCtr.showDamage(myPosDmg, r.Damage, r.Rate, r.Hit, r.Effect, (sound ? null : r.Sound));
            this.vitCr = Math.max(0L, this.vitCr - r.getTotalDamage());
        }

        /* バフ処理 */
        bufTo(r.Buf);
    }

    /**
     * Moves value from the target's attack modifier to this actor's. Example: if SAtkSpoil returns
     * 4, this asp rises by 4 and the target's asp falls by 4.
     */
    protected void spoilTo(GameActor enemy, boolean sound) {
        float value = this.skills.SAtkSpoil(enemy.getAtk());
        if (0 < value) {
            this.addAsp(value);
            enemy.addAsp(-value);
        }
    }

    protected void spikeTo(GameCommandResult r, boolean sound) {
        if (0 < r.Spike) {
            // The mute flag nulls both the effect and the sound here, not only the sound.
            gCtr.showDamage(myPosDmg, r.Spike, 1L, 1L, (sound ? null : SignalEffectModel.E_EVIL), (sound ? null : SignalAudioSound.SE_E_EVIL));
            this.vitCr = Math.max(0, this.vitCr - r.Spike);
        }
    }

    /**
     * Shown as a negative damage number and clamped to max: vitMx 100, vitCr 90, heal 30 ends at
     * 100.
     */
    protected void healTo(long value) {
        if (0 < value) {
            this.gCtr.showDamage(
                    myPosDmg, -value, 0L, 0L,
                    SignalEffectModel.E_HEAL, SignalAudioSound.SE_E_HEAL
            );
            this.vitCr = Math.min(this.vitMx, (this.vitCr + value));
        }
    }

    /** 動作：復活処理 */
    public void recoverTo() {
        // Returns early if create has not run.
        if (this.pImage == null) { return; }

        // Undoes the death sequence: clears motions, sets alpha to 0 and reattaches the HP bar to
        // the sprite and the SP bar to the badge.
        this.pCaption.setMotion(null); pCaption.setAlpha(0);
        this.pImage.  setMotion(null); pImage.setAlpha(0); pImage.setEffect(this.pHP);
        this.pType.   setAlpha(0); pType.setEffect(this.pSP);

        // The heal number always shows the full max HP, whatever HP remained.
        this.gCtr.showDamage(myPosDmg, -this.vitMx, 0L, 0L, SignalEffectModel.E_CHARGE, SignalAudioSound.SE_E_HEAL);
        /* HP回復 */
        this.vitCr = this.vitMx;

        /* バフ解除 */
        resetBufs();

        /* SP回復 */
        spChargeTo(1.0f);
    }

    /** 動作：バフ処理 */
    public void enchantTo(final GameActorBuf.TYPE Type, final float Value, final int Cnt) {
        // Template buf with null effect, sound and model; bufTo reads only Type, Value and Cnt
        // from it.
        bufTo(new GameActorBuf(Type, Value, Cnt));
    }
    public void bufTo(final GameActorBuf buf) {
        if (buf == null) { return; }

        // Uses this actor's own slot, so the effect, sound and icon come from the slot, not the
        // template; an unknown type is ignored.
        GameActorBuf b = getMyBuf(buf.Type);
        if (b == null) { return; }

        b.activeTo(buf.Value, buf.Cnt);
        this.gSystem.audio().playSound(b.Sound);
        this.gCtr.showAnimation(this.myPosDmg, b.Effect);
    }

    /**
     * Only active slots count down; when Cnt reaches 0 the slot turns inactive.
     */
    public void bufCountTo() {
        for (GameActorBuf b : myBufs) {
            if (b.isActive()) {
                b.countdownTo();
            }
        }
    }

    /**
     * Applies only the first active poison slot; damage is Value truncated to long, e.g. 7.8 deals
     * 7, clamped at 0 HP.
     */
    public void bufPoisonTo() {
        for (GameActorBuf b : myBufs) {
            if (b.isActive() && b.Type.equals(GameActorBuf.TYPE.POISON)) {
                this.gCtr.showDamage(this.myPosDmg, (long)b.Value, 1L, 1L, b.Effect, b.Sound);
                this.vitCr = Math.max(0L, this.vitCr - (long)b.Value);
                break;
            }
        }
    }

    /** 動作：SP処理 */
    public void spChargeTo() {
        // Example: 95 + 10 is capped at 100.
        this.spCr = Math.min(this.spMx, this.spCr + this.spv);
    }

    public void spChargeTo(float h) {
        // Adds a fraction of max: h 0.5 with max 100 adds 50, and 1.0 fills completely.
        this.spCr = Math.min(this.spMx, this.spCr + (long)(this.spMx * h));
    }

    public void spResetTo() {
        // Negative spi is clamped to 0.
        this.spCr = Math.max(0L, this.spi);
    }


    /** プロパティ：ユニークバフ取得 */
    public float getMyBufValue(GameActorBuf.TYPE Type) {
        // Relies on getMyBuf finding a slot; a null type would fail here.
        GameActorBuf buf = getMyBuf(Type);
        return buf.isActive() ? buf.Value : 0.0f;
    }

    public GameActorBuf getMyBuf(GameActorBuf.TYPE Type) {
        // Bounds check by ordinal; returns null for null or out-of-range types.
        if (Type == null || myBufs.length <= Type.ordinal()) { return null; }
        return myBufs[Type.ordinal()];
    }

    public void resetBufs() {
        for (GameActorBuf buf : myBufs) {
            // disactiveTo zeroes only Cnt, so the next activeTo replaces Value instead of keeping
            // the larger one.
            if (buf.isActive()) { buf.disactiveTo(); }
        }
    }

    /** ロジック処理 */
    public abstract boolean isEnemy();
    /**
     * A positive vector mirrors the sprite in draw and sets the direction of the step and form
     * offsets.
     */
    public abstract int     getVector();

    /** ロジック＆出力処理 */
    public void update(SceneGameListener listener) {
        /* HP情報の反映 */
        if (this.updateHp()) {
            // updateHp is true only while displayed HP is still moving, so dropCreateTo runs on
            // each such update while HP is 0 and may run several times.
            if (this.isDie()) {
                dropCreateTo(listener);
            }
            // True only on the update that brings vitVw to 0; later updates find no change, so the
            // death sequence starts once.
            if (this.isDieVw()) {

                /* 死亡アクション */
                dropActionTo();

                this.gSystem.audio().playSound(SignalAudioSound.SE_ENEMY_ERASE);
                // The caption's end listener restores alpha and detaches the HP and SP bars,
                // ending the sequence.
                this.pImage.setMotion(new DrawableBlinkMotion(4));
                this.pCaption.setMotion(new DrawableConstantMoveMotion(new PointF(0, 0), 40));
                this.pCaption.setListener(new DrawableListener() {
                    @Override
                    public void onMotionEnd() {
                        pCaption.setAlpha(255);
                        pType.   setAlpha(255); pType.setEffect(null);
                        pImage.  setAlpha(255); pImage.setEffect(null);
                    }
                });
            }
        }
        // SP display animates every update, independent of HP.
        this.updateSp();

        if (this.pImage != null) { this.pImage.update(); }
        if (this.pType  != null) { this.pType.update();  }

        if (this.pCaption != null) {  this.pCaption.update(); }
        // Form marker is updated only for living allies.
        if (this.pForm != null && !this.isDie() && !this.isEnemy()) { this.pForm.update();  }

        if (this.pImage != null) { updateBuf(this.pImage); }
    }

    /** 描画処理 */
    public void draw(Canvas canvas) {
        if (this.pImage != null) {
            // Mirrors around the sprite's center; save/restore keeps the flip off the other parts.
            if (0 < this.getVector()) {
                canvas.save();
                canvas.scale(-1.0f, 1.0f, this.pImage.R().centerX(), this.pImage.R().centerY());
            }
            this.pImage.draw(canvas);
            if (0 < this.getVector()) {
                canvas.restore();
            }
        }
        if (this.pType  != null) { this.pType.draw(canvas);  }

        if (this.pCaption != null) {  this.pCaption.draw(canvas); }
        if (this.pForm != null && !this.isDie() && !this.isEnemy()) { this.pForm.draw(canvas);  }

        if (this.pImage != null) { drawBuf(canvas); }
    }

    /** 中身：HP情報の反映 */
    private boolean updateHp() {
        // Returns false before create builds the bar.
        if (this.pHP == null) { return false; }
        if (this.vitCr > this.vitVw) {
            // Steps a quarter of the gap, at least 1, clamped so it never overshoots: 100 toward
            // 20 goes 80, 65, 54, and the minimum of 1 finishes the approach.
            this.vitVw = Math.min(this.vitCr, this.vitVw + Math.max(1L, (this.vitCr - this.vitVw) / 4L));
        }
        else if (this.vitCr < this.vitVw) {
            this.vitVw = Math.max(this.vitCr, this.vitVw - Math.max(1L, (this.vitVw - this.vitCr) / 4L));
        }
        else {
            return false;
        }
        // The bar is rebuilt only when the display value changed.
        this.createHPProgress();
        return true;
    }

    /** 中身：SP情報の反映 */
    private boolean updateSp() {
        if (this.pSP == null) { return false; }
        if (this.spCr > this.spVw) {
            // Same quarter-gap easing as HP.
            this.spVw = Math.min(this.spCr, this.spVw + Math.max(1L, (this.spCr - this.spVw) / 4L));
        }
        else if (this.spCr < this.spVw) {
            this.spVw = Math.max(this.spCr, this.spVw - Math.max(1L, (this.spVw - this.spCr) / 4L));
        }
        else {
            return false;
        }
        this.createSPProgress();
        return true;
    }
    private void updateBuf(Drawable p) {
        // Counts active slots first so the row of icons can be centered.
        int cnt = 0;
        for (GameActorBuf b : myBufs) {
            if (b.isActive()) { cnt++; }
        }
        // Icons are spaced 24px apart starting 12·cnt/2 left of the anchor: two active icons sit
        // at -12 and +12.
        PointF pos = MyCalc.addX(myPosBuf, -12.0f * ((float)cnt / 2.0f));
        for (GameActorBuf b : myBufs) {
            if (b.isActive()) {
                b.updateDrawable(p, pos, gIcon, gSystem);
                pos = MyCalc.addX(pos, 24.0f);
            }
        }
    }
    private void drawBuf(Canvas canvas) {
        // Icons are hidden once HP is zero, though updateBuf still positions them.
        if (this.vitCr <= 0) { return; }
        for (GameActorBuf b : myBufs) {
            if (b.isActive()) {
                b.drawDrawable(canvas);
            }
        }
    }

    /** プロパティ：座標取得 */
    public int x() { return (this.isEnemy() ? 150 : 330); }
    /**
     * Rows are 72px apart: 3→186, 1→258, 0 or other→330, 2→402, 4→474.
     */
    public int y() {
        switch (this.gIndex) {
            case 1:  return 258;
            case 2:  return 402;
            case 3:  return 186;
            case 4:  return 474;
            default: return 330;
        }
    }

    /** 破棄 */
    public void clear() {
        if (this.pImage != null) { this.pImage.clear(); }
        if (this.pType  != null) { this.pType.clear(); }
    }

    /** 中身：各種ドローアブルの作成 */
    private void createImage() {

        // The first actor with a signal builds and caches the parts; later actors wrap the cached
        // one in a new DrawableParts instead of sharing the instance.
        pImage = getActorChache(signal);
        if (pImage == null) {
            pImage = new DrawableParts(signal, gSystem);
            putActorChache(signal, pImage);
        }
        else {
            pImage = new DrawableParts(pImage);
        }
        // Centers the sprite on x() with its bottom edge on the row baseline y().
        pImage.P(new PointF(x() - pImage.W() / 2.0f, y() - pImage.H()));
        pImage.setMotion(new DrawableStayMotion());

        myPos     = new PointF(pImage.X(),  pImage.Y());
        // Damage numbers appear 12px inside the sprite's right edge at the baseline, and drops
        // appear 24px above the baseline.
        myPosDmg  = new PointF(pImage.R().right - 12.0f, y());			// 攻撃被弾座標設定
        myPosBuf  = new PointF(pImage.R().centerX() - 12.0f, pImage.Y());
        myPosDrop = new PointF(pImage.R().centerX() - 12.0f,  y() - 24);	// 死亡時座標設定
    }
    private void createType(Drawable parent, PointF pos) {
        // The badge image is chosen by GameUtil from the signal's Type.
        pType = new Drawable(GameUtil.getTypeImage(0, signal.Type()), gSystem);
        pType.P(pos);
        pType.setParent(parent);
    }
    private void createCaption(Drawable parent, PointF pos) {
        // The caption is sized to the sprite's rect and parented to it.
        pCaption = TextUtil.generate(parent.R(), gSystem);
        pCaption.P(pos);
        pCaption.setText(signal.Caption());
        pCaption.setTextAlign(0, 0);
        pCaption.setTextSize(16);
        pCaption.setTextColor(Color.WHITE);
        pCaption.setParent(parent);
    }
    private void createForm(Drawable parent, PointF pos) {
        pForm = TextUtil.generate(parent.R(), gSystem);
        // Placed 72px along getVector from the sprite, with no parent.
        pForm.P(MyCalc.addX(pos, getVector() * 72));
        pForm.setText(">>>");
        pForm.setTextSize(10);
        pForm.setTextAlign(1, 1);
        // Back-row data is reset to 0 so changeFormTo flips it back to 1 and shifts every anchor,
        // laying it out the same way as a manual change.
        if (data.getForm() != 0) { data.setForm(0); changeFormTo(); }
    }
    private void createHP(Drawable parent, Point pos) {
        pHP = new DrawableProgressBarEffect();
        // The bar matches the parent's width and is 4px tall.
        pHP.setRect(new Point((int)parent.W(), 4), 1, 1);
        pHP.setRectPosition(0, 0, pos);
        pHP.setValueColor(Color.RED);
        pHP.setMaxColor(Color.BLACK, Color.WHITE);
        createHPProgress();
        parent.setEffect(pHP);
    }
    private void createSP(Drawable parent, Point pos) {
        pSP = new DrawableProgressBarEffect();
        pSP.setRect(new Point((int)parent.W(), 4), 1, 1);
        pSP.setRectPosition(0, 0, pos);
        pSP.setValueColor(ColorUtil.YAMABUKI);
        pSP.setMaxColor(Color.BLACK, Color.WHITE);
        createSPProgress();
        parent.setEffect(pSP);
    }
    private void createHPProgress() {
        if (this.pHP == null) { return; }
        long hpMx = this.vitMx;
        long hpVw = this.vitVw;
        // Both values shrink by 10 together until each fits an int, keeping the ratio: max
        // 5,000,000,000 becomes 500,000,000.
        while (hpMx > Integer.MAX_VALUE || hpVw > Integer.MAX_VALUE) {
            hpMx /= 10;
            hpVw /= 10;
        }
        this.pHP.setMax((int)hpMx);
        this.pHP.setValue((int)hpVw);
    }
    private void createSPProgress() {
        if (this.pSP == null) { return; }
        long spMx = this.spMx;
        long spVw = this.spVw;
        while (spMx > Integer.MAX_VALUE && spVw > Integer.MAX_VALUE) {
            spMx /= 10;
            spVw /= 10;
        }
        this.pSP.setMax((int)spMx);
        this.pSP.setValue((int)spVw);
    }

    /** 死亡時のドロップ生成 */
    protected abstract void dropCreateTo(SceneGameListener listener);

    /** 死亡処理 */
    protected abstract void dropActionTo();

}
