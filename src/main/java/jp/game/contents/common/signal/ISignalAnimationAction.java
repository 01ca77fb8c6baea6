package jp.game.contents.common.signal;

/**
 * アニメーションのアクション (シートの行) を表す印<br>
 * 行番号はアクション配列の中での位置。
 */
public interface ISignalAnimationAction {
}
