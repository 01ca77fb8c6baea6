package jp.game.contents.common.view.drawable.effect;

import android.graphics.Canvas;

import jp.game.contents.common.view.drawable.Drawable;

/**
 * Drawable の飾り: Drawable.update() から update(自分) が、draw() から画像の後に draw() が呼ばれる
 */
public interface DrawableEffect {

	void update(Drawable drawable);

	void draw(Canvas canvas);

}
