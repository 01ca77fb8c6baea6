/*
 * Only counts frames and never ends, leaving the Drawable where it is.
 */
package jp.game.contents.common.view.drawable.motion;

import jp.game.contents.common.view.drawable.Drawable;

/**
 * その場に留まる (終わらない)
 */
public class DrawableStayMotion extends DrawableMotion {

	@Override
	public boolean update(Drawable drawable) {
		frame++;
		return false;
	}

}
