/*
 * Loads an asset image by file name and draws it whole or in part. load() first looks in a static
 * map shared by every instance, so each file is decoded once per process and later loads reuse
 * that bitmap. clear() only drops this instance's reference. Width and height stay 0 until a load
 * succeeds.
 */
package jp.game.contents.common.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import jp.game.contents.common.system.AppLog;
import jp.game.contents.common.system.AppSystem;

/**
 * ビットマップデータ: アセットの画像を名前で読み込み、描画する<br>
 * 読み込んだ画像はプロセス内で名前ごとに共有する。
 */
public class BitmapData {

	/** 読み込み済みの画像 (名前ごと) */
	private static final Map<String, Bitmap> loaded = new HashMap<String, Bitmap>();

	protected AppSystem mySystem;

	protected String myName;

	protected String myPath;

	protected Bitmap bitmap = null;

	protected int width = 0;

	protected int height = 0;

	/**
	 * 画像を指定する (読み込みは load())
	 *
	 * @param name ファイル名
	 * @param path フォルダ (null はアセット直下)
	 * @param system
	 */
	public BitmapData(String name, String path, AppSystem system) {
		myName = name;
		myPath = path;
		mySystem = system;
	}

	/**
	 * 画像を読み込む (無い・読めないときはログに出し、何も描かない)
	 */
	public void load() {
		// A null path means the file sits in the assets root; otherwise the file is folder/name.
		String file = (null == myPath) ? myName : myPath + "/" + myName;
		// The lock makes lookup, decode and store one step, so two threads loading the same file
		// do not both decode it.
		synchronized (loaded) {
			bitmap = loaded.get(file);
			if (null == bitmap) {
				try {
					InputStream in = mySystem.getContext().getAssets().open(file);
					try {
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} catch (Exception e) {
					AppLog.p("image " + file + ": " + e);
				}
				// Decoding can return null without throwing. Then nothing is cached, and width and
				// height keep their previous values.
				if (null == bitmap) {
					AppLog.p("image " + file + ": not decoded");
					return;
				}
				loaded.put(file, bitmap);
			}
		}
		width = bitmap.getWidth();
		height = bitmap.getHeight();
	}

	/**
	 * この画像への参照を外す (共有の画像は解放しない)
	 */
	public void clear() {
		// The shared bitmap stays in the static map, so a later load() of the same file gets it
		// back without decoding.
		bitmap = null;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * 画像の src 部分を dst に拡大縮小して描く
	 */
	public void draw(Canvas canvas, Rect src, RectF dst) {
		if (null != bitmap) {
			canvas.drawBitmap(bitmap, src, dst, null);
		}
	}

	/**
	 * 画像全体を左上 (left, top) に描く
	 */
	public void draw(Canvas canvas, float left, float top) {
		if (null != bitmap) {
			canvas.drawBitmap(bitmap, left, top, null);
		}
	}

}
