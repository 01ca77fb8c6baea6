package jp.co.lanrotra.gamedungeonquest5.data;

/**
 * オンラインセーブデータ
 * 
 */
public class GameDataOnlineSaved extends GameData {

	/**
	 * コンストラクタ
	 */
	public GameDataOnlineSaved() {
		
	}

	/**
	 * コンストラクタ
	 * 
	 * @param Saved
	 */
	public GameDataOnlineSaved(int Saved) {
		// Only CX is set, so all other columns stay 0.
		setSaved(Saved);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param DT GameDataData
	 */
	public GameDataOnlineSaved(GameDataData DT) {
		super(DT);
	}


	/**
	 * [セット] セーブ
	 */
	public void setSaved(int Saved) {
		setCX(Saved);
	}


	/**
	 * [ゲット] セーブ
	 */
	public int getSaved() {
		return getCX();
	}

	
	
}
