/*
 * Contract for a host that shows one DrawableSelector, routes tap points to it, and updates, draws
 * and hides it.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable;

import android.graphics.Canvas;
import android.graphics.PointF;

public interface DrawableSelectorController {
    void showSelector(DrawableSelector selector);
    boolean isShowSelector();
    void hideSelector();
    void tapOnSelector(PointF point);
    void updateSelector();
    void drawSelector(Canvas canvas);
}
