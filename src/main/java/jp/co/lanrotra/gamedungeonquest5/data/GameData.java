package jp.co.lanrotra.gamedungeonquest5.data;

/**
 * データ
 * 
 */
public class GameData implements GameDataData {

	/**
	 * [内部クラス] データ
	 */
	protected class Data {

		public int Id;		// 主キー

		public int C0;		// カラム0
		public int C1;		// カラム1
		public int C2;		// カラム2
		public int C3;		// カラム3
		public int C4;		// カラム4
		public int C5;		// カラム5
		public int CX;		// 拡張カラム

	}

	
	/**
	 * データ
	 */
	protected Data data = null;

	
	/**
	 * コンストラクタ
	 */
	public GameData() {
		
		// Each instance owns its own Data, and subclasses give their own meaning to columns C0
		// through CX.
		data = new Data();
		
	}

	/**
	 * コンストラクタ
	 * 
	 * @param DT データ
	 */
	public GameData(GameDataData DT) {
		
		// This copies values field by field, so the new object shares no Data with DT. DT must not
		// be null.
		data = new Data();

		setId(DT.getId());
		setC0(DT.getC0());
		setC1(DT.getC1());
		setC2(DT.getC2());
		setC3(DT.getC3());
		setC4(DT.getC4());
		setC5(DT.getC5());
		setCX(DT.getCX());

	}

	
	/**
	 * [セット] 主キー
	 */
	@Override
	public void setId(int Id) {
		data.Id = Id;
	}
	
	/**
	 * [セット] カラム0
	 */
	@Override
	public void setC0(int C0) {
		data.C0 = C0;
	}

	/**
	 * [セット] カラム1
	 */
	@Override
	public void setC1(int C1) {
		data.C1 = C1;
	}

	/**
	 * [セット] カラム2
	 */
	@Override
	public void setC2(int C2) {
		data.C2 = C2;
	}

	/**
	 * [セット] カラム3
	 */
	@Override
	public void setC3(int C3) {
		data.C3 = C3;
	}

	/**
	 * [セット] カラム4
	 */
	@Override
	public void setC4(int C4) {
		data.C4 = C4;
	}

	/**
	 * [セット] カラム5
	 */
	@Override
	public void setC5(int C5) {
		data.C5 = C5;
	}

	/**
	 * [セット] 拡張カラム
	 */
	@Override
	public void setCX(int CX) {
		data.CX = CX;
	}


	/**
	 * [ゲット] 主キー
	 */
	@Override
	public int getId() {
		return data.Id;
	}

	/**
	 * [ゲット] カラム0
	 */
	@Override
	public int getC0() {
		return data.C0;
	}

	/**
	 * [ゲット] カラム1
	 */
	@Override
	public int getC1() {
		return data.C1;
	}

	/**
	 * [ゲット] カラム2
	 */
	@Override
	public int getC2() {
		return data.C2;
	}

	/**
	 * [ゲット] カラム3
	 */
	@Override
	public int getC3() {
		return data.C3;
	}

	/**
	 * [ゲット] カラム4
	 */
	@Override
	public int getC4() {
		return data.C4;
	}

	/**
	 * [ゲット] カラム5
	 */
	@Override
	public int getC5() {
		return data.C5;
	}

	/**
	 * [ゲット] 拡張カラム
	 */
	@Override
	public int getCX() {
		return data.CX;
	}
	
	
}
