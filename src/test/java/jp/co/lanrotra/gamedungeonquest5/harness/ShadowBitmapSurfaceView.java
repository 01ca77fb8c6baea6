/*
 * Installed through GameSession's @Config, this shadow gives each SurfaceView one
 * BitmapSurfaceHolder. Both the game's drawing and the harness's create and destroy calls then
 * reach the same holder.
 */
package jp.co.lanrotra.gamedungeonquest5.harness;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/** Replaces Robolectric's SurfaceView shadow so that getHolder() returns a BitmapSurfaceHolder. */
@Implements(SurfaceView.class)
public class ShadowBitmapSurfaceView extends ShadowSurfaceView {
	/**
	 * There is one holder per view, created with the shadow.
	 */
	private final BitmapSurfaceHolder holder = new BitmapSurfaceHolder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() { return holder; }

	@Override
	public FakeSurfaceHolder getFakeSurfaceHolder() { return holder; }
}
