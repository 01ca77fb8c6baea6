/*
 * Holds a fixed table of character entries as enum constants. Each entry bundles an image file
 * name, a caption, an effect constant and a sound constant, a two-part kind with its group label,
 * rank and type codes, several int and float values, three small int arrays and a String array.
 * The constructor copies the arguments into final fields while the class initializes, and the
 * getters return those fields without further work. Three static lookups scan values() in
 * declaration order: one by id, one by the kind pair, and one that gathers rows of a given rank
 * and type and lets CalcUtil.RndInt pick one.
 */
package jp.co.lanrotra.gamedungeonquest5.signal;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.util.CalcUtil;
import jp.game.contents.common.signal.ISignalImage;

/**
 * Silences unused-member warnings and the IDE spelling inspection for the whole enum; removing it
 * changes only the warnings the build reports, not behaviour.
 */
@SuppressWarnings({"unused", "SpellCheckingInspection"})
public enum SignalEnemy implements ISignalImage {
    // Each constant passes 23 arguments in constructor order: id, image file name, caption,
    // effect, sound, kind pair, kind label, rank, type, EXP, COIN, POP, WEEK, the four floats VIT,
    // ATK, DEF and SPD, then CST, ACC, DCC, SCC, BCC and EM. Traced for C1001 this gives ID 1001,
    // NAME "c1001.png", RANK 1, TYPE 2, EXP 1, COIN 1, POP 25, WEEK 5, VIT 60.0f, ATK 10.0f, DEF
    // 12.0f, SPD 2.0f, CST 5 and SCC 513. A row with arguments out of this order still compiles
    // wherever the types line up.
    C1001(1001, "c1001.png", "ゲル", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{10, 1}, "スライム", 1, 2, 1, 1, 25, 5, 60, 10, 12, 2, 5, new int[]{0, 0}, new int[]{256, 0, 128, 0}, 513, new int[]{512, 0}, new String[]{"もり6", "じゅかい6", "どくぬま9", "ダンジョン6", "どうくつ9", "はかば9", "とう3", "いせき6"}),
    C1002(1002, "c1002.png", "ゲルマン", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{10, 1}, "スライム", 2, 2, 2, 2, 25, 5, 60, 15, 17, 2, 5, new int[]{0, 0}, new int[]{256, 0, 128, 0}, 513, new int[]{512, 0}, new String[]{"もり6", "じゅかい6", "どくぬま9", "ダンジョン6", "どうくつ9", "はかば9", "とう3", "いせき6"}),
    C1003(1003, "c1003.png", "ゲルキング", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{10, 1}, "スライム", 3, 2, 3, 3, 25, 5, 100, 15, 17, 2, 5, new int[]{0, 0}, new int[]{256, 0, 128, 0}, 513, new int[]{516, 0}, new String[]{"もり6", "じゅかい6", "どくぬま9", "ダンジョン6", "どうくつ9", "はかば9", "とう3", "いせき6"}),
    C1004(1004, "c1004.png", "プルン", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{10, 2}, "スライム", 1, 1, 1, 1, 25, 4, 24, 10, 17, 2, 5, new int[]{0, 0}, new int[]{256, 0, 0, 0}, 576, new int[]{0, 0}, new String[]{"どくぬま6", "はし3", "すなはま3", "うみ6", "しんかい3", "ダンジョン6", "どうくつ9", "はかば9", "とう6", "いせき3", "しんでん6"}),
    C1005(1005, "c1005.png", "プルンマン", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{10, 2}, "スライム", 2, 1, 2, 2, 25, 4, 24, 10, 27, 2, 5, new int[]{0, 0}, new int[]{256, 0, 0, 0}, 576, new int[]{0, 0}, new String[]{"どくぬま6", "はし3", "すなはま3", "うみ6", "しんかい3", "ダンジョン6", "どうくつ9", "はかば9", "とう6", "いせき3", "しんでん6"}),
    C1006(1006, "c1006.png", "プルンキング", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{10, 2}, "スライム", 3, 1, 3, 3, 25, 4, 64, 10, 27, 2, 5, new int[]{0, 0}, new int[]{256, 0, 0, 0}, 576, new int[]{4, 0}, new String[]{"どくぬま6", "はし3", "すなはま3", "うみ6", "しんかい3", "ダンジョン6", "どうくつ9", "はかば9", "とう6", "いせき3", "しんでん6"}),
    C1007(1007, "c1007.png", "マグマン", SignalEffectModel.E_FIRE, SignalAudioSound.SE_E_FIRE, new int[]{10, 3}, "スライム", 1, 0, 1, 1, 25, 3, 34, 18, 9, 3, 5, new int[]{128, 0}, new int[]{384, 0, 64, 0}, 768, new int[]{0, 0}, new String[]{"やま3", "かざん9", "ダンジョン3", "どうくつ3", "いせき3"}),
    C1008(1008, "c1008.png", "マグマンマン", SignalEffectModel.E_FIRE, SignalAudioSound.SE_E_FIRE, new int[]{10, 3}, "スライム", 2, 0, 2, 2, 25, 3, 34, 28, 9, 3, 5, new int[]{128, 0}, new int[]{384, 0, 64, 0}, 768, new int[]{0, 0}, new String[]{"やま3", "かざん9", "ダンジョン3", "どうくつ3", "いせき3"}),
    C1009(1009, "c1009.png", "マグマキング", SignalEffectModel.E_FIRE, SignalAudioSound.SE_E_FIRE, new int[]{10, 3}, "スライム", 3, 0, 3, 3, 25, 3, 74, 28, 9, 3, 5, new int[]{128, 0}, new int[]{384, 0, 64, 0}, 768, new int[]{4, 0}, new String[]{"やま3", "かざん9", "ダンジョン3", "どうくつ3", "いせき3"}),
    C1010(1010, "c1010.png", "メタルン", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{10, 4}, "スライム", 1, 1, 10, 30, 1, 1, 36, 15, 15, 10, 4, new int[]{0, 0}, new int[]{474, 0, 0, 0}, 224, new int[]{130, 32}, new String[]{"そうげん1", "もり1", "じゅかい1", "やま1", "かざん1", "あれち1", "さばく1", "どくぬま1", "せつげん1", "しろいもり1", "はし1", "すなはま1", "うみ1", "しんかい1", "そら1", "ダンジョン1", "どうくつ1", "はかば1", "こおりのどうくつ1", "とう1", "いせき1", "しんでん1"}),
    C1011(1011, "c1011.png", "メタルンマン", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{10, 4}, "スライム", 2, 1, 80, 120, 1, 1, 36, 20, 20, 10, 4, new int[]{0, 0}, new int[]{474, 0, 0, 0}, 508, new int[]{138, 32}, new String[]{"そうげん1", "もり1", "じゅかい1", "やま1", "かざん1", "あれち1", "さばく1", "どくぬま1", "せつげん1", "しろいもり1", "はし1", "すなはま1", "うみ1", "しんかい1", "そら1", "ダンジョン1", "どうくつ1", "はかば1", "こおりのどうくつ1", "とう1", "いせき1", "しんでん1"}),
    C1012(1012, "c1012.png", "メタルンキング", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{10, 4}, "スライム", 3, 1, 270, 270, 1, 1, 36, 25, 25, 10, 4, new int[]{0, 0}, new int[]{474, 0, 0, 0}, 224, new int[]{6, 544}, new String[]{"そうげん1", "もり1", "じゅかい1", "やま1", "かざん1", "あれち1", "さばく1", "どくぬま1", "せつげん1", "しろいもり1", "はし1", "すなはま1", "うみ1", "しんかい1", "そら1", "ダンジョン1", "どうくつ1", "はかば1", "こおりのどうくつ1", "とう1", "いせき1", "しんでん1"}),
    C1101(1101, "c1101.png", "アント", SignalEffectModel.E_TUSK, SignalAudioSound.SE_E_PIK, new int[]{11, 1}, "ビートル", 1, 2, 1, 1, 25, 7, 24, 9, 6, 8, 6, new int[]{0, 0}, new int[]{0, 0, 0, 0}, 48, new int[]{128, 0}, new String[]{"もり9", "じゅかい9", "やま6", "あれち6", "さばく6", "どうくつ3"}),
    C1102(1102, "c1102.png", "キラーアント", SignalEffectModel.E_TUSK, SignalAudioSound.SE_E_PIK, new int[]{11, 1}, "ビートル", 2, 0, 2, 2, 25, 3, 24, 19, 6, 8, 6, new int[]{0, 0}, new int[]{0, 0, 0, 0}, 48, new int[]{128, 256}, new String[]{"もり9", "じゅかい9", "やま6", "あれち6", "さばく6", "どうくつ3"}),
    C1103(1103, "c1103.png", "スパイダー", SignalEffectModel.E_TUSK, SignalAudioSound.SE_E_PIK, new int[]{11, 2}, "ビートル", 1, 2, 1, 1, 25, 7, 40, 11, 11, 6, 5, new int[]{0, 0}, new int[]{0, 0, 0, 0}, 5, new int[]{0, 0}, new String[]{"もり6", "じゅかい6", "あれち3", "さばく6", "どくぬま6", "ダンジョン3", "どうくつ6", "はかば6", "いせき3"}),
    C1104(1104, "c1104.png", "ポイズンスパイダー", SignalEffectModel.E_TUSK, SignalAudioSound.SE_E_PIK, new int[]{11, 2}, "ビートル", 2, 1, 2, 2, 25, 5, 40, 11, 11, 6, 6, new int[]{0, 0}, new int[]{0, 0, 0, 0}, 5, new int[]{512, 128}, new String[]{"もり6", "じゅかい6", "あれち3", "さばく6", "どくぬま6", "ダンジョン3", "どうくつ6", "はかば6", "いせき3"}),
    C1105(1105, "c1105.png", "ドラゴンフライ", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{11, 3}, "ビートル", 1, 2, 1, 1, 25, 1, 34, 8, 5, 7, 6, new int[]{0, 0}, new int[]{0, 0, 0, 0}, 40, new int[]{64, 64}, new String[]{"そうげん3", "もり3", "じゅかい3", "やま9", "かざん6", "あれち6", "さばく3", "そら3"}),
    C1106(1106, "c1106.png", "ファイアフライ", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{11, 3}, "ビートル", 2, 0, 2, 2, 25, 3, 34, 18, 8, 7, 6, new int[]{128, 0}, new int[]{128, 0, 64, 0}, 40, new int[]{64, 128}, new String[]{"そうげん3", "もり3", "じゅかい3", "やま9", "かざん6", "あれち6", "さばく3", "そら3"}),
    C1107(1107, "c1107.png", "スコーピオン", SignalEffectModel.E_PIK, SignalAudioSound.SE_E_PIK, new int[]{11, 4}, "ビートル", 1, 0, 1, 1, 25, 7, 24, 15, 16, 4, 5, new int[]{0, 0}, new int[]{0, 0, 256, 0}, 192, new int[]{0, 0}, new String[]{"もり3", "やま3", "かざん3", "あれち3", "さばく9", "どくぬま6", "はかば3", "いせき6"}),
    C1108(1108, "c1108.png", "ベノムスコーピオン", SignalEffectModel.E_PIK, SignalAudioSound.SE_E_PIK, new int[]{11, 4}, "ビートル", 2, 1, 2, 2, 25, 5, 24, 25, 16, 4, 5, new int[]{0, 0}, new int[]{0, 0, 256, 0}, 192, new int[]{512, 0}, new String[]{"もり3", "やま3", "かざん3", "あれち3", "さばく9", "どくぬま6", "はかば3", "いせき6"}),
    C1201(1201, "c1201.png", "キノコモンスター", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{12, 1}, "プラント", 1, 2, 1, 1, 25, 7, 54, 5, 8, 5, 6, new int[]{0, 0}, new int[]{0, 0, 128, 0}, 18, new int[]{288, 0}, new String[]{"そうげん3", "もり6", "じゅかい9", "やま3", "しろいもり3"}),
    C1202(1202, "c1202.png", "マンドラゴラ", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{12, 1}, "プラント", 2, 2, 2, 2, 25, 2, 54, 10, 13, 5, 6, new int[]{2, 0}, new int[]{0, 0, 128, 0}, 18, new int[]{256, 64}, new String[]{"そうげん3", "もり6", "じゅかい9", "やま3", "しろいもり3"}),
    C1203(1203, "c1203.png", "トレント", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{12, 2}, "プラント", 1, 2, 1, 1, 25, 2, 86, 8, 8, 3, 5, new int[]{2, 0}, new int[]{0, 0, 128, 0}, 640, new int[]{0, 0}, new String[]{"もり9", "じゅかい3", "やま3", "どくぬま3", "しろいもり3"}),
    C1204(1204, "c1204.png", "デッドツリー", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{12, 2}, "プラント", 2, 1, 2, 2, 25, 6, 86, 21, 8, 3, 5, new int[]{0, 8}, new int[]{8, 0, 144, 0}, 257, new int[]{0, 0}, new String[]{"もり9", "じゅかい3", "やま3", "どくぬま3", "しろいもり3"}),
    C1205(1205, "c1205.png", "スタンプ", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{12, 3}, "プラント", 1, 2, 1, 1, 25, 7, 46, 12, 9, 5, 5, new int[]{0, 0}, new int[]{0, 0, 0, 0}, 264, new int[]{0, 0}, new String[]{"もり9", "じゅかい3", "やま3", "どくぬま3", "しろいもり3"}),
    C1206(1206, "c1206.png", "マッドアップル", SignalEffectModel.E_TUSK, SignalAudioSound.SE_E_PIK, new int[]{12, 3}, "プラント", 2, 0, 2, 2, 25, 7, 46, 17, 14, 5, 5, new int[]{8, 0}, new int[]{0, 0, 0, 0}, 257, new int[]{0, 0}, new String[]{"もり6", "じゅかい6", "どくぬま3", "しろいもり6", "すなはま3", "とう3"}),
    C1207(1207, "c1207.png", "ベノムアップル", SignalEffectModel.E_TUSK, SignalAudioSound.SE_E_PIK, new int[]{12, 3}, "プラント", 2, 1, 2, 2, 25, 5, 46, 12, 9, 5, 6, new int[]{0, 0}, new int[]{0, 0, 0, 0}, 257, new int[]{512, 128}, new String[]{"もり6", "じゅかい6", "どくぬま3", "しろいもり6", "すなはま3", "とう3"}),
    C1208(1208, "c1208.png", "エント", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{12, 2}, "プラント", 3, 1, 3, 3, 1, 2, 122, 16, 16, 1, 6, new int[]{2, 0}, new int[]{2, 0, 128, 0}, 514, new int[]{288, 512}, new String[]{"もり9", "じゅかい3", "やま3", "どくぬま3", "しろいもり3"}),
    C1301(1301, "c1301.png", "サーペント", SignalEffectModel.E_TUSK, SignalAudioSound.SE_E_PIK, new int[]{13, 1}, "ビースト", 1, 1, 1, 1, 25, 4, 40, 18, 8, 6, 5, new int[]{0, 0}, new int[]{0, 0, 64, 0}, 288, new int[]{0, 0}, new String[]{"もり3", "あれち3", "さばく6", "どくぬま6", "うみ3", "どうくつ6", "はかば3", "いせき3"}),
    C1302(1302, "c1302.png", "ウルフ", SignalEffectModel.E_TUSK, SignalAudioSound.SE_E_PIK, new int[]{13, 2}, "ビースト", 1, 2, 1, 1, 25, 7, 46, 14, 6, 7, 5, new int[]{0, 0}, new int[]{0, 0, 0, 0}, 288, new int[]{0, 0}, new String[]{"そうげん9", "やま3", "あれち3", "せつげん6", "はし6"}),
    C1303(1303, "c1303.png", "スノーラビット", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{13, 3}, "ビースト", 1, 1, 1, 1, 25, 2, 22, 6, 9, 9, 6, new int[]{82, 0}, new int[]{0, 0, 0, 0}, 33, new int[]{128, 0}, new String[]{"じゅかい3", "せつげん6", "しろいもり9", "こおりのどうくつ3"}),
    C1304(1304, "c1304.png", "リザード", SignalEffectModel.E_TUSK, SignalAudioSound.SE_E_PIK, new int[]{13, 4}, "ビースト", 1, 0, 1, 1, 25, 7, 24, 17, 14, 4, 5, new int[]{0, 0}, new int[]{0, 0, 64, 0}, 320, new int[]{0, 0}, new String[]{"もり3", "あれち3", "さばく6", "どくぬま6", "うみ3", "どうくつ6", "はかば3", "いせき3"}),
    C1305(1305, "c1305.png", "ナーガ", SignalEffectModel.E_SLICE, SignalAudioSound.SE_E_SLICE, new int[]{13, 4}, "ビースト", 2, 0, 2, 2, 25, 6, 38, 20, 6, 7, 6, new int[]{0, 0}, new int[]{0, 0, 64, 0}, 288, new int[]{512, 256}, new String[]{"もり3", "あれち3", "さばく6", "どくぬま6", "うみ3", "どうくつ6", "はかば3", "いせき3"}),
    C1306(1306, "c1306.png", "コボルト", SignalEffectModel.E_PIK, SignalAudioSound.SE_E_PIK, new int[]{13, 5}, "ビースト", 1, 0, 1, 1, 25, 7, 40, 11, 11, 6, 5, new int[]{0, 0}, new int[]{0, 0, 0, 0}, 80, new int[]{0, 0}, new String[]{"そうげん9", "やま3", "あれち3", "せつげん6", "はし6"}),
    C1307(1307, "c1307.png", "プリンス", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{13, 5}, "ビースト", 2, 0, 2, 2, 25, 1, 50, 15, 18, 5, 5, new int[]{16, 0}, new int[]{16, 0, 8, 0}, 80, new int[]{18, 512}, new String[]{"そうげん9", "やま3", "あれち3", "せつげん6", "はし6"}),
    C1308(1308, "c1308.png", "ホワイトベア", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{13, 6}, "ビースト", 2, 1, 2, 2, 25, 7, 96, 16, 16, 4, 4, new int[]{0, 0}, new int[]{64, 0, 128, 0}, 768, new int[]{0, 0}, new String[]{"じゅかい3", "せつげん6", "しろいもり9", "こおりのどうくつ3"}),
    C1309(1309, "c1309.png", "ワイルドベア", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{13, 6}, "ビースト", 2, 2, 2, 2, 25, 4, 96, 23, 10, 4, 4, new int[]{0, 0}, new int[]{0, 0, 128, 0}, 768, new int[]{0, 0}, new String[]{"じゅかい3", "せつげん6", "しろいもり9", "こおりのどうくつ3"}),
    C1310(1310, "c1310.png", "ペギン", SignalEffectModel.E_PIK, SignalAudioSound.SE_E_PIK, new int[]{13, 7}, "ビースト", 2, 1, 2, 2, 25, 4, 48, 12, 12, 4, 6, new int[]{64, 0}, new int[]{64, 0, 128, 0}, 136, new int[]{128, 0}, new String[]{"せつげん1", "うみ1", "しんかい3", "こおりのどうくつ3"}),
    C1311(1311, "c1311.png", "ウルフナイト", SignalEffectModel.E_CUT, SignalAudioSound.SE_E_CUT, new int[]{13, 5}, "ビースト", 3, 1, 3, 3, 5, 2, 96, 19, 27, 4, 5, new int[]{0, 0}, new int[]{0, 0, 200, 0}, 52, new int[]{0, 0}, new String[]{"そうげん9", "やま3", "あれち3", "せつげん6", "はし6"}),
    C1401(1401, "c1401.png", "バット", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{14, 1}, "フライ", 1, 2, 1, 1, 25, 6, 20, 8, 8, 8, 6, new int[]{0, 0}, new int[]{0, 0, 0, 0}, 48, new int[]{192, 0}, new String[]{"ダンジョン6", "どうくつ6", "はかば3", "こおりのどうくつ3", "とう3", "いせき3", "しんでん3"}),
    C1402(1402, "c1402.png", "クロウ", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{14, 2}, "フライ", 1, 0, 1, 1, 25, 6, 36, 13, 9, 8, 5, new int[]{0, 0}, new int[]{0, 0, 0, 0}, 48, new int[]{64, 0}, new String[]{"そうげん6", "やま6", "かざん3", "あれち6", "さばく3", "はし3"}),
    C1403(1403, "c1403.png", "イビルアイ", SignalEffectModel.E_EVIL, SignalAudioSound.SE_E_EVIL, new int[]{14, 3}, "フライ", 2, 1, 2, 2, 25, 6, 24, 25, 4, 6, 6, new int[]{8, 0}, new int[]{8, 0, 16, 0}, 33, new int[]{64, 256}, new String[]{"ダンジョン6", "とう3", "いせき3", "しんでん6"}),
    C1404(1404, "c1404.png", "ポイズンバット", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{14, 1}, "フライ", 1, 2, 1, 1, 25, 5, 28, 12, 12, 8, 5, new int[]{0, 0}, new int[]{0, 0, 0, 0}, 48, new int[]{704, 0}, new String[]{"ダンジョン6", "どうくつ6", "はかば3", "こおりのどうくつ3", "とう3", "いせき3", "しんでん3"}),
    C1405(1405, "c1405.png", "ヴァンパイアバット", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{14, 1}, "フライ", 2, 0, 2, 2, 25, 6, 76, 17, 19, 8, 4, new int[]{2, 0}, new int[]{0, 0, 16, 0}, 544, new int[]{448, 0}, new String[]{"ダンジョン6", "どうくつ6", "はかば3", "こおりのどうくつ3", "とう3", "いせき3", "しんでん3"}),
    C1501(1501, "c1501.png", "アーマー", SignalEffectModel.E_CUT, SignalAudioSound.SE_E_CUT, new int[]{15, 1}, "アルカナ", 1, 1, 1, 1, 25, 2, 42, 8, 19, 3, 5, new int[]{0, 0}, new int[]{0, 0, 256, 0}, 136, new int[]{0, 0}, new String[]{"そら1", "ダンジョン3", "こおりのどうくつ3", "とう6", "いせき3", "しんでん6"}),
    C1502(1502, "c1502.png", "アイスアーマー", SignalEffectModel.E_CUT, SignalAudioSound.SE_E_CUT, new int[]{15, 1}, "アルカナ", 1, 1, 1, 1, 25, 2, 42, 8, 22, 3, 5, new int[]{0, 0}, new int[]{64, 0, 384, 0}, 136, new int[]{0, 0}, new String[]{"そら1", "ダンジョン3", "こおりのどうくつ3", "とう6", "いせき3", "しんでん6"}),
    C1503(1503, "c1503.png", "カース", SignalEffectModel.E_EVIL, SignalAudioSound.SE_E_EVIL, new int[]{15, 2}, "アルカナ", 1, 1, 1, 1, 25, 6, 58, 13, 19, 1, 4, new int[]{8, 0}, new int[]{264, 0, 16, 0}, 129, new int[]{0, 0}, new String[]{"どくぬま6", "しんかい3", "どうくつ3", "はかば6", "いせき6"}),
    C1504(1504, "c1504.png", "パペット", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{15, 3}, "アルカナ", 1, 0, 1, 1, 25, 7, 48, 10, 15, 4, 5, new int[]{0, 0}, new int[]{0, 0, 2, 0}, 132, new int[]{0, 0}, new String[]{"はし6", "ダンジョン6", "いせき6"}),
    C1505(1505, "c1505.png", "ミスリルパペット", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{15, 3}, "アルカナ", 2, 1, 2, 2, 25, 2, 48, 12, 23, 4, 5, new int[]{0, 0}, new int[]{0, 0, 2, 0}, 132, new int[]{0, 0}, new String[]{"はし6", "ダンジョン6", "いせき6"}),
    C1506(1506, "c1506.png", "ゴーレム", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{15, 4}, "アルカナ", 1, 0, 1, 1, 25, 7, 52, 12, 21, 2, 4, new int[]{256, 0}, new int[]{192, 0, 256, 0}, 192, new int[]{0, 0}, new String[]{"かざん6", "さばく3", "どうくつ3", "とう3", "いせき3"}),
    C1507(1507, "c1507.png", "ミスリルゴーレム", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{15, 4}, "アルカナ", 2, 2, 2, 2, 25, 2, 52, 14, 29, 2, 4, new int[]{256, 0}, new int[]{192, 0, 256, 0}, 192, new int[]{0, 0}, new String[]{"かざん6", "さばく3", "どうくつ3", "とう3", "いせき3"}),
    C1508(1508, "c1508.png", "サクリファイス", SignalEffectModel.E_EVIL, SignalAudioSound.SE_E_EVIL, new int[]{15, 2}, "アルカナ", 2, 1, 2, 2, 25, 6, 58, 23, 19, 1, 4, new int[]{8, 0}, new int[]{264, 0, 16, 0}, 260, new int[]{0, 0}, new String[]{"どくぬま6", "しんかい3", "どうくつ3", "はかば6", "いせき6"}),
    C1509(1509, "c1509.png", "ミミック", SignalEffectModel.E_TUSK, SignalAudioSound.SE_E_PIK, new int[]{15, 5}, "アルカナ", 2, 0, 2, 2, 25, 2, 32, 24, 11, 4, 5, new int[]{2, 0}, new int[]{0, 0, 0, 0}, 264, new int[]{6, 0}, new String[]{"かざん3", "ダンジョン6", "どうくつ3", "とう6", "いせき3"}),
    C1510(1510, "c1510.png", "ゴールドアーマー", SignalEffectModel.E_CUT, SignalAudioSound.SE_E_CUT, new int[]{15, 1}, "アルカナ", 1, 2, 1, 1, 25, 1, 46, 9, 15, 3, 5, new int[]{16, 0}, new int[]{24, 0, 256, 0}, 68, new int[]{16, 512}, new String[]{"かざん3", "ダンジョン6", "どうくつ3", "とう6", "いせき3"}),
    C1511(1511, "c1511.png", "アダマントゴーレム", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{15, 4}, "アルカナ", 3, 1, 3, 3, 5, 6, 60, 10, 40, 2, 5, new int[]{256, 0}, new int[]{192, 0, 258, 0}, 192, new int[]{0, 0}, new String[]{"かざん6", "さばく3", "どうくつ3", "とう3", "いせき3"}),
    C1512(1512, "c1512.png", "リヴェンジャー", SignalEffectModel.E_SLICE, SignalAudioSound.SE_E_SLICE, new int[]{15, 4}, "アルカナ", 3, 0, 3, 3, 1, 6, 44, 38, 10, 8, 6, new int[]{0, 0}, new int[]{8, 0, 16, 0}, 60, new int[]{1, 64}, new String[]{"どくぬま6", "しんかい3", "どうくつ3", "はかば6", "いせき6"}),
    C1601(1601, "c1601.png", "デビルアイ", SignalEffectModel.E_EVIL, SignalAudioSound.SE_E_EVIL, new int[]{16, 1}, "ダーク", 1, 1, 1, 1, 25, 6, 30, 11, 7, 5, 6, new int[]{8, 0}, new int[]{8, 0, 16, 0}, 257, new int[]{769, 256}, new String[]{"ダンジョン6", "とう3", "いせき3", "しんでん6"}),
    C1602(1602, "c1602.png", "ゴースト", SignalEffectModel.E_MANA, SignalAudioSound.SE_E_MANA, new int[]{16, 2}, "ダーク", 1, 0, 1, 1, 25, 2, 24, 11, 8, 6, 6, new int[]{2, 0}, new int[]{8, 0, 16, 0}, 9, new int[]{65, 64}, new String[]{"もり1", "じゅかい1", "やま1", "かざん1", "さばく1", "どくぬま1", "しろいもり1", "しんかい1", "ダンジョン1", "どうくつ1", "はかば1", "こおりのどうくつ1", "とう1", "いせき1", "しんでん1"}),
    C1603(1603, "c1603.png", "ソウル", SignalEffectModel.E_FIRE, SignalAudioSound.SE_E_FIRE, new int[]{16, 3}, "ダーク", 1, 1, 1, 1, 25, 2, 16, 8, 13, 6, 6, new int[]{2, 0}, new int[]{2, 0, 128, 0}, 9, new int[]{64, 64}, new String[]{"もり1", "じゅかい1", "やま1", "かざん1", "さばく1", "どくぬま1", "しろいもり1", "しんかい1", "ダンジョン1", "どうくつ1", "はかば1", "こおりのどうくつ1", "とう1", "いせき1", "しんでん1"}),
    C1604(1604, "c1604.png", "シャドウ", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{16, 4}, "ダーク", 2, 0, 2, 2, 25, 6, 56, 16, 16, 4, 5, new int[]{8, 0}, new int[]{8, 0, 16, 0}, 129, new int[]{1, 0}, new String[]{"ダンジョン3", "とう3", "いせき6", "しんでん6"}),
    C1605(1605, "c1605.png", "マウス", SignalEffectModel.E_TUSK, SignalAudioSound.SE_E_PIK, new int[]{16, 5}, "ダーク", 1, 0, 1, 1, 25, 6, 20, 15, 5, 6, 6, new int[]{0, 0}, new int[]{8, 0, 16, 0}, 17, new int[]{257, 256}, new String[]{"ダンジョン6", "とう3", "いせき3", "しんでん6"}),
    C1606(1606, "c1606.png", "ゾンビ", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{16, 6}, "ダーク", 1, 0, 1, 1, 25, 5, 146, 14, 2, 1, 4, new int[]{0, 0}, new int[]{0, 0, 144, 0}, 264, new int[]{0, 0}, new String[]{"もり3", "かざん3", "さばく3", "どくぬま6", "しろいもり3", "しんかい3", "ダンジョン3", "どうくつ3", "はかば9", "こおりのどうくつ3", "とう3", "いせき6"}),
    C1607(1607, "c1607.png", "グレートゾンビ", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{16, 6}, "ダーク", 2, 2, 2, 2, 25, 5, 158, 21, 2, 1, 4, new int[]{0, 0}, new int[]{0, 0, 144, 0}, 768, new int[]{0, 0}, new String[]{"もり3", "かざん3", "さばく3", "どくぬま6", "しろいもり3", "しんかい3", "ダンジョン3", "どうくつ3", "はかば9", "こおりのどうくつ3", "とう3", "いせき6"}),
    C1608(1608, "c1608.png", "レイス", SignalEffectModel.E_EVIL, SignalAudioSound.SE_E_EVIL, new int[]{16, 2}, "ダーク", 2, 1, 2, 2, 25, 2, 26, 10, 19, 5, 6, new int[]{2, 0}, new int[]{8, 0, 16, 0}, 130, new int[]{97, 64}, new String[]{"もり1", "じゅかい1", "やま1", "かざん1", "さばく1", "どくぬま1", "しろいもり1", "しんかい1", "ダンジョン1", "どうくつ1", "はかば1", "こおりのどうくつ1", "とう1", "いせき1", "しんでん1"}),
    C1609(1609, "c1609.png", "サレコウベ", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{16, 7}, "ダーク", 1, 2, 1, 1, 25, 6, 30, 17, 15, 5, 5, new int[]{8, 0}, new int[]{8, 0, 272, 0}, 136, new int[]{0, 0}, new String[]{"もり3", "かざん3", "さばく3", "どくぬま3", "しろいもり6", "ダンジョン3", "どうくつ6", "はかば6", "こおりのどうくつ6", "とう3", "いせき3"}),
    C1610(1610, "c1610.png", "リッチ", SignalEffectModel.E_SLICE, SignalAudioSound.SE_E_SLICE, new int[]{16, 2}, "ダーク", 3, 2, 3, 3, 25, 6, 54, 17, 15, 5, 6, new int[]{8, 0}, new int[]{8, 0, 16, 0}, 9, new int[]{769, 256}, new String[]{"もり1", "じゅかい1", "やま1", "かざん1", "さばく1", "どくぬま1", "しろいもり1", "しんかい1", "ダンジョン1", "どうくつ1", "はかば1", "こおりのどうくつ1", "とう1", "いせき1", "しんでん1"}),
    C1611(1611, "c1611.png", "スケルトン", SignalEffectModel.E_CUT, SignalAudioSound.SE_E_CUT, new int[]{16, 7}, "ダーク", 2, 0, 2, 2, 25, 6, 62, 30, 8, 5, 5, new int[]{0, 0}, new int[]{8, 0, 400, 0}, 20, new int[]{0, 0}, new String[]{"もり3", "かざん3", "さばく3", "どくぬま3", "しろいもり6", "ダンジョン3", "どうくつ6", "はかば6", "こおりのどうくつ6", "とう3", "いせき3"}),
    C1701(1701, "c1701.png", "クラブ", SignalEffectModel.E_CUT, SignalAudioSound.SE_E_CUT, new int[]{17, 1}, "アクア", 1, 1, 1, 1, 25, 4, 22, 10, 20, 5, 5, new int[]{0, 0}, new int[]{64, 0, 256, 0}, 192, new int[]{0, 0}, new String[]{"はし3", "すなはま9", "うみ3", "しんかい3"}),
    C1702(1702, "c1702.png", "オクトパス", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{17, 2}, "アクア", 2, 0, 2, 2, 25, 4, 90, 23, 10, 3, 4, new int[]{256, 0}, new int[]{320, 0, 128, 0}, 12, new int[]{0, 0}, new String[]{"はし1", "すなはま1", "うみ3", "しんかい6"}),
    C1703(1703, "c1703.png", "クラーケン", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{17, 3}, "アクア", 3, 2, 3, 3, 25, 4, 112, 19, 18, 4, 4, new int[]{256, 0}, new int[]{320, 0, 128, 0}, 516, new int[]{0, 0}, new String[]{"はし1", "すなはま1", "うみ3", "しんかい6"}),
    C1704(1704, "c1704.png", "シャーク", SignalEffectModel.E_TUSK, SignalAudioSound.SE_E_PIK, new int[]{17, 4}, "アクア", 2, 1, 2, 2, 25, 4, 40, 32, 10, 6, 4, new int[]{0, 0}, new int[]{0, 0, 0, 0}, 264, new int[]{0, 0}, new String[]{"うみ9", "しんかい3"}),
    C1705(1705, "c1705.png", "フロッグ", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{17, 5}, "アクア", 1, 2, 1, 1, 25, 5, 38, 11, 11, 5, 5, new int[]{64, 0}, new int[]{64, 0, 0, 0}, 272, new int[]{0, 0}, new String[]{"はし3", "すなはま9", "うみ3", "しんかい3"}),
    C1706(1706, "c1706.png", "マーマン", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{17, 6}, "アクア", 1, 1, 1, 1, 25, 4, 38, 10, 13, 5, 5, new int[]{256, 0}, new int[]{0, 0, 0, 0}, 768, new int[]{0, 0}, new String[]{"すなはま3", "うみ6", "しんかい6"}),
    C1707(1707, "c1707.png", "レッドマーマン", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{17, 6}, "アクア", 2, 0, 2, 2, 25, 4, 38, 13, 10, 5, 6, new int[]{256, 0}, new int[]{0, 0, 0, 0}, 768, new int[]{0, 128}, new String[]{"すなはま3", "うみ6", "しんかい6"}),
    C1708(1708, "c1708.png", "ニュクス", SignalEffectModel.E_SLICE, SignalAudioSound.SE_E_SLICE, new int[]{17, 7}, "アクア", 2, 2, 2, 2, 25, 4, 36, 16, 4, 6, 6, new int[]{74, 0}, new int[]{82, 0, 0, 0}, 258, new int[]{32, 128}, new String[]{"うみ3", "しんかい3", "そら1", "しんでん3"}),
    C1709(1709, "c1709.png", "ポセイドン", SignalEffectModel.E_THUNDER, SignalAudioSound.SE_E_THUNDER, new int[]{17, 8}, "アクア", 3, 1, 3, 3, 25, 4, 80, 10, 15, 4, 6, new int[]{82, 0}, new int[]{66, 0, 8, 0}, 992, new int[]{4, 512}, new String[]{"うみ3", "しんかい3", "そら1", "しんでん3"}),
    C1801(1801, "c1801.png", "モスドラゴン", SignalEffectModel.E_TUSK, SignalAudioSound.SE_E_PIK, new int[]{18, 1}, "ドラゴン", 2, 2, 2, 2, 25, 5, 106, 10, 10, 5, 5, new int[]{0, 0}, new int[]{0, 0, 128, 0}, 897, new int[]{512, 0}, new String[]{"じゅかい3", "どくぬま6", "はし3", "そら3", "どうくつ3", "いせき3"}),
    C1802(1802, "c1802.png", "レッドドラゴン", SignalEffectModel.E_FIRE, SignalAudioSound.SE_E_FIRE, new int[]{18, 1}, "ドラゴン", 2, 0, 2, 2, 25, 3, 90, 14, 9, 5, 5, new int[]{128, 0}, new int[]{128, 0, 64, 0}, 897, new int[]{0, 0}, new String[]{"やま3", "かざん6", "さばく3", "そら3"}),
    C1803(1803, "c1803.png", "ブルードラゴン", SignalEffectModel.E_ICE, SignalAudioSound.SE_E_ICE, new int[]{18, 1}, "ドラゴン", 2, 1, 2, 2, 25, 4, 90, 9, 14, 5, 5, new int[]{64, 0}, new int[]{64, 0, 128, 0}, 960, new int[]{0, 0}, new String[]{"せつげん3", "しろいもり3", "うみ3", "そら3", "こおりのどうくつ6"}),
    C1804(1804, "c1804.png", "せきりゅう", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{18, 2}, "ドラゴン", 3, 0, 3, 3, 25, 3, 82, 29, 5, 7, 5, new int[]{128, 0}, new int[]{128, 0, 64, 0}, 897, new int[]{8, 0}, new String[]{"やま3", "かざん6", "さばく3", "そら3"}),
    C1805(1805, "c1805.png", "せいりゅう", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{18, 2}, "ドラゴン", 3, 1, 3, 3, 25, 4, 82, 17, 17, 7, 5, new int[]{64, 0}, new int[]{64, 0, 128, 0}, 960, new int[]{8, 0}, new String[]{"せつげん3", "しろいもり3", "うみ3", "そら3", "こおりのどうくつ6"}),
    C1806(1806, "c1806.png", "おうりゅう", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{18, 2}, "ドラゴン", 3, 2, 3, 3, 25, 1, 82, 22, 12, 7, 5, new int[]{16, 0}, new int[]{16, 0, 8, 0}, 898, new int[]{8, 64}, new String[]{"じゅかい3", "どくぬま6", "はし3", "そら3", "どうくつ3", "いせき3"}),
    C1807(1807, "c1807.png", "ドラゴ", SignalEffectModel.E_TUSK, SignalAudioSound.SE_E_PIK, new int[]{18, 1}, "ドラゴン", 1, 2, 1, 1, 25, 7, 46, 10, 20, 5, 4, new int[]{0, 0}, new int[]{256, 0, 0, 0}, 960, new int[]{0, 0}, new String[]{"じゅかい3", "どくぬま6", "はし3", "そら3", "どうくつ3", "いせき3"}),
    C1901(1901, "c1901.png", "インプ", SignalEffectModel.E_PIK, SignalAudioSound.SE_E_PIK, new int[]{19, 1}, "デビル", 1, 1, 1, 1, 25, 6, 28, 11, 6, 6, 6, new int[]{10, 0}, new int[]{10, 0, 16, 0}, 33, new int[]{132, 0}, new String[]{"ダンジョン6", "とう3", "いせき3", "しんでん6"}),
    C1902(1902, "c1902.png", "ガーゴイル", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{19, 1}, "デビル", 2, 1, 2, 2, 25, 6, 56, 18, 12, 6, 5, new int[]{10, 0}, new int[]{10, 0, 16, 0}, 33, new int[]{64, 64}, new String[]{"ダンジョン6", "とう3", "いせき3", "しんでん6"}),
    C1903(1903, "c1903.png", "バーバリアン", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{19, 2}, "デビル", 1, 0, 1, 1, 25, 3, 90, 23, 2, 3, 4, new int[]{256, 0}, new int[]{0, 0, 64, 0}, 776, new int[]{0, 0}, new String[]{"そうげん3", "もり3", "やま6", "あれち3", "さばく3", "せつげん6", "しろいもり3", "はし3"}),
    C1904(1904, "c1904.png", "オーガ", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{19, 2}, "デビル", 2, 0, 2, 2, 25, 3, 114, 28, 2, 1, 4, new int[]{256, 0}, new int[]{0, 0, 64, 0}, 776, new int[]{0, 256}, new String[]{"そうげん3", "もり3", "やま6", "あれち3", "さばく3", "せつげん6", "しろいもり3", "はし3"}),
    C1905(1905, "c1905.png", "デス", SignalEffectModel.E_EVIL, SignalAudioSound.SE_E_EVIL, new int[]{19, 3}, "デビル", 2, 1, 2, 2, 25, 6, 54, 15, 17, 5, 5, new int[]{8, 0}, new int[]{8, 0, 16, 0}, 3, new int[]{33, 256}, new String[]{"ダンジョン3", "とう3", "いせき6", "しんでん6"}),
    C1906(1906, "c1906.png", "ナイトメア", SignalEffectModel.E_EVIL, SignalAudioSound.SE_E_EVIL, new int[]{19, 3}, "デビル", 3, 2, 3, 3, 25, 6, 54, 15, 17, 5, 6, new int[]{8, 0}, new int[]{8, 0, 16, 0}, 7, new int[]{801, 256}, new String[]{"ダンジョン3", "とう3", "いせき6", "しんでん6"}),
    C1907(1907, "c1907.png", "ダークナイト", SignalEffectModel.E_CUT, SignalAudioSound.SE_E_CUT, new int[]{19, 4}, "デビル", 2, 0, 2, 2, 25, 6, 38, 14, 14, 5, 5, new int[]{0, 0}, new int[]{458, 0, 0, 0}, 328, new int[]{16, 0}, new String[]{"そら1", "ダンジョン3", "こおりのどうくつ3", "とう6", "いせき3", "しんでん6"}),
    C1908(1908, "c1908.png", "デビル", SignalEffectModel.E_FLARE, SignalAudioSound.SE_E_FLARE, new int[]{19, 1}, "デビル", 3, 2, 3, 3, 25, 6, 66, 13, 13, 5, 6, new int[]{10, 0}, new int[]{202, 0, 16, 0}, 1, new int[]{0, 768}, new String[]{"ダンジョン6", "とう3", "いせき3", "しんでん6"}),
    C1909(1909, "c1909.png", "サタンナイト", SignalEffectModel.E_CUT, SignalAudioSound.SE_E_CUT, new int[]{19, 4}, "デビル", 3, 2, 3, 3, 1, 3, 72, 22, 20, 6, 5, new int[]{130, 0}, new int[]{320, 0, 0, 0}, 328, new int[]{512, 512}, new String[]{"そら1", "ダンジョン3", "こおりのどうくつ3", "とう6", "いせき3", "しんでん6"}),
    C1910(1910, "c1910.png", "トムティットトット", SignalEffectModel.E_PIK, SignalAudioSound.SE_E_PIK, new int[]{19, 1}, "デビル", 3, 0, 3, 3, 1, 6, 54, 27, 17, 9, 6, new int[]{16, 0}, new int[]{24, 0, 128, 0}, 33, new int[]{132, 0}, new String[]{"ダンジョン6", "とう3", "いせき3", "しんでん6"}),
    C1911(1911, "c1911.png", "きしん", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{19, 2}, "デビル", 3, 0, 3, 3, 1, 4, 80, 93, 0, 4, 4, new int[]{256, 0}, new int[]{0, 0, 218, 0}, 776, new int[]{0, 256}, new String[]{"そうげん3", "もり3", "やま6", "あれち3", "さばく3", "せつげん6", "しろいもり3", "はし3"}),
    C1912(1912, "c1912.png", "カオス", SignalEffectModel.E_EVIL, SignalAudioSound.SE_E_EVIL, new int[]{19, 3}, "デビル", 3, 0, 3, 3, 1, 3, 46, 23, 23, 5, 6, new int[]{0, 0}, new int[]{0, 0, 0, 0}, 7, new int[]{801, 256}, new String[]{"ダンジョン3", "とう3", "いせき6", "しんでん6"}),
    C2001(2001, "c2001.png", "イフリート", SignalEffectModel.E_FIRE, SignalAudioSound.SE_E_FIRE, new int[]{20, 1}, "エレメント", 2, 0, 2, 2, 25, 3, 44, 13, 11, 4, 6, new int[]{130, 0}, new int[]{384, 0, 2, 0}, 264, new int[]{8, 128}, new String[]{"かざん6", "さばく3"}),
    C2002(2002, "c2002.png", "ウンディーネ", SignalEffectModel.E_WATER, SignalAudioSound.SE_E_WATER, new int[]{20, 1}, "エレメント", 2, 1, 2, 2, 25, 4, 44, 13, 11, 4, 6, new int[]{66, 0}, new int[]{320, 0, 2, 0}, 2, new int[]{40, 128}, new String[]{"すなはま3", "うみ6"}),
    C2003(2003, "c2003.png", "ジン", SignalEffectModel.E_FORCE, SignalAudioSound.SE_E_FORCE, new int[]{20, 1}, "エレメント", 2, 2, 2, 2, 25, 2, 40, 13, 11, 8, 6, new int[]{2, 0}, new int[]{256, 0, 2, 0}, 60, new int[]{8, 128}, new String[]{"じゅかい6", "せつげん3"}),
    C2004(2004, "c2004.png", "サラマンダー", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{20, 2}, "エレメント", 1, 0, 1, 1, 25, 3, 40, 14, 11, 6, 5, new int[]{128, 0}, new int[]{128, 0, 64, 0}, 264, new int[]{0, 0}, new String[]{"やま3", "かざん6", "さばく3", "そら3"}),
    C2005(2005, "c2005.png", "スピリット", SignalEffectModel.E_FIRE, SignalAudioSound.SE_E_FIRE, new int[]{20, 3}, "エレメント", 1, 0, 1, 1, 25, 3, 26, 11, 8, 5, 6, new int[]{130, 0}, new int[]{128, 0, 64, 0}, 2, new int[]{96, 128}, new String[]{"もり1", "じゅかい1", "やま1", "かざん1", "さばく1", "どくぬま1", "しろいもり1", "しんかい1", "ダンジョン1", "どうくつ1", "はかば1", "こおりのどうくつ1", "とう1", "いせき1", "しんでん1"}),
    C2006(2006, "c2006.png", "ヒトノカタチ", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{20, 4}, "エレメント", 1, 0, 1, 1, 25, 6, 38, 18, 18, 3, 5, new int[]{0, 0}, new int[]{0, 0, 336, 0}, 193, new int[]{0, 0}, new String[]{"ダンジョン3", "とう3", "いせき6", "しんでん6"}),
    C2007(2007, "c2007.png", "フェニクス", SignalEffectModel.E_FLARE, SignalAudioSound.SE_E_FLARE, new int[]{20, 5}, "エレメント", 3, 0, 3, 3, 25, 3, 86, 14, 21, 7, 5, new int[]{146, 0}, new int[]{210, 0, 8, 0}, 268, new int[]{64, 64}, new String[]{"かざん1", "うみ1", "しんでん1"}),
    C2008(2008, "c2008.png", "ふしちょう", SignalEffectModel.E_TENKEN, SignalAudioSound.SE_E_TENKEN, new int[]{20, 5}, "エレメント", 3, 1, 3, 3, 25, 4, 108, 11, 19, 6, 5, new int[]{82, 0}, new int[]{210, 0, 8, 0}, 178, new int[]{96, 64}, new String[]{"せつげん1", "しろいもり1", "こおりのどうくつ1"}),
    C2009(2009, "c2009.png", "ウィルオウィプス", SignalEffectModel.E_TENKEN, SignalAudioSound.SE_E_TENKEN, new int[]{20, 3}, "エレメント", 1, 2, 1, 1, 25, 1, 26, 7, 11, 5, 6, new int[]{16, 0}, new int[]{272, 0, 8, 0}, 2, new int[]{96, 128}, new String[]{"もり1", "じゅかい1", "やま1", "かざん1", "さばく1", "どくぬま1", "しろいもり1", "しんかい1", "ダンジョン1", "どうくつ1", "はかば1", "こおりのどうくつ1", "とう1", "いせき1", "しんでん1"}),
    C2010(2010, "c2010.png", "ポテンシャル", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{20, 3}, "エレメント", 1, 0, 1, 1, 5, 1, 26, 10, 10, 5, 5, new int[]{0, 0}, new int[]{474, 0, 0, 0}, 0, new int[]{4, 512}, new String[]{"そうげん1", "もり1", "じゅかい1", "やま1", "かざん1", "あれち1", "さばく1", "どくぬま1", "せつげん1", "しろいもり1", "はし1", "すなはま1", "うみ1", "しんかい1", "そら1", "ダンジョン1", "どうくつ1", "はかば1", "こおりのどうくつ1", "とう1", "いせき1", "しんでん1"}),
    C2105(2105, "c2105.png", "レッドソード", SignalEffectModel.E_SLICE, SignalAudioSound.SE_E_SLICE, new int[]{21, 1}, "せんし", 1, 0, 1, 1, 25, 1, 48, 13, 7, 6, 5, new int[]{0, 0}, new int[]{0, 0, 0, 0}, 308, new int[]{16, 0}, new String[]{"コロセウム5"}),
    C2106(2106, "c2106.png", "ブルーソード", SignalEffectModel.E_SLICE, SignalAudioSound.SE_E_SLICE, new int[]{21, 1}, "せんし", 1, 1, 1, 1, 25, 1, 48, 13, 7, 6, 5, new int[]{0, 0}, new int[]{0, 0, 0, 0}, 308, new int[]{16, 0}, new String[]{"コロセウム5"}),
    C2107(2107, "c2107.png", "レッドタンク", SignalEffectModel.E_CUT, SignalAudioSound.SE_E_CUT, new int[]{21, 2}, "せんし", 1, 0, 1, 1, 25, 1, 44, 9, 17, 4, 5, new int[]{0, 0}, new int[]{0, 0, 256, 0}, 712, new int[]{0, 0}, new String[]{"コロセウム5"}),
    C2108(2108, "c2108.png", "ブルータンク", SignalEffectModel.E_CUT, SignalAudioSound.SE_E_CUT, new int[]{21, 2}, "せんし", 1, 1, 1, 1, 25, 1, 44, 9, 17, 4, 5, new int[]{0, 0}, new int[]{0, 0, 256, 0}, 712, new int[]{0, 0}, new String[]{"コロセウム5"}),
    C2201(2201, "c2201.png", "マージ", SignalEffectModel.E_MANA, SignalAudioSound.SE_E_MANA, new int[]{22, 1}, "まどうし", 1, 2, 1, 1, 25, 1, 22, 13, 4, 5, 6, new int[]{2, 0}, new int[]{0, 0, 0, 0}, 10, new int[]{32, 256}, new String[]{"コロセウム5"}),
    C2202(2202, "c2202.png", "ハイマージ", SignalEffectModel.E_MANA, SignalAudioSound.SE_E_MANA, new int[]{22, 1}, "まどうし", 2, 2, 2, 2, 25, 1, 30, 19, 6, 5, 6, new int[]{2, 0}, new int[]{0, 0, 0, 0}, 10, new int[]{32, 256}, new String[]{"コロセウム5"}),
    C2203(2203, "c2203.png", "アークマージ", SignalEffectModel.E_MANA, SignalAudioSound.SE_E_MANA, new int[]{22, 1}, "まどうし", 3, 2, 3, 3, 25, 1, 38, 25, 8, 5, 6, new int[]{2, 8}, new int[]{0, 0, 0, 0}, 11, new int[]{32, 256}, new String[]{"コロセウム5"}),
    C2501(2501, "c2501.png", "ファラオ", SignalEffectModel.E_FLARE, SignalAudioSound.SE_E_FLARE, new int[]{25, 1}, "エンシャント", 3, 0, 3, 3, 25, 1, 82, 11, 15, 3, 6, new int[]{146, 0}, new int[]{16, 0, 8, 0}, 836, new int[]{18, 512}, new String[]{"さばく1", "はかば3", "しんでん3"}),
    C2502(2502, "c2502.png", "バステト", SignalEffectModel.E_TENKEN, SignalAudioSound.SE_E_TENKEN, new int[]{25, 2}, "エンシャント", 3, 2, 3, 3, 25, 2, 48, 19, 14, 6, 6, new int[]{10, 0}, new int[]{8, 0, 16, 0}, 21, new int[]{258, 512}, new String[]{"さばく1", "はかば3", "しんでん3"}),
    C2503(2503, "c2503.png", "アヌビス", SignalEffectModel.E_ICE, SignalAudioSound.SE_E_ICE, new int[]{25, 3}, "エンシャント", 3, 1, 3, 3, 25, 6, 80, 28, 18, 6, 4, new int[]{64, 0}, new int[]{0, 0, 128, 0}, 35, new int[]{48, 0}, new String[]{"さばく1", "はかば3", "いせき3"}),
    C2504(2504, "c2504.png", "ホルス", SignalEffectModel.E_FORCE, SignalAudioSound.SE_E_FORCE, new int[]{25, 4}, "エンシャント", 3, 2, 3, 3, 25, 6, 66, 28, 10, 9, 5, new int[]{256, 0}, new int[]{0, 0, 64, 0}, 292, new int[]{1, 0}, new String[]{"さばく1", "はかば3", "いせき3"}),
    C2505(2505, "c2505.png", "マミー", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{25, 5}, "エンシャント", 1, 1, 1, 1, 25, 6, 70, 19, 1, 3, 5, new int[]{0, 0}, new int[]{0, 0, 128, 0}, 269, new int[]{0, 0}, new String[]{"さばく3", "どくぬま3", "しろいもり3", "どうくつ3", "はかば6", "こおりのどうくつ3", "いせき3"}),
    C2506(2506, "c2506.png", "グレイトマミー", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{25, 5}, "エンシャント", 2, 1, 2, 2, 25, 6, 66, 30, 1, 3, 5, new int[]{0, 0}, new int[]{0, 0, 128, 0}, 269, new int[]{0, 0}, new String[]{"さばく3", "どくぬま3", "しろいもり3", "どうくつ3", "はかば6", "こおりのどうくつ3", "いせき3"}),
    C2507(2507, "c2507.png", "マミーレディ", SignalEffectModel.E_CROW, SignalAudioSound.SE_E_PIK, new int[]{25, 5}, "エンシャント", 2, 2, 2, 2, 25, 6, 60, 25, 7, 4, 5, new int[]{0, 0}, new int[]{0, 0, 128, 0}, 269, new int[]{0, 64}, new String[]{"さばく3", "どくぬま3", "しろいもり3", "どうくつ3", "はかば6", "こおりのどうくつ3", "いせき3"}),
    C2601(2601, "c2601.png", "ペギンおうじ", SignalEffectModel.E_PIK, SignalAudioSound.SE_E_PIK, new int[]{26, 1}, "アイス", 3, 1, 3, 3, 25, 1, 62, 18, 20, 7, 5, new int[]{320, 0}, new int[]{192, 0, 2, 0}, 508, new int[]{16, 0}, new String[]{"せつげん1", "うみ1", "しんかい3", "こおりのどうくつ3"}),
    C2602(2602, "c2602.png", "ゆきのじょおう", SignalEffectModel.E_ICE, SignalAudioSound.SE_E_ICE, new int[]{26, 2}, "アイス", 3, 1, 3, 3, 25, 4, 24, 22, 20, 2, 6, new int[]{66, 0}, new int[]{90, 0, 384, 0}, 131, new int[]{40, 512}, new String[]{"せつげん1", "しろいもり6", "こおりのどうくつ3"}),
    C2603(2603, "c2603.png", "アイスゴーレム", SignalEffectModel.E_BLW, SignalAudioSound.SE_E_BLW, new int[]{26, 3}, "アイス", 1, 1, 1, 1, 25, 4, 54, 10, 31, 3, 4, new int[]{256, 0}, new int[]{64, 0, 386, 0}, 576, new int[]{8, 0}, new String[]{"せつげん1", "しろいもり1", "こおりのどうくつ6", "しんでん3"}),
    C2604(2604, "c2604.png", "スノーマン", SignalEffectModel.E_ICE, SignalAudioSound.SE_E_ICE, new int[]{26, 4}, "アイス", 1, 1, 1, 1, 25, 4, 30, 15, 3, 3, 6, new int[]{66, 0}, new int[]{66, 0, 128, 0}, 528, new int[]{8, 128}, new String[]{"せつげん6", "しろいもり3", "こおりのどうくつ3"});

    // Key compared by findByID. The image file name repeats these digits, as 1001 with
    // "c1001.png", and the leading two digits follow KIND[0], as 1305 with {13, 4}. The
    // constructor does not check either of these links.
    private final int ID;
    // Holds the image file name passed second, not the caption. Name() returns it to satisfy
    // ISignalImage, so callers going through that interface get, for instance, "c1203.png" rather
    // than the caption text.
    private final String NAME;
    // The third constructor argument, reachable only through Caption(). For example, C1001 pairs
    // the file name "c1001.png" with the caption "ゲル", so the two fields are never
    // interchangeable.
    private final String CAPTION;
    // Effect constant from SignalEffectModel. Rows often pair it with a sound of the same suffix,
    // but not always: C1101 uses E_TUSK with SE_E_PIK, so one cannot be derived from the other.
    private final SignalEffectModel EFFECT;
    // Stored independently of EFFECT. Several effects, such as E_TUSK and E_CROW, share SE_E_PIK
    // across rows, so changing the sound tied to one effect means editing each constant that uses
    // it.
    private final SignalAudioSound SOUND;
    // Group label carried alongside KIND. In the table, rows sharing KIND[0] carry the same label,
    // for example 10 with スライム and 19 with デビル. The constructor does not enforce this, and
    // findByKind matches on the numbers only.
    private final String KIND_NAME;
    // RANK and TYPE are the two keys findByRandomChara filters on; the table's values fall within
    // 1 to 3 and 0 to 2. EXP and COIN equal RANK in many rows but not all: C1011 has rank 2, EXP
    // 80 and COIN 120. POP and WEEK are stored as given.
    private final int RANK, TYPE, EXP, COIN, POP, WEEK;
    // An int, unlike the four floats declared before it, even though the constructor receives it
    // right after spd.
    private final int CST;
    // Declared float, while the table passes int literals. The matching constructor parameters are
    // float, so 60 in C1001 widens to 60.0f, and integers this small convert exactly, so no value
    // changes on the way in.
    private final float VIT, ATK, DEF, SPD;
    // A scalar, unlike its neighbours ACC, DCC and BCC, which are arrays. The constructor takes it
    // between dcc and bcc, so the trailing arguments of a constant read ACC, DCC, SCC, BCC, EM.
    private final int SCC;
    // Each array is allocated here with a fixed length before the constructor body runs, and the
    // body fills it element by element, so these fields never alias the argument arrays. Argument
    // elements beyond lengths 2, 4, 2 and 2 are ignored. A shorter or null argument throws while
    // the enum initializes, which makes every constant unusable.
    private final int[] KIND = new int[2], ACC = new int[2], DCC = new int[4], BCC = new int[2];
    // Unlike the int arrays, this field keeps the very array passed in rather than a copy. Each
    // constant in the table builds its own String[] literal, so no two constants share one array,
    // and the lengths vary from row to row.
    private final String[] EM;

    // Enum constructors run once per constant, in declaration order, during class initialization.
    // Any exception here therefore surfaces at the first use of SignalEnemy and leaves the whole
    // enum unavailable, not just the faulty row.
    SignalEnemy(int id, String name, String caption, SignalEffectModel effect, SignalAudioSound sound,
                int[] kind, String kindName,
                int rank, int type, int exp, int coin, int pop, int week,
                float vit, float atk, float def, float spd, int cst,
                int[] acc, int[] dcc, int scc, int[] bcc, String[] em) {
        this.ID = id;
        this.NAME = name;
        this.CAPTION = caption;
        this.EFFECT = effect;
        this.SOUND = sound;
        // Copying kind[0] and kind[1] instead of keeping kind fixes the pair findByKind compares
        // at construction time. Later writes to the argument array cannot move a constant into
        // another group.
        this.KIND[0] = kind[0];
        this.KIND[1] = kind[1];
        this.KIND_NAME = kindName;
        this.RANK = rank;
        this.TYPE = type;
        this.EXP = exp;
        this.COIN = coin;
        this.POP = pop;
        this.WEEK = week;
        // Widening from the int literals happens at the call, so VIT is 100.0f for C1003 and
        // 158.0f for C1607.
        this.VIT = vit;
        this.ATK = atk;
        this.DEF = def;
        this.SPD = spd;
        this.CST = cst;
        // Only two elements are read from acc. A row passing {128, 0} stores 128 and 0, and a
        // third element would be dropped without any error.
        this.ACC[0] = acc[0];
        this.ACC[1] = acc[1];
        // All four dcc slots are copied in place. C1502 passes {64, 0, 384, 0}, so its DCC holds
        // exactly those four values.
        this.DCC[0] = dcc[0];
        this.DCC[1] = dcc[1];
        this.DCC[2] = dcc[2];
        this.DCC[3] = dcc[3];
        // Plain int assignment. For example, C1001 stores 513 and C2010 stores 0.
        this.SCC = scc;
        // Two slots are copied. C1012 passes {6, 544}, stored as BCC[0] = 6 and BCC[1] = 544.
        this.BCC[0] = bcc[0];
        this.BCC[1] = bcc[1];
        // Assigned by reference, so Em() later returns the same array object the constant's
        // literal created.
        this.EM = em;
    }

    // A linear scan over values(), which returns a new copy of the constant array on each call, so
    // every lookup costs time proportional to the number of constants. The first match in
    // declaration order wins, so a duplicated id would hide the later constant.
    public static SignalEnemy findByID(int id) {
        for (SignalEnemy value : values()) {
            if (value.ID == id) {
                return value;
            }
        }
        // Null signals no match. For example, findByID(2101) returns null because the ids jump
        // from 2010 to 2105, so callers must check the result before dereferencing it.
        return null;
    }

    // Collects the constants whose KIND equals n element by element, keeping declaration order.
    // Elements of n beyond the second are ignored, and an unmatched pair yields an empty list,
    // never null.
    public static List<SignalEnemy> findByKind(int[] n) {
        List<SignalEnemy> result = new ArrayList<>();
        for (SignalEnemy value : values()) {
            // Both slots must match: {13, 5} returns C1306, C1307 and C1311. The &&
            // short-circuits, so n[1] is read only after a KIND[0] match. A one-element n such as
            // {5} therefore returns an empty list, while {10} throws
            // ArrayIndexOutOfBoundsException at C1001, and an empty n throws at once.
            if (value.KIND[0] == n[0] && value.KIND[1] == n[1]) {
                result.add(value);
            }
        }
        // A fresh ArrayList on each call, so callers may add or remove items without affecting
        // later lookups; only the constants inside are shared.
        return result;
    }

    // Gathers the constants that have both the requested rank and type, then picks one by index.
    // Unlike findByID, it never returns null: it either returns an enum constant or throws.
    public static SignalEnemy findByRandomChara(int rank, int type) {
        // If no constant matches, for example rank 4, which no row uses, the list stays empty. The
        // get below then throws IndexOutOfBoundsException whatever index RndInt produces.
        List<SignalEnemy> result = new ArrayList<>();
        for (SignalEnemy value : values()) {
            // Both conditions are required. Filtering on rank alone would pool rows of types 0, 1
            // and 2 together.
            if (value.RANK == rank && value.TYPE == type) {
                result.add(value);
            }
        }
        // The index comes from CalcUtil.RndInt with the candidate count. For example, the rows
        // with rank 1 and type 2 include C1001, C1101, C1103, C1105, C1201, C1203, C1205 and more,
        // so the count passed is that list's size.
        return result.get(CalcUtil.RndInt(result.size()));
    }

    // Returns the value findByID compares, so findByID(e.Id()) yields e itself as long as no
    // earlier constant shares that id.
    public int Id() {
        return this.ID;
    }

    // Implements the ISignalImage accessor with the image file name, for example "c2604.png" for
    // C2604, not the caption.
    @Override
    public String Name() {
        return this.NAME;
    }

    // The only access to the caption text. Code that wants "ゲルキング" for C1003 must call this, since
    // Name() yields "c1003.png".
    public String Caption() {
        return this.CAPTION;
    }

    // Returns the shared SignalEffectModel enum constant, so comparing results with == is valid.
    public SignalEffectModel Effect() {
        return this.EFFECT;
    }

    // Independent of Effect(). Rows with different effects can return the same sound constant, as
    // C1101 and C1105 both return SE_E_PIK.
    public SignalAudioSound Sound() {
        return this.SOUND;
    }

    // Returns the internal two-element array itself. Writing into it changes this constant's kind
    // for the rest of the run, including which group findByKind places it in.
    public int[] Kind() {
        return this.KIND;
    }

    // The label stored beside KIND, for example "ビースト" for the {13, x} rows. A String, so callers
    // cannot change it through this reference.
    public String KindName() {
        return this.KIND_NAME;
    }

    // The same value findByRandomChara filters on. Passing e.Rank() and e.Type() back draws a
    // random constant of the same rank and type, a pool that includes e itself.
    public int Rank() {
        return this.RANK;
    }

    // The second filter key of findByRandomChara; within a kind group, rows can differ here, as
    // C1001 has type 2 and C1002 type 2 but C1004 type 1.
    public int Type() {
        return this.TYPE;
    }

    // Returned unchanged. For C1011 it is 80 while COIN is 120, so the two values are independent
    // even where they coincide elsewhere.
    public int Exp() {
        return this.EXP;
    }

    // Returned unchanged; C1012 gives 270, the same as its EXP, while C1010 gives 30 against an
    // EXP of 10.
    public int Coin() {
        return this.COIN;
    }

    // Most rows hold 25, but C1208 holds 1 and C1511 holds 5. The value is returned as stored.
    public int Pop() {
        return this.POP;
    }

    // Returned as stored, for example 5 for C1001 and 7 for C1101.
    public int Week() {
        return this.WEEK;
    }

    // The float widened at construction, for example 158.0f for C1607.
    public float Vit() {
        return this.VIT;
    }

    // Float from an int literal, for example 93.0f for C1911.
    public float Atk() {
        return this.ATK;
    }

    // Float from an int literal. C1911 gives 0.0f, so code dividing by this value must handle
    // zero.
    public float Def() {
        return this.DEF;
    }

    // Float from an int literal, for example 10.0f for C1010.
    public float Spd() {
        return this.SPD;
    }

    // An int, not a float like the four values before it; C1001 gives 5.
    public int Cst() {
        return this.CST;
    }

    // Like Kind(), returns the internal array, so writes through the result go into this
    // constant's own state.
    public int[] Acc() {
        return this.ACC;
    }

    // Returns the internal four-element array, so writes through the result change this constant's
    // DCC for every later caller.
    public int[] Dcc() {
        return this.DCC;
    }

    // A plain int copy. For example, C1001 returns 513 and C2010 returns 0.
    public int Scc() {
        return this.SCC;
    }

    // Returns the internal two-element array, so writes through the result go into this constant's
    // own state.
    public int[] Bcc() {
        return this.BCC;
    }

    // Returns the constructor's argument array itself. Its length varies by row, from 22 strings
    // for C1010 to the single "コロセウム5" for C2105, so callers must not assume a fixed size.
    public String[] Em() {
        return this.EM;
    }

}
