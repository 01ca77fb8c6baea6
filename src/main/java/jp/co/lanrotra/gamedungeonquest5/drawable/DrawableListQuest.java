/*
 * Base for quest lists: selecting a row pays that quest's AP and replaces the scene with its
 * battle. showList only stores the game status, the status bar, the system and the context; it
 * shows no rows. It must run before any row is chosen, because onSelectedQuest and the refill path
 * read those fields. When AP is short, a message and then a refill selector follow, and every path
 * that does not leave the scene ends in unselectPart so another quest can be tapped.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable;

import android.content.Context;
import android.graphics.RectF;

import jp.co.lanrotra.gamedungeonquest5.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest5.game.GameQuest;
import jp.co.lanrotra.gamedungeonquest5.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest5.scene.SceneGame;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest5.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest5.util.MsgUtil;
import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.scene.SceneMgrController;

// クエスト
public abstract class DrawableListQuest extends DrawableList {

	// ワーク
	protected GameStatus gStatus = null;
	/**
	 * The next three fields are null until showList runs.
	 */
	protected DrawableStatus pStatus = null;
	protected AppSystem mySystem = null;
	protected Context myContext = null;

	public DrawableListQuest(final ISignalImage listImage, final RectF window, final RectF area, final SurfaceViewController ctr,
			final SceneMgrController sceneCtr, final DrawableMessageController msgCtr, final DrawableSelectorController selCtr) {

		// The subclass supplies the row image and the rows' area.
		super(listImage, window, area, ctr, sceneCtr, msgCtr, selCtr);
	}

	/**
	 * Keeps the status the chosen quest is paid from and the status bar that shows it.
	 */
	public void showList(final GameStatus gStatus, final DrawableStatus pStatus, final AppSystem mySystem, final Context myContext) {

		this.gStatus = gStatus;
		this.pStatus = pStatus;
		this.mySystem = mySystem;
		this.myContext = myContext;
	}

	public void hideList() {

		// Only hides; the stored status fields are kept for the next showList.
		this.hide();
	}

	/**
	 * Pays the quest's AP, remembers it as the latest quest and starts its battle. Without enough
	 * AP it tells so and offers a full refill for one stone instead.
	 */
	protected void onSelectedQuest(final GameQuest quest) {

		final int ap = quest.getSignal().Ap();
		// Example: a quest costing 10 with 7 AP left takes this branch, and the row stays selected
		// until the message and the refill prompt are closed.
		if (this.gStatus.getAp() < ap) {
			showShortageAP();
			return;
		}

		// AP消費 (the regeneration time is kept)
		this.gStatus.setAp(this.gStatus.getAp() - ap, 0L, this.pStatus, this.mySystem, this.myContext);
		// さいきんいったクエスト
		GameSharedPreferences.saveValue(GameSharedPreferences.VALUE.QUEST_MEMORY, quest.getSignal().Id(), this.myContext);
		// 開始
		this.ctrSceneMgr.setScene(new SceneGame(this.ctr, this.ctrSceneMgr, quest));
	}

	// AP不足
	private void showShortageAP() {

		// Once the player reads to the end, the message is closed and the refill prompt follows.
		this.ctrMessage.showMsg(MsgUtil.generateShortageAP(this.ctr.Window().R(), this.mySystem), new DrawableMessageListener() {

			@Override
			public void onTap() {
			}

			@Override
			public void onTapToMsgEnd() {
				DrawableListQuest.this.ctrMessage.hideMsg();
				DrawableListQuest.this.showRecoverAP();
			}
		});
	}

	/**
	 * With no stone only the message was shown. The stone count is read when the selector opens.
	 */
	private void showRecoverAP() {

		final int stoneNum = this.gStatus.getMaterial(SignalMaterial.ST_STONE);
		// With zero or fewer stones the row is just unselected and no selector is shown.
		if (stoneNum <= 0) {
			this.unselectPart();
			return;
		}

		DrawableSelector s = new DrawableSelector(this.ctr.Window().R(), this.mySystem);
		// A label line: it has a null listener, so it carries no action.
		s.addValue(SignalMaterial.ST_STONE.Name() + "でAPをぜんかいふくできます", ColorUtil.YAMABUKI, false, null);
		// Example: with 3 stones the line reads のこり3こ, and tapping it stores 2, computed from this
		// captured count.
		s.addValue("ぜんかいふくする　のこり" + stoneNum + "こ", ColorUtil.GOLD, false, new DrawableSelectorListener() {

			@Override
			public void onTap() {
				DrawableListQuest.this.ctrSelector.hideSelector();

				// ストーン消費、AP全回復
				DrawableListQuest.this.gStatus.setMaterial(SignalMaterial.ST_STONE, stoneNum - 1);
				// The status bar is refreshed from the stored count, not from the captured value.
				DrawableListQuest.this.pStatus.setStone(DrawableListQuest.this.gStatus.getMaterial(SignalMaterial.ST_STONE));
				// Sets AP to its maximum; the quest is not started, so the player has to tap the
				// row again.
				DrawableListQuest.this.gStatus.setAp(DrawableListQuest.this.gStatus.getApMax(), 0L,
						DrawableListQuest.this.pStatus, DrawableListQuest.this.mySystem, DrawableListQuest.this.myContext);
				DrawableListQuest.this.unselectPart();
			}
		});
		s.addValue("とじる", new DrawableSelectorListener() {

			@Override
			public void onTap() {
				DrawableListQuest.this.ctrSelector.hideSelector();
				// Closing without a refill leaves AP untouched and frees the row.
				DrawableListQuest.this.unselectPart();
			}
		});
		// showSelector replaces any selector that is already shown.
		this.ctrSelector.showSelector(s);
	}

	@Override
	protected void onSelectedPart(final DrawableParts part) {

		// Row keys are GameQuest.
		this.onSelectedQuest((GameQuest)part.getKey());
	}

	@Override
	protected void onUnSelectedPart() {

	}
}
