/*
 * Enemy-side actor: keeps its drawn parts in the controller's enemy cache and, once defeated, pays
 * out coins (level times the signal's coin value, e.g. level 3 with coin 10 gives 30) and may take
 * over an empty companion slot's key and lock as a drop. dropCreateTo must run before
 * dropActionTo, because the drop icon appears only after dropCreateTo has set dropActor.
 */
package jp.co.lanrotra.gamedungeonquest5.game;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest5.scene.listener.SceneGameListener;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalEnemy;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest5.util.CalcUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.DrawableParts;

/*
 * 敵　アクター　クラス
 */
public class GameActorEnemy extends GameActor {

    /*
     * メンバ変数
     */
    private boolean dropCreated = false;
    /**
     * Stays null unless the drop roll succeeds and an empty companion entry exists; when set, it
     * is always this actor.
     */
    private GameActor dropActor = null;

    /*
     * 生成
     */
    public GameActorEnemy(GameController gCtr , int gIndex , AppSystem system , GameIcon icon , GameDataChara data , GameSkills skills) {
        // The base constructor must run first so the controller and icon exist before create
        // builds the actor from its data.
        super(gCtr , gIndex , system , icon);
        super.create(data , skills);
    }

    /*
     * キャッシュ : 取得
     */
    @Override
    protected DrawableParts getActorChache(SignalEnemy signal){
        // With no controller, lookups return null and stores are skipped rather than throwing.
        if (gCtr == null) return null;
        return gCtr.getEnemyCache(signal);
    }

    /*
     * キャッシュ : 保存
     */
    @Override
    protected void putActorChache(SignalEnemy signal , DrawableParts parts){
        if (gCtr == null) return;
        gCtr.putEnemyCache(signal, parts);
    }

    /*
     * ドロップ生成
     */
    @Override
    public void dropCreateTo(SceneGameListener lstn){

        //ドロップ済チェック
        if (dropCreated) return;

        //ドロップ済
        dropCreated = true;

        //ドロップコイン
        int money = getLv() * getSignal().Coin();

        //ドロップ率
        int dropRate = lstn.getDropRate();

        //ドロップコイン
        lstn.setDropCoin(money);

        //ドロップ   ドロップ率チェック
        if (dropRate > 0 && CalcUtil.RndIs(dropRate)){

            //ゲームステータス
            GameStatus status = lstn.getStatus();

            //空の仲間データ　存在チェック
            for (GameDataChara data : status.getEmptyCharas()) {

                //ドロップ
                dropActor = this;

                //指定キーへ同期
                getData().setKey(data.getKey());

                //ロック
                dropActor.getData().setLock(data.getLock());

                //ドロップアクター    登録
                lstn.setDropActor(dropActor);

                //空データを削除
                status.removeEmptyCharas(data);

                //１回のみ
                break;

            }
        }
    }

    /*
     * ドロップ　アクション
     */
    @Override
    public void dropActionTo(){
        // Five coin images appear on every call, whether or not the drop roll succeeded.
        for (int i = 0; i < 5; i++) gCtr.showImage(myPosDrop, SignalMaterial.ST_COIN.Model());
        if (dropActor != null) gCtr.showImage(myPosDrop, "icon_drop.png");
    }

    /*
     * 有利不利
     */
    @Override
    public int getVector(){
        // The sign separates the sides: enemies return -1, player characters return 1.
        return -1;
    }

    /*
     * 敵
     */
    @Override
    public boolean isEnemy() {
        return true;
    }

}
