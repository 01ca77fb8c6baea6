package jp.co.lanrotra.gamedungeonquest5.game;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest5.scene.listener.SceneGameListener;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalEnemy;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.DrawableParts;

/*
 * 　キャラクター　アクター　クラス
 */
public class GameActorChara extends GameActor {

    /*
     * 生成
     */
    public GameActorChara(GameController gCtr , int gIndex , AppSystem system , GameIcon icon , GameDataChara data , GameSkills skills) {
        // The base constructor runs first, so the controller, position index, system and icon are
        // already in place when create builds the actor from its data and skills.
        super(gCtr , gIndex , system , icon);
        super.create(data , skills);
    }

    /*
     * キャッシュ : 取得
     */
    @Override
    protected DrawableParts getActorChache(SignalEnemy signal){
        // Characters read the controller's character cache, not the enemy one. gCtr must not be
        // null here, because this method has no check for it.
        return gCtr.getCharaCache(signal);
    }

    /*
     * キャッシュ : 保存
     */
    @Override
    protected void putActorChache(SignalEnemy signal , DrawableParts parts){
        gCtr.putCharaCache(signal, parts);
    }

    /*
     * ドロップ生成
     */
    @Override
    protected void dropCreateTo(SceneGameListener lstn){
        // Party characters never drop anything, so this is an intentional no-op.
        ;
    }

    /*
     * ドロップ　アクション
     */
    @Override
    protected void dropActionTo(){
        ;
    }

    /*
     * 有利不利
     */
    @Override
    public int getVector(){
        // Allies return +1 and enemies return -1. Only the sign separates the two sides.
        return 1;
    }

    /*
     * 味方
     */
    @Override
    public boolean isEnemy() {
        // This fixes the actor as an ally.
        return false;
    }

}
