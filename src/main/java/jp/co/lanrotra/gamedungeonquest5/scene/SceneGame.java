/*
 * Runs one quest battle. The constructor builds the status, controllers, background, status
 * overlay and command panel, picks a boss rank, starts turn 1 and, for one quest, starts loading
 * online battle data. Taps pass through a fixed priority chain. A chosen command starts
 * ActionController, which on each update steps through actor creation, per-motion actor actions
 * and then doGameActionDone. doGameActionDone either scrolls the background and starts the next
 * turn, clears the quest, or opens the game-over flow. State shared across these steps includes
 * turn, the drop accumulators, disableTap and the action controller's indices.
 */
package jp.co.lanrotra.gamedungeonquest5.scene;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.lanrotra.gamedungeonquest5.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest5.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableCommand;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableMessageListener;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableSelector;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableSelectorListener;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest5.game.GameActor;
import jp.co.lanrotra.gamedungeonquest5.game.GameCommand;
import jp.co.lanrotra.gamedungeonquest5.game.GameController;
import jp.co.lanrotra.gamedungeonquest5.game.GameIcon;
import jp.co.lanrotra.gamedungeonquest5.game.GameOnline;
import jp.co.lanrotra.gamedungeonquest5.game.GameQuest;
import jp.co.lanrotra.gamedungeonquest5.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest5.game.GameStoneBonus;
import jp.co.lanrotra.gamedungeonquest5.scene.listener.SceneGameListener;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioMusic;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalQuest;
import jp.co.lanrotra.gamedungeonquest5.util.CalcUtil;
import jp.co.lanrotra.gamedungeonquest5.util.MsgUtil;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.drawable.motion.DrawableConstantMoveMotion;
import jp.game.contents.common.view.drawable.motion.DrawableMoveMotion;
import jp.game.contents.common.view.loadable.LoadableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * The scene hands itself to GameController as `this`; getStatus, getDropRate, setDropCoin and
 * setDropActor are the listener side of that link.
 */
public class SceneGame extends SceneBase implements SceneGameListener {

    private GameIcon gIcon = null;
    private GameQuest gQuest = null;
    private GameStatus gStatus = null;
    private GameOnline gOnline = null;
    /**
     * Multiplier from the active stone bonus. It is applied as Math.max(x, gStoneBonus * x), so a
     * value of 0 or 1 leaves results unchanged.
     */
    private int gStoneBonus = 0;
    private GameController gCtr = null;
    private ActionController aCtr = null;

    private Drawable pBg = null;
    private DrawableStatus pStatus = null;
    private DrawableCommand pCommand = null;

    /**
     * One-based turn counter, set only by doGameTurn and compared with the quest's Turn() to pick
     * boss turns and to detect clear.
     */
    private int turn = 0;

    /**
     * Boss strength for the final turn: 0 means no boss, 1 or 2 selects the boss pop and the
     * "q_N_m1.mid" track.
     */
    private int bossRank = 0;

    /**
     * Reset to the quest's Drop() on every turn and scaled in getDropRate.
     */
    private int dropRate = 0;
    /**
     * Coins awarded at clear; setDropCoin averages new drops into this value instead of summing
     * them.
     */
    private int dropCoins = 0;
    private int dropMedals = 0;
    /**
     * Stays null until the first drop, so doGameClear and the clear message must handle null.
     */
    private List<GameActor> dropActors = null;

    /**
     * Blocks all taps while a special execution's action chain runs; cleared by that chain's final
     * listener or by reviving with a stone.
     */
    private boolean disableTap = false;

    public SceneGame(SurfaceViewController controller, SceneMgrController sceneMgr, GameQuest q) {
        super(controller, sceneMgr);

        //インターフェイスの生成
        gIcon = new GameIcon();
        // Registers the icon set in the system data cache under GameIcon.KEY, so other code can
        // fetch the same instance.
        ctr.System().data().setCache(GameIcon.KEY, gIcon);

        //ゲーム情報の生成
        gQuest = q;
        gStatus = new GameStatus(ctr.System(), ctr.Context());
        gStoneBonus = GameStoneBonus.getActiveValue(ctr.Context());

        //コントローラの生成
        gCtr = new GameController(ctr.System(), gIcon, gStatus, this);
        aCtr = new ActionController(gCtr);

        //背景の生成
        pBg = new Drawable(q.getSignal().Bg(), null, ctr.System());
        pBg.P(new PointF(0, 140));
        addDrawable(pBg);

        //ステータスの生成
        pStatus = new DrawableStatus(ctr.Window().R(), ctr.System());
        pStatus.setStone(gStatus.getMaterial(SignalMaterial.ST_STONE));
        // The bonus label appears only when the bonus is positive; otherwise null is passed.
        pStatus.setStoneBonus(0 < gStoneBonus ? String.format("ほうしゅう%dばい ", gStoneBonus) : null, ctr.System(), ctr.Context());
        addOverlay(pStatus);

        //コマンドの生成
        pCommand = new DrawableCommand(SignalImage.COMMAND, ctr.System());
        // Centers the command panel at the window bottom, then raises it by 54.
        pCommand.P(MyCalc.addY(MyCalc.centerBottom(pCommand.R(), ctr.Window().R()), -54));
        pCommand.initCommand(ctr.System());
        addDrawable(pCommand);

        //BOSSランクを設定
        if (CalcUtil.RndIs(Math.max(4, 4 * gStoneBonus))) {
            bossRank = 2;
        } else if (CalcUtil.RndIs(Math.max(20, 20 * gStoneBonus))) {
            bossRank = 1;
        } else {
            bossRank = 0;
        }

        //ゲームの開始
        doGameStart();

        //オンライン情報の読み込み
        startOnline();
    }

    @Override
    public void clear() {
        super.clear();

        if (null != gCtr) {
            gCtr.clear();
        }
    }

    @Override
    public boolean back() {
        // While a selector or message is open, back is swallowed with no action; otherwise the
        // withdraw selector opens. Back is consumed in every case.
        if (isShowSelector()) {
            return true;
        }
        if (isShowMsg()) {
            return true;
        }

        //ゲームの中断
        doGameInterrupt();

        return true;
    }

    @Override
    public boolean tap(PointF tap) {
        if (super.tap(tap)) {
            return true;
        }

        if (disableTap) {
            return true;
        }

        if (null != aCtr && aCtr.isInAction()) {
            return true;
        }

        if (null != gCtr && gCtr.tapToHideInfo()) {
            return true;
        }

        if (null != gCtr && gCtr.tapToChangeForm(tap)) {
            return true;
        }

        if (tapToSpExecute(tap)) {
            return true;
        }
        if (null != gCtr && gCtr.tapToShowInfo(tap)) {
            return true;
        }
        if (tapToCommand(tap)) {
            return true;
        }

        return false;
    }

    private boolean tapToSpExecute(PointF tap) {
        // When the special motion ends, doGameActionDone runs; its completion listener unlocks
        // taps, so taps stay locked until any turn-change animation finishes.
        if (gCtr.tapToSpExecute(tap, new DrawableListener() {
            @Override
            public void onMotionEnd() {
                SceneGame.this.doGameActionDone(new DrawableListener() {
                    @Override
                    public void onMotionEnd() {
                        SceneGame.this.disableTap = false;
                    }
                });
            }
        })) {
            disableTap = true;
            return true;
        }

        return false;
    }

    private boolean tapToCommand(PointF tap) {
        // A tap inside the panel that hits no command returns false, so tap reports it as
        // unhandled.
        if (null != pCommand && pCommand.collision(tap)) {

            GameCommand c = pCommand.tapCommand(tap);
            if (null == c) {
                return false;
            }
            ctr.Audio().playSound(SignalAudioSound.SE_COMMAND);

            //コマンドのアクション開始
            aCtr.startAction(c);

            return true;
        }

        return false;
    }

    @Override
    public void update() {
        super.update();

        // The action controller advances before the game controller, so a step started here is
        // updated in the same frame.
        if (null != aCtr) {
            aCtr.update();
        }
        if (null != gCtr) {
            gCtr.update();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Draw order is scene drawables, then controller sprites, then overlays, which keeps the
        // status bar on top.
        super.draw(canvas);

        //コントローラの描画
        if (null != gCtr) {
            gCtr.draw(canvas);
        }

        super.drawOverlay(canvas);
    }

    @Override
    public GameStatus getStatus() {
        return gStatus;
    }

    @Override
    public int getDropRate() {
        // Example: dropRate 10 with DropUp 0.5 gives (int)15; bonus 2 gives max(15, 30) = 30;
        // bonus 0 keeps 15.
        int drop = (int) (dropRate * (1 + gCtr.getCharasInfo().DropUp));
        return Math.max(drop, gStoneBonus * drop);
    }

    @Override
    public void setDropCoin(int coin) {
        // Example: coin 100, quest Coin() 1.0, CoinUp 0.2 gives 120. With a stored 80, the average
        // is (80 + 120) / 2 = 100.
        coin = (int) (coin * gQuest.getSignal().Coin() * (1 + gCtr.getCharasInfo().CoinUp));
        coin = Math.max(coin, gStoneBonus * coin);

        if (0 < dropCoins) {
            dropCoins = (dropCoins + coin) / 2;
        } else {
            dropCoins = coin;
        }
    }

    @Override
    public void setDropActor(GameActor a) {
        // The list is created lazily; repeated actors are kept as separate entries.
        if (null == dropActors) {
            dropActors = new ArrayList<>();
        }
        dropActors.add(a);
    }

    private void doGameStart() {
        //最初のターンを開始
        doGameTurn(1);
    }

    private void doGameTurn() {
        doGameTurn(turn + 1);
    }

    /**
     * Sets the header to "turn/total", such as "3/10", and picks the enemy source. Branches are
     * checked in order: pandemonium, trial, local boss, online boss, normal first turn, normal
     * later turn. The quest track starts only on turn 1 in the non-boss branches.
     */
    private void doGameTurn(int turn) {
        this.turn = turn;
        pStatus.setText(gQuest.getSignal().Name());
        pStatus.setTextSub(this.turn + "/" + gQuest.getSignal().Turn());

        //敵情報を設定
        if (gQuest.getPandemonium()) {

            if (1 == this.turn) {
                ctr.playMusic(gQuest.getSignal().M0());
            }

            // The second argument flags the final turn; the third is the stored count for this
            // quest's map material plus one.
            gCtr.popPandemoniumEnemy(gQuest, gQuest.getSignal().Turn() == this.turn, gStatus.getMaterial(gQuest.getSignal().Map()) + 1);
            this.dropRate = gQuest.getSignal().Drop();
        } else if (null != gQuest.getTrialSignal()) {

            if (1 == this.turn) {
                ctr.playMusic(gQuest.getSignal().M0());
            }

            // The trial's own Turn() decides the final turn here, not the quest's.
            gCtr.popTrialEnemy(gQuest, gQuest.getTrialSignal().Turn() == this.turn);
            this.dropRate = gQuest.getSignal().Drop();
        } else if (gQuest.getSignal().Turn() == this.turn && 0 < bossRank && (null == gOnline || null == gOnline.BattleInfo)) {
            ctr.playMusic(String.format(Locale.US, "q_%d_m1.mid", bossRank));

            gCtr.popEnemy(gQuest, bossRank);
            this.dropRate = gQuest.getSignal().Drop();
        } else if (gQuest.getSignal().Turn() == this.turn && 0 < bossRank && (null != gOnline && null != gOnline.BattleInfo)) {
            ctr.playMusic(String.format(Locale.US, "q_%d_m1.mid", 3));

            gCtr.popEnemy(gOnline.BattleInfo);
            this.dropRate = gQuest.getSignal().Drop();
        } else if (1 == this.turn){
            ctr.playMusic(gQuest.getSignal().M0());

            gCtr.popEnemy(gQuest, 0);
            this.dropRate = gQuest.getSignal().Drop();
        } else {
            gCtr.popEnemy(gQuest, 0);
            this.dropRate = gQuest.getSignal().Drop();
        }
    }

    /**
     * Commits the rewards in order: character data, clear music, coins, dropped characters, quest
     * progress, reward stone, then the result message, whose tap returns to the main scene.
     */
    private void doGameClear() {
        //セレクターの非表示
        hideSelector();

        //キャラデータの保存
        gCtr.saveCharaData();

        //[BGM]を再生
        ctr.playMusic(SignalAudioMusic.MUSIC_M_GAMECLEAR.Name());

        //ドロップアイテムの処理（コイン）
        gStatus.setMaterial(SignalMaterial.ST_COIN, gStatus.getMaterial(SignalMaterial.ST_COIN) + dropCoins);

        //ドロップアイテムの処理（新キャラ）
        if (null != dropActors) {
            // One timestamp is shared by every dropped character, giving them the same sort value.
            long charaSort = new Date().getTime();
            for (GameActor a : dropActors) {
                gStatus.setChara(a.getData());
                gStatus.setSkills(a.getSkills(), a.getData().getKey());
                GameSharedPreferences.saveCharaSortValue(a.getData().getKey(), charaSort, ctr.Context());
            }
        }

        //[クエスト]の色属性の状況を更新
        if (gQuest.getPandemonium()) {
            gStatus.setMaterial(gQuest.getSignal().Map(), gStatus.getMaterial(gQuest.getSignal().Map()) + 1);
            // A medal is granted on RndIs(16); otherwise dropMedals stays 0 for the message.
            if (CalcUtil.RndIs(16)) {
                dropMedals = 1;
                gStatus.setMaterial(SignalMaterial.ST_MEDAL, gStatus.getMaterial(SignalMaterial.ST_MEDAL) + dropMedals);
            }
        } else if (gQuest.getLatest()) {
            gStatus.setMaterial(SignalMaterial.ST_MAP, gStatus.getMaterial(SignalMaterial.ST_MAP) + 1);
            gStatus.setMaterial(SignalMaterial.ST_STORY, 1);
            gStatus.setMaterial(gQuest.getSignal().Map(), gStatus.getMaterial(gQuest.getSignal().Map()) + 1);
        }

        //[クエスト]のリワードの状況を更新
        if (gQuest.getReward()) {
            gStatus.setMaterial(SignalMaterial.ST_STONE, gStatus.getMaterial(SignalMaterial.ST_STONE) + 1);
        }

        //ダイアログを表示
        showMsg(
            MsgUtil.generateGameClear(gQuest, dropCoins, dropMedals, dropActors, ctr.Window().R(), ctr.System()),
            new DrawableMessageListener() {
                @Override
                public void onTapToMsgEnd() {
                    hideMsg();
                    ctr.playMusic(SignalAudioMusic.MUSIC_M_MAIN.Name());
                    gotoMain();
                }

                @Override
                public void onTap() {
                    //nop
                }
            }
        );
    }

    /**
     * Offers a stone continue; with no stones, the game-over message shows directly.
     */
    private void doGameOver() {
        //セレクターの非表示
        hideSelector();

        //ストーンの数
        final int StoneNum = gStatus.getMaterial(SignalMaterial.ST_STONE);

        //ストーンがない場合は終了
        if (StoneNum <= 0) {
            doGameOverDone(true);
            return;
        }

        //セレクターを作成
        DrawableSelector s = new DrawableSelector(ctr.Window().R(), ctr.System());
        s.addValue(
                SignalMaterial.ST_STONE.Name() + "をつかう　のこり" + StoneNum + "こ",
                new DrawableSelectorListener() {
                    @Override
                    public void onTap() {
                        hideSelector();

                        //ストーンの消費
                        gStatus.setMaterial(SignalMaterial.ST_STONE, StoneNum - 1);
                        pStatus.setStone(gStatus.getMaterial(SignalMaterial.ST_STONE));

                        //コマンドの再設定
                        pCommand.reposCommand(ctr.System());

                        //キャラクターのＨＰＭＰ回復
                        gCtr.recoverCharas();

                        //アクションのリセット
                        aCtr.resetAction();

                        //タップ処理を有効化
                        disableTap = false;
                    }
                }
        );
        s.addValue(
                "つかわない",
                new DrawableSelectorListener() {
                    @Override
                    public void onTap() {
                        hideSelector();

                        //ゲームの終了
                        doGameOverDone(true);
                    }
                }
        );

        //セレクターを表示
        showSelector(s);
    }

    /**
     * Withdraw confirmation: choosing to withdraw ends the game without the game-over dialog, and
     * refusing only closes the selector.
     */
    private void doGameInterrupt() {
        //[SE]を再生
        ctr.Audio().playSound(SignalAudioSound.SE_BUTTON);

        //セレクターを作成
        DrawableSelector s = new DrawableSelector(ctr.Window().R(), ctr.System());
        s.addValue(
                "てったいする",
                new DrawableSelectorListener() {
                    @Override
                    public void onTap() {
                        hideSelector();

                        //ゲームの終了
                        doGameOverDone(false);
                    }
                }
        );
        s.addValue(
                "てったいしない",
                new DrawableSelectorListener() {
                    @Override
                    public void onTap() {
                        hideSelector();
                    }
                }
        );

        //セレクターを表示
        showSelector(s);
    }

    /**
     * With dialog true, the game-over message must be tapped before returning to main; with false,
     * the scene returns to main immediately. Character data is saved in both cases.
     */
    private void doGameOverDone(boolean dialog) {
        //キャラデータの保存
        gCtr.saveCharaData();

        if (dialog) {
            showMsg(
                    MsgUtil.generateGameOver(ctr.Window().R(), ctr.System()),
                    new DrawableMessageListener() {
                        @Override
                        public void onTapToMsgEnd() {
                            hideMsg();
                            ctr.playMusic(SignalAudioMusic.MUSIC_M_MAIN.Name());
                            gotoMain();
                        }

                        @Override
                        public void onTap() {
                            //nop
                        }
                    }
            );
        } else {
            //[BGM]を再生
            ctr.playMusic(SignalAudioMusic.MUSIC_M_MAIN.Name());

            //メイン画面へ
            gotoMain();
        }
    }

    /**
     * Three outcomes. If a turn ends, the background animates and then either the quest clears or
     * the next turn starts. If the party falls, game over opens. Otherwise the listener runs at
     * once. The listener is not called on clear or game over, so taps stay blocked.
     */
    private void doGameActionDone(final DrawableListener listener) {
        //コントローラの次ターン判定
        if (gCtr.isNextTurn()) {

            //元のポジションを生成
            final PointF orgMotionP = new PointF(0, 0);
            // Positions are copied up front so the animation targets do not follow pBg while it
            // moves. Example: width W at x 0 gives right W and left -W.
            final PointF orgP = new PointF(pBg.P().x, pBg.P().y);
            final PointF rightP = new PointF(pBg.P().x + pBg.W(), pBg.P().y);
            final PointF leftP = new PointF(pBg.P().x - pBg.W(), pBg.P().y);

            //移動アニメーションを設定
            pBg.P(orgP);
            // The first motion runs at the current position before the clear check.
            pBg.setMotion(new DrawableConstantMoveMotion(orgMotionP, 40));
            pBg.setListener(new DrawableListener() {
                @Override
                public void onMotionEnd() {
                    //ゲームの終了判定
                    if (gQuest.getSignal().Turn() <= turn) {
                        doGameClear();
                        return;
                    }

                    //移動アニメーション
                    pBg.P(orgP);
                    pBg.setMotion(new DrawableMoveMotion(orgP, rightP));
                    pBg.setListener(new DrawableListener() {
                        @Override
                        public void onMotionEnd() {
                            //移動アニメーション
                            pBg.P(rightP);
                            pBg.setMotion(new DrawableConstantMoveMotion(orgMotionP, 20));
                            pBg.setListener(new DrawableListener() {
                                @Override
                                public void onMotionEnd() {
                                    //移動アニメーション
                                    pBg.P(leftP);
                                    // After a second motion at the right edge, the background
                                    // jumps to the left and slides back to the origin, which reads
                                    // as a wrap-around scroll.
                                    pBg.setMotion(new DrawableMoveMotion(leftP, orgP));
                                    pBg.setListener(new DrawableListener() {
                                        @Override
                                        public void onMotionEnd() {
                                            // The caller's listener runs before the next turn pops
                                            // enemies, so command reset happens first.
                                            listener.onMotionEnd();
                                            doGameTurn();
                                        }
                                    });
                                }
                            });
                        }
                    });
                }
            });

        } else {
            // Game over is checked only when the turn did not end.
            if (gCtr.isGameOver()) {
                doGameOver();
            } else {
                listener.onMotionEnd();
            }
        }
    }

    /**
     * Load state of the online data: 0 pending or unused, 1 loaded, -1 failed.
     */
    private int onlineOnLoaded = 0;

    private void startOnline() {
        onlineOnLoaded = 0;

        // Only quest Q2304 loads online data; for every other quest gOnline stays null and the
        // local boss branch applies.
        if (gQuest.getSignal().Id() != SignalQuest.Q2304.Id()) {
            return;
        }

        //オンライン戦の情報を生成
        gOnline = new GameOnline(GameDatabase.loadGameDataCharas(ctr.System(), ctr.Context()), ctr.System(), ctr.Context());

        //オンライン戦の情報をロード
        ctr.load(gOnline, new LoadableListener() {
            @Override
            public void onLoadSuccess() {
                onlineOnLoaded = 1;
            }

            @Override
            public void onLoadFailed() {
                onlineOnLoaded = -1;
            }
        });
    }

    /**
     * State machine for one command. Index 0 creates actors, index 1 plays actor motions one at a
     * time, index 2 finishes the turn step, and index 3 or more idles until resetAction.
     */
    private class ActionController {

        private final GameController gameController;

        private boolean inAction = false;
        /**
         * Set while a motion plays, so update does nothing until the motion's listener clears it.
         */
        private boolean inMotion = false;
        private GameCommand actionCommand = null;
        private int actionIndex = 0;
        private int motionIndex = 0;

        public ActionController(GameController gameController) {
            this.gameController = gameController;
            resetAction();
        }

        public void startAction(GameCommand c) {
            inAction = true;
            inMotion = false;
            actionCommand = c;
            actionIndex = 0;
            motionIndex = 0;
        }

        public void resetAction() {
            inAction = false;
            inMotion = false;
            actionCommand = null;
            actionIndex = 0;
            motionIndex = 0;
        }

        public boolean isInAction() {
            return inAction;
        }

        public void update() {
            if (!isInAction()) {
                return;
            }
            if (inMotion) {
                return;
            }
            switch (actionIndex) {
                case 0:
                    //生成処理
                    gameController.actActorCreate();

                    //移動位置を初期化
                    motionIndex = 0;

                    //アクションを実行
                    actionIndex++;
                    break;
                case 1:
                    //モーション管理
                    inMotion = true;
                    // actActor returning true means a motion started and its listener will advance
                    // motionIndex. Returning false means none is left for this index. Example:
                    // with two motions, indices 0 and 1 play, and index 2 returns false.
                    if (!gameController.actActor(motionIndex, actionCommand, new DrawableListener() {
                        @Override
                        public void onMotionEnd() {
                            //モーションを実行
                            motionIndex++;
                            inMotion = false;
                        }
                    })) {
                        //アクションを実行
                        actionIndex++;
                        // Cleared here because no listener will fire when no motion started.
                        inMotion = false;
                    }
                    break;
                case 2:
                    //アクションを終了
                    doGameActionDone(new DrawableListener() {
                        @Override
                        public void onMotionEnd() {
                            pCommand.reposCommand(ctr.System());
                            resetAction();
                        }
                    });
                    // Moving to index 3 stops update from calling doGameActionDone again while its
                    // animation runs.
                    actionIndex++;
                    break;
                default:
                    break;
            }
        }
    }
}
