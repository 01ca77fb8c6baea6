/*
 * Callback contract reporting a selected object, a cancelled selection, or selection of self.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable.callback;

public interface DrawableListCallback {

    /** onSelected. */
    public void onSelected(Object obj);

    /** onSelectedCancel. */
    public void onSelectedCancel();

    /** onSelectedSelf. */
    public void onSelectedSelf();
}
