package jp.co.lanrotra.gamedungeonquest5.signal;

/**
 * BGM一覧
 */
public enum SignalAudioMusic {

	/**
	 * マップ.
	 */
	MUSIC_M_MAIN("m_main.mid"),
	/**
	 * クエストクリア.
	 */
	MUSIC_M_GAMECLEAR("m_gameclear.mid"),
	;

	/**
	 * File name handed to playMusic, like the quest music names of SignalQuest.
	 */
	private final String NAME;
	private SignalAudioMusic(String name) {
		this.NAME = name;
	}

	public String Name() {
		return this.NAME;
	}
}
