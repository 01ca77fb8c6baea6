/*
 * Holds one status-effect slot: a type with the effect, sound and icon file used when it is
 * applied, plus a mutable strength Value and remaining turns Cnt. It counts as active only while
 * both are positive. GameActor keeps one per type and also builds template instances with null
 * effect, sound and model just to carry Value and Cnt into bufTo. The icon drawable is fetched
 * lazily on the first updateDrawable call.
 */
package jp.co.lanrotra.gamedungeonquest5.game;

import android.graphics.Canvas;
import android.graphics.PointF;

import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalEffectModel;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.Drawable;

/**
 * ゲーム内での生物バフデータ
 */
public class GameActorBuf {

    /**
     * GameActor.getMyBuf uses the ordinal as an array index.
     */
    public static enum TYPE {
        POISON,     // 毒
        CRITICAL,   // クリティカル
    }

    public final TYPE            Type;
    public final SignalEffectModel  Effect;	// エフェクト
    public final SignalAudioSound   Sound;	// サウンド
    public final String Model;              // 画像ファイル名

    public float  Value  = 0.0f;	// 値
    public int    Cnt    = 0;	        // ターンカウント

    private Drawable pDrawable = null;

    public GameActorBuf(TYPE Type, SignalEffectModel Effect, SignalAudioSound Sound, String Model, float Value, int Cnt) {
        this.Type   = Type;
        this.Effect = Effect;
        this.Sound  = Sound;
        this.Model  = Model;

        this.Value  = Value;
        this.Cnt    = Cnt;
    }
    public GameActorBuf(TYPE Type, SignalEffectModel Effect, SignalAudioSound Sound, String Model) {
        this(Type, Effect, Sound, Model, 0.0f, 0);
    }
    public GameActorBuf(TYPE type, float value, int cnt) {
        this(type, null, null, null, value, cnt);
    }


    /** 動作：バフの設定 */
    public void activeTo(float Value, int Cnt) {
        // While still running, the stronger value is kept and the duration replaced: Value 5, Cnt
        // 2 then activeTo(3, 4) gives 5 and 4.
        this.Value = (0 < this.Cnt ? Math.max(this.Value, Value) : Value);
        this.Cnt   = Cnt;
    }

    public void disactiveTo() {
        // Only Cnt is cleared, which is enough to make isActive false.
        this.Cnt = 0;
    }

    /** 動作：カウント戻し（継続ターン処理） */
    public void countdownTo() {
        // GameActor decrements only active slots, so Cnt stops at 0.
        this.Cnt--;
    }

    /** 判定：有効か */
    public boolean isActive() { return (0 < this.Value && 0 < this.Cnt); }


    /** 描画処理 */
    public void updateDrawable(Drawable parent, PointF pos, GameIcon icon, AppSystem system) {
        // Fetched from the icon cache and parented once; later calls only reposition and update
        // it.
        if (pDrawable == null) {
            pDrawable = icon.get(Model, system);
            pDrawable.setParent(parent);
        }
        pDrawable.P(pos);
        pDrawable.update();
    }
    public void drawDrawable(Canvas canvas) {
        // Draws nothing until updateDrawable has run.
        if (pDrawable == null) { return; }
        pDrawable.draw(canvas);
    }
}
