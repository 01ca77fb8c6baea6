package jp.co.lanrotra.gamedungeonquest5.signal;

import jp.game.contents.common.signal.ISignalSound;

/**
 * 効果音一覧
 */
public enum SignalAudioSound implements ISignalSound {

	/**
	 * ボタン.
	 */
	SE_BUTTON("se_button.wav"),
	/**
	 * コマンド.
	 */
	SE_COMMAND("se_command.wav"),
	/**
	 * 敵消去.
	 */
	SE_ENEMY_ERASE("se_enemy_erase.wav"),
	/**
	 * レベルアップ(合成、売却、ボーナス).
	 */
	SE_LEVELUP("se_levelup.wav"),
	/**
	 * かばん拡張.
	 */
	SE_SMITH("se_smith.wav"),

	// エフェクト音: each pairs with the SignalEffectModel of the same name.
	SE_E_BLW("se_e_blw.wav"),
	SE_E_CHARGE("se_e_charge.wav"),
	SE_E_CUT("se_e_cut.wav"),
	SE_E_EVIL("se_e_evil.wav"),
	SE_E_FIRE("se_e_fire.wav"),
	SE_E_FLARE("se_e_flare.wav"),
	SE_E_FORCE("se_e_force.wav"),
	SE_E_HEAL("se_e_heal.wav"),
	SE_E_ICE("se_e_ice.wav"),
	SE_E_MANA("se_e_mana.wav"),
	SE_E_PIK("se_e_pik.wav"),
	SE_E_POISON("se_e_poison.wav"),
	SE_E_SLICE("se_e_slice.wav"),
	SE_E_TENKEN("se_e_tenken.wav"),
	SE_E_THUNDER("se_e_thunder.wav"),
	SE_E_WATER("se_e_water.wav"),
	;

	/**
	 * File name in the assets root: the constant name in lower case plus ".wav".
	 */
	private final String NAME;
	private SignalAudioSound(String name) {
		this.NAME = name;
	}

	@Override
	public String Name() {
		return this.NAME;
	}
}
