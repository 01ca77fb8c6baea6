package jp.game.contents.common.util;

/**
 * フレームカウンタ: update() が interval 回呼ばれるごとに一度 enable() が true になる
 */
public class MyCounter {

	private final int interval;

	private int count = 0;

	private boolean fired = false;

	/**
	 * @param interval 周期 (update の回数)
	 */
	public MyCounter(int interval) {
		this.interval = interval;
	}

	/**
	 * 1フレーム進める (周期に達したら数え直す)
	 */
	public void update() {
		count++;
		fired = count >= interval;
		if (fired) {
			count = 0;
		}
	}

	/**
	 * @return 直前の update() で周期に達したとき true
	 */
	public boolean enable() {
		return fired;
	}

}
