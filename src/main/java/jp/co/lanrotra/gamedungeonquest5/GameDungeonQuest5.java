/*
 * Runs the game in one full-screen activity. onCreate sets up the window, then builds a
 * SurfaceViewMain from the display's pixel size and a fixed 480x800 scene size, makes it the
 * content view, and creates the billing helper last. The activity registers itself on the view as
 * its billing, tracking and sign-in adapter. billingFlowStart looks up the requested product and
 * starts the purchase flow. The lifecycle callbacks forward to the view to play or pause music and
 * to release it, and key presses go to the view first; the tracking and sign-in callbacks are
 * empty here.
 */
package jp.co.lanrotra.gamedungeonquest5;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest5.scene.SceneMain;
import jp.co.lanrotra.gamedungeonquest5.scene.SceneSave;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioSound;
import jp.game.contents.common.iab.Billing;
import jp.game.contents.common.iab.BillingFlowListener;
import jp.game.contents.common.iab.QuerySkuDetailsResponseListener;
import jp.game.contents.common.system.AppLog;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.SurfaceViewMain;
import jp.game.contents.common.view.adapter.GASAdapter;
import jp.game.contents.common.view.adapter.GSVAdapter;
import jp.game.contents.common.view.adapter.IABAdapter;

/**
 * ゲームダンジョンクエスト5 アクティビティ
 * 
 */
public class GameDungeonQuest5 extends Activity implements IABAdapter, GASAdapter, GSVAdapter {

	/**
	 * マーケットURI
	 */
	public static final String MARKET_URI = "market://details?id=jp.co.lanrotra.gamedungeonquest5";

	/**
	 * シーンの画面サイズ(横)
	 */
	private final int SCENE_PIXCEL_X = 480;

	/**
	 * シーンの画面サイズ(縦)
	 */
	private final int SCENE_PIXCEL_Y = 800;

	/**
	 * シーンフレームレート
	 */
	private final int FRAME_RATE = 60;

	
	/**
	 * サーフェスビュー
	 */
	private SurfaceViewMain surfaceView = null;
	
	/**
	 * アプリ内課金委譲クラス
	 */
	private Billing billing;

	
	/**
	 * コンストラクタ
	 */
	public GameDungeonQuest5() {

	}


	/**
	 * アクティビティ開始時処理<br>
	 * ・ウィンドウを生成する<br>
	 * ・アプリ内課金委譲クラスの初期化をする
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // setupWindow must run before setContentView, because Window.requestFeature throws once
        // content has been added to the window.
        setupWindow();

        // setupScene assigns surfaceView, which setContentView on the next line needs to be
        // non-null.
        setupScene();

        setContentView(surfaceView);

        // billingFlowStart relies on the billing field, so purchases can only work once this step
        // has run.
        billingInitialize();
        
	}

	/**
	 * アクティビティ終了時処理<br>
	 * ・ビューがあれば解放する
	 */
	@Override
	public void onDestroy() {

		super.onDestroy();

		// surfaceView is assigned only in setupScene; the check covers the case where it was never
		// created.
		if (null != surfaceView) {
			surfaceView.clear();
		}

	}

	/**
	 * アクティビティ復帰時処理<br>
	 * ・音楽を再生する
	 */
	@Override
	public void onResume() {
		
		super.onResume();
		
		if (null != surfaceView) {
			// Music starts again here to match the pause in onPause.
			surfaceView.playMusic();
		}

	}

	/**
	 * アクティビティ停止時処理<br>
	 * ・音楽を停止する
	 */
	@Override
	public void onPause() {
		
		super.onPause();

		if (null != surfaceView) {
			surfaceView.pauseMusic();
		}

	}

	/**
	 * キー入力時処理
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The view sees the key first; the default Activity handling runs only when the view
		// reports the key as unhandled.
		if ((null != surfaceView) && surfaceView.onKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	
	/**
	 * [メソッド] ユーザインターフェースを設定する
	 */
	private void setupWindow() {

		Window mainWindow = getWindow();
      	// Keeps the display from dimming and hides the status bar while the game runs.
      	mainWindow.addFlags(
 				WindowManager.LayoutParams.FLAG_FULLSCREEN
 			|	WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      	mainWindow.requestFeature(Window.FEATURE_NO_TITLE);

	}

	/**
	 * [メソッド] シーンを設定する
	 */
	private void setupScene() {

    	// These are the display's real pixel dimensions, passed to AppSystem along with the fixed
    	// scene size.
    	DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		surfaceView = new SurfaceViewMain(
				this,
				this,
				new Handler(),
				new AppSystem(
						this,
						metrics.widthPixels,
						metrics.heightPixels,
						SCENE_PIXCEL_X,
						SCENE_PIXCEL_Y));

		// セーブデータがあったらセーブ画面を表示する
		if (GameSharedPreferences.loadOnlineSaved(this)) {
			surfaceView.setScene(new SceneSave(surfaceView, surfaceView.getSceneMgr()));
		} else {
			surfaceView.setScene(new SceneMain(surfaceView, surfaceView.getSceneMgr()));
		}
		surfaceView.setSceneFrameRate(FRAME_RATE);
		surfaceView.setAudio(3, SignalAudioSound.values());
		// The activity implements all three adapter interfaces, so each cast selects which
		// setAdapter overload receives it; without the casts the call would be ambiguous.
		surfaceView.setAdapter((IABAdapter) this);
		surfaceView.setAdapter((GASAdapter) this);
		surfaceView.setAdapter((GSVAdapter) this);

	}

	
	/**
	 * [アプリ内課金アダプタ] アプリ内課金を初期化する
	 */
	@Override
	public void billingInitialize() {

		// Each call creates a new Billing and replaces any earlier one; it is initialized with the
		// application context rather than the activity.
		billing = new Billing();
		billing.initialize(getApplication());

	}

	/**
	 * [アプリ内課金アダプタ] アプリ内課金フローを開始する
	 * 
	 * @param 課金ID
	 * @param ビリングフローリスナ
	 */
	@Override
	public void billingFlowStart(final String Id, BillingFlowListener Listener) {

		// The product lookup takes a list, so the single requested ID is wrapped in a one-item
		// list.
		List<String> SkuIds = new ArrayList<String>();
		SkuIds.add(Id);
		
    	// Inside the anonymous listener, this refers to the listener, so the activity is captured
    	// here for launchBillingFlow.
    	final Activity ThisActivity = this;
    	
    	billing.querySkuDetails(SkuIds, new QuerySkuDetailsResponseListener() {
    		
    		@Override
    		public void onSuccess(List<SkuDetails> SkuDetailsList) {

    			// Only a detail whose SKU equals the requested ID starts a purchase, and the loop
    			// stops at the first match; with an empty list or no match, nothing happens and
    			// Listener is never called.
    			for (SkuDetails SkuDetailsOne : SkuDetailsList) {
    				
    				if (Id.equals(SkuDetailsOne.getSku())) {
    					billing.launchBillingFlow(ThisActivity, SkuDetailsOne, Listener);
    					break;
    				}
    				
    			}
    			
    		}
    		
    		@Override
    		public void onFailed(String Error) {
    			// A failed lookup is only logged, and Listener is not told.
    			AppLog.p(Error);
    		}
    		
    	});

	}
	
	
	/**
	 * [GASアダプタ] イベント
	 * 
	 * @param Category
	 * @param Action
	 * @param Label
	 * @param Value
	 */
	@Override
	public void trackEvent(String Category, String Action, String Label, long Value) {
		
	}
	
	
	/**
	 * [GSVアダプタ] サインインに成功した
	 */
	public void onSignInSucceeded() {

	}

	/**
	 * [GSVアダプタ] サインインに失敗した
	 */
	public void onSignInFailed() {

	}
	
	/**
	 * [GSVアダプタ] ユーザーの主導によるサインインを開始する
	 */
	@Override
	public void execBeginUserInitiatedSignIn() {

	}

	
}
