package jp.co.lanrotra.gamedungeonquest5.signal;

import jp.game.contents.common.signal.ISignalAnimation;

/**
 * エフェクト一覧
 */
public enum SignalEffectModel implements ISignalAnimation {

	E_BLW("e_blw.png", 1.0f),
	E_CHARGE("e_charge.png", 1.0f),
	E_CROW("e_crow.png", 1.0f),
	E_CUT("e_cut.png", 1.0f),
	E_EVIL("e_evil.png", 1.0f),
	E_FIRE("e_fire.png", 1.0f),
	E_FLARE("e_flare.png", 1.0f),
	E_FORCE("e_force.png", 1.0f),
	E_HEAL("e_heal.png", 1.0f),
	E_ICE("e_ice.png", 1.0f),
	E_MANA("e_mana.png", 1.0f),
	E_PIK("e_pik.png", 1.0f),
	E_POISON("e_poison.png", 1.0f),
	E_SLICE("e_slice.png", 1.0f),
	E_TENKEN("e_tenken.png", 1.0f),
	E_THUNDER("e_thunder.png", 1.0f),
	E_TUSK("e_tusk.png", 1.0f),
	E_WATER("e_water.png", 1.0f),
	;

	/**
	 * Sprite-sheet file name, one row per SignalEffectAction.
	 */
	private final String NAME;
	/**
	 * Display scale. Above 1 the effect is drawn centred on the battle field instead of at the hit
	 * point.
	 */
	private final float SCALE;
	private SignalEffectModel(String name, float scale) {
		this.NAME = name;
		this.SCALE = scale;
	}

	@Override
	public String Name() {
		return this.NAME;
	}

	public float Scale() {
		return this.SCALE;
	}
}
