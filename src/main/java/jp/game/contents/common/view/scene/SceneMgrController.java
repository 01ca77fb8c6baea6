package jp.game.contents.common.view.scene;

/**
 * シーン管理
 */
public interface SceneMgrController {

	/**
	 * シーンを入れ替える (次のフレームの始めに今のシーンの clear() を呼んで入れ替える)
	 *
	 * @param scene
	 */
	void setScene(Scene scene);

}
