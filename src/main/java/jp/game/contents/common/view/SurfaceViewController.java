/*
 * Interface through which a scene reaches the app. It exposes accessors for the system, context,
 * activity, window, data and audio, and offers music and sound control, background loading, and
 * the IABAdapter. SurfaceViewMain implements it and forwards most of these calls to its AppSystem.
 */
package jp.game.contents.common.view;

import android.app.Activity;
import android.content.Context;

import jp.game.contents.common.signal.ISignalSound;
import jp.game.contents.common.system.AppAudio;
import jp.game.contents.common.system.AppData;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.system.AppWindow;
import jp.game.contents.common.view.adapter.IABAdapter;
import jp.game.contents.common.view.loadable.Loadable;
import jp.game.contents.common.view.loadable.LoadableListener;

/**
 * シーンから見たビュー
 */
public interface SurfaceViewController {

	AppSystem System();

	Context Context();

	Activity Activity();

	AppWindow Window();

	AppData Data();

	AppAudio Audio();

	/**
	 * 音楽をループ再生する (音楽オフのときは鳴らさない)
	 */
	void playMusic(String name);

	void playSound(ISignalSound sound);

	void setMusicOff(boolean off);

	void setSoundOff(boolean off);

	/**
	 * loadable.load() を別スレッドで実行し、結果を UI スレッドで listener に渡す
	 */
	void load(Loadable loadable, LoadableListener listener);

	/**
	 * SurfaceViewMain returns its field here, which stays null until an adapter is set.
	 */
	IABAdapter getIabAdapter();

}
