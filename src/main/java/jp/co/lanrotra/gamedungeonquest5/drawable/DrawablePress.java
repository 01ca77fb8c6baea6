package jp.co.lanrotra.gamedungeonquest5.drawable;

import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioSound;
import jp.game.contents.common.system.AppAudio;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.listener.DrawableListener;

/**
 * Button press of SceneBase.tapOnDrawable and DrawableList.tapOnDrawable: plays the sound and
 * pushes the drawable 4px down for 8 frames, then back up, then the listener runs. The owner steps
 * it from its update(), so it ends even for drawables that nothing else updates.
 */
public class DrawablePress {

	private static final int BTN_TAP_PUSH_YVALUE = 4;
	private static final int BTN_TAP_PUSH_FRAMES = 8;

	private Drawable tapDrawable = null;
	private DrawableListener tapListener = null;
	private int tapFrame = 0;

	/**
	 * Starts a press, unless one is running.
	 */
	public void start(Drawable drawable, SignalAudioSound sound, DrawableListener listener, AppAudio audio) {
		if (isRunning()) { return; }

		audio.playSound(sound);
		tapDrawable = drawable;
		tapListener = listener;
		tapFrame = 0;
		drawable.P(MyCalc.addY(drawable.P(), BTN_TAP_PUSH_YVALUE));
	}

	public boolean isRunning() {
		return tapDrawable != null;
	}

	public void update() {
		if (tapDrawable == null) { return; }
		if (++tapFrame < BTN_TAP_PUSH_FRAMES) { return; }

		tapDrawable.P(MyCalc.addY(tapDrawable.P(), -BTN_TAP_PUSH_YVALUE));
		// Cleared first, so the listener may start the next press.
		DrawableListener listener = tapListener;
		clear();
		if (listener != null) { listener.onMotionEnd(); }
	}

	public void clear() {
		tapDrawable = null;
		tapListener = null;
	}
}
