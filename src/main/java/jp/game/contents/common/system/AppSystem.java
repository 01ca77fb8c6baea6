/*
 * Holds the app-wide parts (audio, run-time data, exception log, network and scene window). It
 * also maps between the real display and a fixed-size scene screen. Scenes draw and read taps in
 * scene coordinates: scaleCanvas() stretches drawing to the display, and scenePoint() maps touches
 * back. setDisplaySize() must follow a surface size change so that both stay in step.
 */
package jp.game.contents.common.system;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;

import jp.game.contents.common.system.http.AppNetwork;

/**
 * システム: 実画面とシーン画面 (仮想画面) の変換と、音・データ・例外・通信・画面の各部品を持つ
 */
public class AppSystem {

	private final Context context;

	private int displayWidth;

	private int displayHeight;

	private final int sceneWidth;

	private final int sceneHeight;

	private final AppAudio audio;

	private final AppData data = new AppData();

	private final AppExceptionStack exceptionStack = new AppExceptionStack();

	private final AppNetwork network = new AppNetwork();

	private final AppWindow window;

	/**
	 * @param context
	 * @param displayWidth 実画面の幅 (px)
	 * @param displayHeight 実画面の高さ (px)
	 * @param sceneWidth シーン画面の幅
	 * @param sceneHeight シーン画面の高さ
	 */
	public AppSystem(Context context, int displayWidth, int displayHeight, int sceneWidth, int sceneHeight) {
		this.context = context;
		this.displayWidth = displayWidth;
		this.displayHeight = displayHeight;
		this.sceneWidth = sceneWidth;
		this.sceneHeight = sceneHeight;
		this.audio = new AppAudio(context);
		this.window = new AppWindow(sceneWidth, sceneHeight);
	}

	public Context getContext() {
		return context;
	}

	public AppAudio audio() {
		return audio;
	}

	public AppData data() {
		return data;
	}

	public AppExceptionStack exceptionStack() {
		return exceptionStack;
	}

	public AppNetwork network() {
		return network;
	}

	public AppWindow window() {
		return window;
	}

	/**
	 * 実画面 (サーフェス) の大きさを変える
	 */
	public void setDisplaySize(int width, int height) {
		displayWidth = width;
		displayHeight = height;
	}

	/**
	 * 実画面の座標をシーン画面の座標にする
	 */
	public PointF scenePoint(float x, float y) {
		// Example: with a 1080px-wide display and a 540-wide scene, a touch at x=300 becomes 150.
		// Each axis scales on its own, so the aspect ratio is not kept.
		return new PointF(x * sceneWidth / displayWidth, y * sceneHeight / displayHeight);
	}

	/**
	 * シーン画面の描画が実画面いっぱいになるようにキャンバスを拡大縮小する
	 */
	public void scaleCanvas(Canvas canvas) {
		// The inverse of scenePoint. With the same example, drawing is scaled by 2 horizontally.
		canvas.scale((float) displayWidth / sceneWidth, (float) displayHeight / sceneHeight);
	}

}
