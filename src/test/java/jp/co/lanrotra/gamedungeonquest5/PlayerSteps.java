package jp.co.lanrotra.gamedungeonquest5;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import jp.co.lanrotra.gamedungeonquest5.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest5.harness.GameSession;
import jp.co.lanrotra.gamedungeonquest5.scene.SceneBase;
import jp.co.lanrotra.gamedungeonquest5.scene.SceneGame;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableText;

import static org.junit.Assert.assertTrue;

/**
 * What a player does and sees, for the job tests: the scene on screen, the texts it holds, and the
 * taps that reach the map and its option menu (positions on the 480x800 screen).
 */
public abstract class PlayerSteps extends GameSession {

	/** A private field of o, declared by its class or a superclass. */
	protected static Object field(Object o, String name) throws Exception {
		for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (f.getName().equals(name)) { f.setAccessible(true); return f.get(o); }
			}
		}
	}

	/** The scene the game shows now. */
	protected SceneBase scene() throws Exception {
		return (SceneBase) field(view, "scene");
	}

	/** Every text of the scene's drawables, hidden ones included. */
	protected List<String> texts() throws Exception {
		List<String> out = new ArrayList<String>();
		collect(scene(), out, Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));
		return out;
	}

	private static void collect(Object o, List<String> out, Set<Object> seen) throws Exception {
		if (o == null || !seen.add(o)) { return; }
		if (o instanceof Iterable) {
			for (Object e : (Iterable<?>) o) { collect(e, out, seen); }
			return;
		}
		if (!(o instanceof Drawable) && !(o instanceof SceneBase)) { return; }
		for (Class<?> c = o.getClass(); c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) { continue; }
				f.setAccessible(true);
				if (c == DrawableText.class && f.getName().equals("text")) { out.add((String) f.get(o)); }
				collect(f.get(o), out, seen);
			}
		}
	}

	protected boolean shows(String text) throws Exception {
		for (String t : texts()) { if (t != null && t.contains(text)) { return true; } }
		return false;
	}

	protected interface Check { boolean ok() throws Exception; }

	/** Lets game time run at real pace until the condition holds (online loads run on a thread). */
	protected void until(String what, Check condition) throws Exception {
		for (int t = 0; t < 15000 && !condition.ok(); t += 100) { waitReal(100); }
		assertTrue(what, condition.ok());
		waitMs(100);
	}

	/** Taps the 5x2 command tiles in turn until the stop condition, a message or a selector, or the battle ends. */
	protected void fight(Check stop) throws Exception {
		for (int i = 0; i < 1200 && scene() instanceof SceneGame && !stop.ok() && !scene().isShowMsg() && !scene().isShowSelector(); i++) {
			tap(48 + 96 * (i % 5), 600 + 92 * ((i / 5) % 2));
			waitMs(500);
		}
		waitMs(2000);
	}

	/** Taps through every page of the message that is shown. */
	protected void closeMessages() throws Exception {
		for (int i = 0; i < 20 && scene().isShowMsg(); i++) {
			waitMs(1500);
			tap(240, 400);
		}
		waitMs(300);
	}

	/** Starts the game, leaves the title and reads the story, waiting for the login at the map. */
	protected void openMap() throws Exception {
		startGame();
		tap(240, 400);
		waitMs(300);
		closeMessages();
	}

	/** Centre y of entry index of a selector of count entries (80 px rows, centred on screen). */
	protected static float selectorY(int index, int count) {
		return 400 - count * 40 + index * 80 + 40;
	}

	/** オプション → entry index of the 9 entries (BGM, SE, stone, bonus, bag, help, wiki, ひきつぎ, とじる). */
	protected void option(int index) {
		tap(400, 760);
		waitMs(600);
		tap(240, selectorY(index, 9));
		waitMs(600);
	}

	protected GameStatus status() {
		return new GameStatus(view.System(), activity);
	}

	protected int material(SignalMaterial m) {
		return status().getMaterial(m);
	}
}
