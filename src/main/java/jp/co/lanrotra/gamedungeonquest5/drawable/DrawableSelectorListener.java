/*
 * Called by DrawableSelector after a tapped button's press-and-release motion finishes.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable;

public interface DrawableSelectorListener {
    public void onTap();
}
