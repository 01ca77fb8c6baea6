/*
 * Game view that runs a frame loop on the UI thread through a Handler while its surface exists,
 * swaps scenes between frames, and turns touches into scene taps and drags. surfaceCreated sets
 * running and posts the first frame. Each frame reposts itself after 1000/frameRate ms until
 * stop() clears running and removes the pending callback. The view also acts as the scene's
 * controller, forwarding audio, data and window calls to the AppSystem, and it runs Loadable work
 * on a new thread with the result posted back through the handler.
 */
package jp.game.contents.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import jp.game.contents.common.signal.ISignalSound;
import jp.game.contents.common.system.AppAudio;
import jp.game.contents.common.system.AppData;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.system.AppWindow;
import jp.game.contents.common.view.adapter.GASAdapter;
import jp.game.contents.common.view.adapter.GSVAdapter;
import jp.game.contents.common.view.adapter.IABAdapter;
import jp.game.contents.common.view.loadable.Loadable;
import jp.game.contents.common.view.loadable.LoadableListener;
import jp.game.contents.common.view.scene.Scene;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * ゲームのビュー<br>
 * サーフェスがある間、Handler で UI スレッドにフレームを送り、シーンの update() と draw() を呼ぶ。
 * タッチは指を大きく動かさなければ tap、動かせば drag としてシーン画面の座標で渡す。
 */
public class SurfaceViewMain extends SurfaceView implements SurfaceHolder.Callback, SurfaceViewController, SceneMgrController {

	/** これより動かすとドラッグ (シーン画面の px) */
	private static final float TAP_RANGE = 16.0f;

	private final Activity activity;

	private final Handler handler;

	private final AppSystem system;

	private Scene scene = null;

	/** 次のフレームで入れ替えるシーン */
	private Scene nextScene = null;

	/**
	 * Must be positive because it divides 1000 for the frame delay.
	 */
	private int frameRate = 60;

	/**
	 * True from surfaceCreated until stop(); frame() checks it both on entry and before reposting.
	 */
	private boolean running = false;

	private IABAdapter iabAdapter = null;

	private GASAdapter gasAdapter = null;

	private GSVAdapter gsvAdapter = null;

	/** 指を置いた位置 (シーン画面) */
	private PointF downPoint = null;

	private boolean dragging = false;

	/**
	 * A single Runnable instance, so removeCallbacks in stop() can cancel the pending frame.
	 */
	private final Runnable frame = new Runnable() {
		public void run() {
			frame();
		}
	};

	/**
	 * @param context
	 * @param activity
	 * @param handler UI スレッドのハンドラ
	 * @param system
	 */
	public SurfaceViewMain(Context context, Activity activity, Handler handler, AppSystem system) {
		super(context);
		this.activity = activity;
		this.handler = handler;
		this.system = system;
		// Registers for surface callbacks, which start and stop the frame loop.
		getHolder().addCallback(this);
	}

	public SceneMgrController getSceneMgr() {
		return this;
	}

	/**
	 * シーンを設定する (シーンが無ければすぐ、あれば次のフレームの始めに入れ替える)
	 */
	public void setScene(Scene scene) {
		// With no current scene, the new one takes over at once; otherwise it waits in nextScene
		// so the running scene is swapped only at the start of a frame.
		if (null == this.scene) {
			this.scene = scene;
		} else {
			nextScene = scene;
		}
	}

	public void setSceneFrameRate(int fps) {
		frameRate = fps;
	}

	public void setAudio(int maxStreams, ISignalSound[] sounds) {
		system.audio().setSounds(maxStreams, sounds);
	}

	public void setAdapter(IABAdapter adapter) {
		iabAdapter = adapter;
	}

	public void setAdapter(GASAdapter adapter) {
		gasAdapter = adapter;
	}

	public void setAdapter(GSVAdapter adapter) {
		gsvAdapter = adapter;
	}

	/**
	 * 止めた音楽を再開する
	 */
	public void playMusic() {
		system.audio().playMusic();
	}

	/**
	 * 音楽を止める
	 */
	public void pauseMusic() {
		system.audio().pauseMusic();
	}

	/**
	 * ループを止め、シーンと音を解放する
	 */
	public void clear() {
		// Stops the loop first so that no frame runs against a scene being cleared.
		stop();
		if (null != scene) {
			scene.clear();
		}
		scene = null;
		nextScene = null;
		system.audio().clear();
	}

	/**
	 * 1フレーム: シーンの入れ替え、update()、draw()
	 */
	private void frame() {
		if (!running) {
			return;
		}
		if (null != nextScene) {
			// old is never null here, because nextScene is set only while a scene exists and
			// clear() resets both fields; the new scene is made current before old.clear() runs.
			Scene old = scene;
			scene = nextScene;
			nextScene = null;
			old.clear();
		}
		if (null != scene) {
			scene.update();
			SurfaceHolder holder = getHolder();
			// lockCanvas may return null when the surface is not ready; the frame then updates
			// without drawing.
			Canvas canvas = holder.lockCanvas();
			if (null != canvas) {
				try {
					// Clears the whole surface in device pixels before scaling to scene
					// coordinates; save/restore limits the scale to the scene's drawing.
					canvas.drawColor(Color.BLACK);
					canvas.save();
					system.scaleCanvas(canvas);
					scene.draw(canvas);
					canvas.restore();
				} finally {
					// Posts the canvas even if draw throws, so the surface is never left locked.
					holder.unlockCanvasAndPost(canvas);
				}
			}
		}
		// A stop() during update or draw leaves running false, so no further frame is posted.
		if (running) {
			// The delay ignores time spent in the frame itself; at 60 fps it is 1000/60 = 16 ms
			// after each frame.
			handler.postDelayed(frame, 1000 / frameRate);
		}
	}

	private void stop() {
		running = false;
		handler.removeCallbacks(frame);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard prevents a second chain of frames from being posted if the surface is created
		// while the loop is already running.
		if (!running) {
			running = true;
			handler.post(frame);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		system.setDisplaySize(width, height);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		stop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (null == scene) {
			return false;
		}
		// Converts device pixels into scene coordinates, so TAP_RANGE and the scene both work in
		// scene units.
		PointF p = system.scenePoint(event.getX(), event.getY());
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downPoint = p;
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (null == downPoint) {
				break;
			}
			// For example, with a down at (100,100), a move to (110,112) is about 15.6 away and is
			// still a tap, while a move to (110,115) is about 18.0 away and starts a drag.
			boolean start = !dragging && Math.hypot(p.x - downPoint.x, p.y - downPoint.y) > TAP_RANGE;
			if (start || dragging) {
				dragging = true;
				// Only the first drag call passes start as true, and once dragging it continues
				// until up or cancel, even if the finger returns near downPoint.
				scene.drag(p, downPoint, start, false);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// An up or cancel with no recorded down, such as one following a down that arrived
			// while no scene was set, is ignored.
			if (null == downPoint) {
				break;
			}
			if (dragging) {
				scene.drag(p, downPoint, false, true);
			} else if (MotionEvent.ACTION_UP == event.getActionMasked()) {
				scene.tap(p);
			}
			downPoint = null;
			dragging = false;
			break;
		}
		// Returning true keeps this view receiving the later events of the gesture.
		return true;
	}

	/**
	 * 戻るキーをシーンの back() に渡す
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// When there is no scene, or back() returns false, the back key is reported as not
			// handled.
			return null != scene && scene.back();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public AppSystem System() {
		return system;
	}

	@Override
	public Context Context() {
		return getContext();
	}

	@Override
	public Activity Activity() {
		return activity;
	}

	@Override
	public AppWindow Window() {
		return system.window();
	}

	@Override
	public AppData Data() {
		return system.data();
	}

	@Override
	public AppAudio Audio() {
		return system.audio();
	}

	@Override
	public void playMusic(String name) {
		system.audio().playMusic(name);
	}

	@Override
	public void playSound(ISignalSound sound) {
		system.audio().playSound(sound);
	}

	@Override
	public void setMusicOff(boolean off) {
		system.audio().setMusicOff(off);
	}

	@Override
	public void setSoundOff(boolean off) {
		system.audio().setSoundOff(off);
	}

	/**
	 * loadable.load() を別スレッドで実行し、結果をハンドラで listener に渡す
	 */
	@Override
	public void load(final Loadable loadable, final LoadableListener listener) {
		new Thread(new Runnable() {
			public void run() {
				boolean success = false;
				try {
					// Runs off the UI thread; an exception counts as a failure and is passed to
					// exceptionStack().
					success = loadable.load(system);
				} catch (Exception e) {
					system.exceptionStack().stack(e);
				}
				final boolean result = success;
				// The listener is called exactly once on the handler's thread, whether load
				// returned true, returned false or threw.
				handler.post(new Runnable() {
					public void run() {
						if (result) {
							listener.onLoadSuccess();
						} else {
							listener.onLoadFailed();
						}
					}
				});
			}
		}).start();
	}

	@Override
	public IABAdapter getIabAdapter() {
		// Null until setAdapter(IABAdapter) is called.
		return iabAdapter;
	}

}
