package jp.co.lanrotra.gamedungeonquest5.data;

/**
 * データインターフェース
 * 
 */
public interface GameDataData {

	/**
	 * [セット] 主キー
	 */
	public abstract void setId(int Id);

	/**
	 * [セット] カラム0
	 */
	public abstract void setC0(int C0);

	/**
	 * [セット] カラム1
	 */
	public abstract void setC1(int C1);

	/**
	 * [セット] カラム2
	 */
	public abstract void setC2(int C2);

	/**
	 * [セット] カラム3
	 */
	public abstract void setC3(int C3);

	/**
	 * [セット] カラム4
	 */
	public abstract void setC4(int C4);

	/**
	 * [セット] カラム5
	 */
	public abstract void setC5(int C5);

	/**
	 * [セット] 拡張カラム
	 */
	public abstract void setCX(int CX);


	/**
	 * [ゲット] 主キー
	 */
	public abstract int getId();

	/**
	 * [ゲット] カラム0
	 */
	public abstract int getC0();

	/**
	 * [ゲット] カラム1
	 */
	public abstract int getC1();
	
	/**
	 * [ゲット] カラム2
	 */
	public abstract int getC2();
	
	/**
	 * [ゲット] カラム3
	 */
	public abstract int getC3();
	
	/**
	 * [ゲット] カラム4
	 */
	public abstract int getC4();
	
	/**
	 * [ゲット] カラム5
	 */
	public abstract int getC5();
	
	/**
	 * [ゲット] 拡張カラム
	 */
	public abstract int getCX();
	

}
