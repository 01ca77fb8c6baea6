/*
 * Views a generic GameData row as a material stack: C0 holds the signal ID and C1 the count. The
 * matching SignalMaterial is looked up on first request.
 */
package jp.co.lanrotra.gamedungeonquest5.data;

import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;

/**
 * 素材データ
 * 
 */
public class GameDataMaterial extends GameData {

	private SignalMaterial signal = null;

	
	/**
	 * コンストラクタ
	 */
	public GameDataMaterial() {
	}

	/**
	 * コンストラクタ
	 */
	public GameDataMaterial(GameDataData DT) {
		super(DT);
	}


	/**
	 * [セット] シグナルID
	 */
	public void setSignalId(int SignalId) {
		setC0(SignalId);
	}

	/**
	 * [セット] 個数
	 */
	public void setCt(int Ct) {
		setC1(Ct);
	}


	/**
	 * [ゲット] シグナルID
	 */
	public int getSignalId() {
		return getC0();
	}

	/**
	 * [ゲット] 個数
	 */
	public int getCt() {
		return getC1();
	}


	/**
	 * [ゲット] シグナル
	 * 
	 * @return SignalMaterial
	 */
	public SignalMaterial getSignal() {
		// The result is cached after the first non-null lookup; a later setSignalId does not
		// refresh it.
		if (null == signal) {
			signal = SignalMaterial.findByID(getSignalId());
		}
		return signal;
	}

	
}
