/*
 * Contract for a host that shows one DrawableMessage with its listener, routes tap points to it,
 * and updates and draws it.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable;

import android.graphics.Canvas;
import android.graphics.PointF;

public interface DrawableMessageController {
    boolean isShowMsg();
    void showMsg(DrawableMessage msg, DrawableMessageListener listener);
    void hideMsg();
    void tapOnMsg(PointF point);
    void updateMsg();
    void drawMsg(Canvas canvas);
}
