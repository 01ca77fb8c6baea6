package jp.co.lanrotra.gamedungeonquest5.harness;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import java.util.ArrayList;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * A SurfaceHolder whose lockCanvas() returns a Canvas on an off-screen Bitmap, and whose
 * unlockCanvasAndPost() publishes that Bitmap as the "screen". Robolectric's own
 * FakeSurfaceHolder returns null from lockCanvas() and never calls surfaceCreated().
 */
public class BitmapSurfaceHolder extends ShadowSurfaceView.FakeSurfaceHolder {
	private Bitmap back, front;
	private int width, height;
	private boolean created, locked;
	/** Frames posted so far. */
	public int posts;

	/** Does what the window manager does when the surface appears: surfaceCreated + surfaceChanged. */
	public void create(int w, int h) {
		width = w;
		height = h;
		back = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		front = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		created = true;
		for (SurfaceHolder.Callback cb : new ArrayList<>(getCallbacks())) cb.surfaceCreated(this);
		for (SurfaceHolder.Callback cb : new ArrayList<>(getCallbacks())) {
			cb.surfaceChanged(this, PixelFormat.RGBA_8888, w, h);
		}
	}

	/** Does what the window manager does when the surface goes: surfaceDestroyed. */
	public void destroy() {
		for (SurfaceHolder.Callback cb : new ArrayList<>(getCallbacks())) cb.surfaceDestroyed(this);
		created = false;
	}

	@Override public Canvas lockCanvas() { return lockCanvas(null); }

	@Override public Canvas lockCanvas(Rect dirty) {
		if (!created || locked) return null;
		locked = true;
		return new Canvas(back);
	}

	@Override public void unlockCanvasAndPost(Canvas canvas) {
		if (!locked) throw new IllegalStateException("canvas not locked");
		locked = false;
		posts++;
		new Canvas(front).drawBitmap(back, 0, 0, null);
	}

	@Override public Rect getSurfaceFrame() { return new Rect(0, 0, width, height); }

	/** The last posted frame (what the screen shows), or null before the first post. */
	public Bitmap frontBuffer() { return posts == 0 ? null : front; }
}
