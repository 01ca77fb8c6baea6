package jp.co.lanrotra.gamedungeonquest5.signal;

import jp.game.contents.common.signal.ISignalAnimationAction;

/**
 * エフェクトアクション一覧. Each action is one row of an effect's sprite sheet, in this order.
 */
public enum SignalEffectAction implements ISignalAnimationAction {

	/**
	 * 通常.
	 */
	NORMAL,
}
