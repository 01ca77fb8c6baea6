package jp.co.lanrotra.gamedungeonquest5.scene.listener;

import jp.co.lanrotra.gamedungeonquest5.game.GameActor;
import jp.co.lanrotra.gamedungeonquest5.game.GameStatus;

/**
 * Lets the battle actors report to the battle scene: the status that receives dropped monsters,
 * the drop chance, and the coins and monsters dropped by defeated enemies.
 */
public interface SceneGameListener {
    GameStatus getStatus();
    int getDropRate();
    void setDropCoin(int coin);
    void setDropActor(GameActor actor);
}
