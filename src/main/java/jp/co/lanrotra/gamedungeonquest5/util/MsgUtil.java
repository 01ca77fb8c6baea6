/*
 * Builds the game's popup messages as DrawableMessage objects. Each public generator first gets an
 * image placed relative to the caller's rectangle from generateDrawable. It then collects text
 * lines in a list, with a literal "<BR>" entry closing each group of lines, and hands the list to
 * addMsgs as an iterator. Story and help text is chosen by number or by preference flag. The clear
 * message is assembled from quest results and newly gained monsters.
 */
package jp.co.lanrotra.gamedungeonquest5.util;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableMessage;
import jp.co.lanrotra.gamedungeonquest5.game.GameActor;
import jp.co.lanrotra.gamedungeonquest5.game.GameQuest;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalImage;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;

public class MsgUtil
{
	/**
	 * Vertical adjustment passed to MyCalc.addY after the message is centred on the bottom of the
	 * target rectangle, so every popup shares the same offset.
	 */
	private static final float MSG_OFFSET_Y=-10;

	/**
	 * Twelve topic titles whose order follows the content of generateStoryAt cases 1 to 12:
	 * prologue text for case 1, AP for case 2, and so on through MAXLV for case 12.
	 */
	public static String[] HELP = 
		{
			"プロローグ",
			"AP",
			"たまいろ",
			"ぞくせい",
			"モンスターじょうほう",
			"たいれつ",
			"ごうせい",
			"ごうせいのコツ",
			"スキル",
			"しれんのトビラ",
			"パンデモニウム",
			"MAXLV",
		};

	/**
	 * Shared by every generator so all popups use the same image and placement. The position is
	 * computed from the new message's own rectangle and the target r, then shifted by
	 * MSG_OFFSET_Y.
	 */
	private static DrawableMessage generateDrawable(RectF r,AppSystem system)
	{
		DrawableMessage ret = new DrawableMessage(SignalImage.MESSAGE,system);
		ret.P(MyCalc.addY(MyCalc.centerBottom(ret.R(),r),MSG_OFFSET_Y));
		return ret;
	}

	//	リクエストメッセージ表示
	public static String imgMsg(String msg)
	{
		// Wraps the text in a pair of "<IMG>" markers, so "OK" becomes "<IMG>OK<IMG>".
		return "<IMG>"+msg+"<IMG>";
	}

	//	リクエストメッセージ表示
	public static String imgSelect(String msg)
	{
		// Produces exactly the same wrapping as imgMsg.
		return "<IMG>"+msg+"<IMG>";
	}

	//	通信エラーメッセージ
	public static DrawableMessage generateNetworkError(RectF r,AppSystem system)
	{
		// One line followed by a single "<BR>" group terminator.
		DrawableMessage ret = generateDrawable(r,system);
		List<String> msgs = new ArrayList<String>();
		msgs.add("つうしんがしっぱいしました");
		msgs.add("<BR>");
		ret.addMsgs(msgs.iterator());
		return ret;
	}


	//	こうにゅうメッセージ
	public static DrawableMessage generateBuyStone(RectF r,AppSystem system)
	{
		// Two groups: a two-line notice about paying real money, then a three-line warning about
		// losing stones when app data is deleted.
		DrawableMessage ret = generateDrawable(r,system);
		List<String> msgs = new ArrayList<String>();

		msgs.add("ルナストーンのこうにゅうには");
		msgs.add("ほんとうのおかねがひつようです");

		msgs.add("<BR>");

		msgs.add("こうにゅうしたルナストーンは");
		msgs.add("アプリデータをさくじょすると");
		msgs.add("なくなるのでちゅういしてください");

		msgs.add("<BR>");

		ret.addMsgs(msgs.iterator());
		return ret;
	}

	//	こうにゅうしゅうりょうメッセージ
	public static DrawableMessage generateBuyStoneFinish(int bill,RectF r,AppSystem system)
	{
		DrawableMessage ret = generateDrawable(r,system);
		List<String> msgs = new ArrayList<String>();

		// The purchased count is spliced into the first line. For example, bill 5 yields the count
		// 5 followed by the counter suffix.
		msgs.add("ルナストーンを"+bill+"こ");
		msgs.add("こうにゅうしました");

		msgs.add("<BR>");

		msgs.add("こうにゅうしたルナストーンは");
		msgs.add("アプリデータをさくじょすると");
		msgs.add("なくなるのでちゅういしてください");

		msgs.add("<BR>");

		ret.addMsgs(msgs.iterator());
		return ret;
	}

	//	こうにゅうちゅうだんメッセージ
	public static DrawableMessage generateBuyStoneFailed(RectF r,AppSystem system)
	{
		DrawableMessage ret = generateDrawable(r,system);
		List<String> msgs = new ArrayList<String>();

		msgs.add("ルナストーンのこうにゅうを");
		msgs.add("ちゅうだんしました");

		msgs.add("<BR>");
		ret.addMsgs(msgs.iterator());
		return ret;
	}


	/**
	 * Three lines closed by one "<BR>", so the shortage line and the recovery explanation form a
	 * single group.
	 */
	public static DrawableMessage generateShortageAP(RectF r,AppSystem system)
	{
		DrawableMessage ret = generateDrawable(r,system);
		List<String> msgs = new ArrayList<String>();

		msgs.add("APがふそくしています");

		msgs.add("APは1ふんに1ポイントかいふくし");
		msgs.add("ルナストーンでぜんかいふくできます");

		msgs.add("<BR>");
		ret.addMsgs(msgs.iterator());
		return ret;
	}

	/**
	 * Lines for clear, coins, optional secret items and an optional stone reward form the first
	 * group. Each new monster then gets one line, grouped in fives.
	 */
	public static DrawableMessage generateGameClear(GameQuest quest,int coin,int secret,List<GameActor> news,RectF r,AppSystem system)
	{
		DrawableMessage ret = generateDrawable(r,system);
		List<String> msgs = new ArrayList<String>();

		msgs.add(quest.getSignal().Name()+"をクリア!");
		msgs.add("コイン"+coin+"まいかくとく!");

		// The secret-item line appears only for a positive count, so 0 or negative values add
		// nothing.
		if(secret>0)
		{
			msgs.add("ひでんのタレ"+secret+"こかくとく!");
		}

		// The reward line depends only on the quest's own flag, not on the coin or secret values.
		if(quest.getReward())
		{
			msgs.add("ルナストーンを1コかくとく!");
		}

		msgs.add("<BR>");

		// Counts monster lines in the current group.
		int cnt=0;
		if(news!=null)
		{
			for(GameActor actor:news)
			{
				// Before the sixth, eleventh and later lines, the open group is closed. Seven
				// actors give five lines, "<BR>", two lines, "<BR>".
				if(cnt>4)
				{
					msgs.add("<BR>");
					cnt=0;
				}
				msgs.add(actor.getSignal().Caption()+" LV"+actor.getLv()+"をGET!");
				cnt++;
			}
			// Closes the last monster group. An empty list therefore adds a second consecutive
			// "<BR>", while a null list adds nothing at all.
			msgs.add("<BR>");
		}

		ret.addMsgs(msgs.iterator());
		return ret;
	}

	public static DrawableMessage generateGameOver(RectF r,AppSystem system)
	{
		DrawableMessage ret = generateDrawable(r,system);
		List<String> msgs = new ArrayList<String>();
		msgs.add("てったいします");
		msgs.add("<BR>");
		ret.addMsgs(msgs.iterator());
		return ret;
	}


	/**
	 * Help topics by number share the story text, so the same 1 to 12 range and null result apply.
	 */
	public static DrawableMessage generateHelpAt(int msgnum,RectF r,AppSystem system)
	{
		return generateStoryAt(msgnum,r,system);
	}
	/**
	 * Selects a fixed text block for msgnum 1 to 12.
	 */
	public static DrawableMessage generateStoryAt(int msgnum,RectF r,AppSystem system)
	{
		DrawableMessage ret = generateDrawable(r,system);
		List<String> msgs = new ArrayList<String>();
		switch(msgnum)
		{
			case 1:
			{
				msgs.add("はるかむかし...");
				msgs.add("やくさいにみまわれ ほろびたち");
				msgs.add("ここにはあまたのモンスターがすくう");
				msgs.add("こんとんのセカイ");
				msgs.add("<BR>");

				msgs.add("さまざまなばしょにいる");
				msgs.add("モンスターたちをとらえ");
				msgs.add("さいきょうのモンスターを");
				msgs.add("そだてあげよ！");
				msgs.add("<BR>");

				break;
			}
			case 2:
			{
				msgs.add("クエストにはAPがひつようだ");
				msgs.add("<BR>");

				msgs.add("APがなくなると");
				msgs.add("クエストできなくなるので");
				msgs.add("ちゅういするべし");
				msgs.add("<BR>");

				msgs.add("APは1ふんに1ポイント");
				msgs.add("かいふくするぞ");
				msgs.add("<BR>");
				break;
			}
			case 3:
			{
				msgs.add("モンスターとのあいだには");
				msgs.add("たまいろのあいしょうがある");
				msgs.add("<BR>");

				msgs.add("あおのてきにはみどり");
				msgs.add("みどりのてきにはあか");
				msgs.add("あかのてきにはあおでこうげきすると");
				msgs.add("こうかバツグンだ");
				msgs.add("<BR>");
				break;
			}
			case 4:
			{
				msgs.add("ぞくせいはモンスターがもつ");
				msgs.add("こうげきぞくせいだ");
				msgs.add("<BR>");

				msgs.add("たいせいぞくせいは");
				msgs.add("こうげきぞくせいにたいして");
				msgs.add("ぼうぎょこうかがある");
				msgs.add("<BR>");

				msgs.add("じゃくてんぞくせいは");
				msgs.add("こうげきぞくせいにたいして");
				msgs.add("ダメージがアップする");
				msgs.add("<BR>");

				break;
			}
			case 5:
			{
				msgs.add("バトルちゅうに");
				msgs.add("モンスターをタップすると");
				msgs.add("じょうほうをみれるぞ");
				msgs.add("<BR>");

				msgs.add("モンスターのHPや");
				msgs.add("じゃくてんぞくせいをしらべて");
				msgs.add("こうりゃくせよ");
				msgs.add("<BR>");
				break;
			}
			case 6:
			{
				msgs.add("バトルちゅうに");
				msgs.add("キャラよこの >>> をタップすると");
				msgs.add("たいれつをへんこうできる");
				msgs.add("<BR>");

				msgs.add("こうれつにさがったキャラは");
				msgs.add("てきにねらわれにくくなるぞ");
				msgs.add("<BR>");
				break;
			}
			case 7:
			{
				msgs.add("モンスターをつよくするには");
				msgs.add("ほかのモンスターをごうせいしよう");
				msgs.add("<BR>");

				msgs.add("ごうせいにひつようなコインは");
				msgs.add("クエストでてにはいるぞ");
				msgs.add("<BR>");
				break;
			}
			case 8:
			{
				msgs.add("おなじしゅぞくのモンスターを");
				msgs.add("ごうせいすると");
				msgs.add("しゅとくEXPがあがるぞ");
				msgs.add("<BR>");

				msgs.add("おなじモンスターどうしを");
				msgs.add("ごうせいすると");
				msgs.add("MAXLVがあがるぞ");
				msgs.add("<BR>");
				break;
			}
			case 9:
			{
				msgs.add("スキルのレベルをあげるには");
				msgs.add("おなじスキルもちモンスターを");
				msgs.add("ごうせいするひつようがある");
				msgs.add("<BR>");

				msgs.add("あたらしいスキルがほしいばあいは");
				msgs.add("とにかくクエストにいこう");
				msgs.add("<BR>");
				break;
			}
			case 10:
			{
				msgs.add("しれんのトビラのさきには");
				msgs.add("きょうてきがまちうけている");
				msgs.add("<BR>");

				msgs.add("しれんをこえることができれば");
				msgs.add("きょうりょくなモンスターや");
				msgs.add("スキルがてにはいるかもしれない");
				msgs.add("<BR>");
				break;
			}
			case 11:
			{
				msgs.add("パンデモニウムでは");
				msgs.add("ひでんのタレをしゅとくできる");
				msgs.add("<BR>");

				msgs.add("スキルしょうさいがめんで");
				msgs.add("ひでんのタレをつかえば");
				msgs.add("かくしこうかがついかされるぞ");
				msgs.add("<BR>");
				break;
			}
			case 12:
			{
				msgs.add("おなじしゅぞくのモンスターが");
				msgs.add("なかなかてにはいらず");
				msgs.add("MAXLVがあがらない");
				msgs.add("<BR>");

				msgs.add("そんなときは");
				msgs.add("ポテンシャルというモンスターでも");
				msgs.add("MAXLVをあげられるぞ");
				msgs.add("<BR>");
				break;
			}
			default:
			{
				// Any other number returns null before addMsgs, discarding the drawable already
				// created, so callers must handle a null result.
				return null;
			}
		}

		ret.addMsgs(msgs.iterator());
		return ret;
	}

	/**
	 * Only HELP_FORM and HELP_SHOP have text. Any other flag returns a positioned message built
	 * from an empty list. A null item throws NullPointerException at the first equals call.
	 */
	public static DrawableMessage generateHelpAt(GameSharedPreferences.FLAG item,RectF r,AppSystem system)
	{
		DrawableMessage ret = generateDrawable(r,system);
		List<String> msgs = new ArrayList<String>();

		if(item.equals(GameSharedPreferences.FLAG.HELP_FORM))
		{
			msgs.add("へんせいがめんです");
			msgs.add("<BR>");
			msgs.add("バトルメンバーのへんこうや");
			msgs.add("モンスターのステータスを");
			msgs.add("みることができます");
			msgs.add("<BR>");
		}
		else if(item.equals(GameSharedPreferences.FLAG.HELP_SHOP))
		{
			msgs.add("ごうせいがめんです");
			msgs.add("<BR>");
			msgs.add("しゅとくしたモンスターを");
			msgs.add("ごうせいすることができます");
			msgs.add("<BR>");
			msgs.add("モンスターをつよくするには");
			msgs.add("ひたすらごうせいがひつようです");
			msgs.add("<BR>");
		}

		// Runs for every flag, including the case where no branch matched and the iterator is
		// empty.
		ret.addMsgs(msgs.iterator());
		return ret;
	}

}
