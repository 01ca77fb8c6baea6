/*
 * Callbacks from DrawableMessage.tap: onTap after a new page starts, onTapToMsgEnd when no entries
 * remain.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable;

public interface DrawableMessageListener {
    public void onTap();
    public void onTapToMsgEnd();

}
