package jp.co.lanrotra.gamedungeonquest5;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioMusic;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalEffectModel;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalEnemy;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalQuest;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalSkill;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/** Every asset name the game can load opens from the APK's assets, and every image decodes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssetsTest {

	/** The names of the enums, and the names the code builds by rule (shared/assets.md). */
	private static Set<String> names() {
		Set<String> n = new TreeSet<>();
		for (SignalImage s : SignalImage.values()) { n.add(s.Name()); }
		for (SignalEnemy s : SignalEnemy.values()) { n.add(s.Name()); }
		for (SignalMaterial s : SignalMaterial.values()) { n.add(s.Model()); }
		for (SignalSkill s : SignalSkill.values()) { n.add(s.Model()); }
		for (SignalQuest s : SignalQuest.values()) { n.add(s.Bg()); n.add(s.M0()); }
		for (SignalEffectModel s : SignalEffectModel.values()) { n.add(s.Name()); }
		for (SignalAudioSound s : SignalAudioSound.values()) { n.add(s.Name()); }
		for (SignalAudioMusic s : SignalAudioMusic.values()) { n.add(s.Name()); }
		// DrawableIconElement: one icon per bit of the 10-bit element mask
		for (int k = 1; k <= 10; k++) { n.add(String.format("icon_ecc%d.png", k)); }
		// SceneGame: boss music by boss rank (3 = the online boss)
		for (int k = 1; k <= 3; k++) { n.add(String.format("q_%d_m1.mid", k)); }
		// GameActor, GameActorEnemy: named by their file
		n.add("icon_buf_poison.png");
		n.add("icon_buf_critical.png");
		n.add("icon_drop.png");
		// GameMap("map"/"trial"): tileset and map data; TextUtil: setTextFont("font_fc") + ".ttf"
		for (String map : new String[]{"map", "trial"}) { n.add(map + ".png"); n.add(map + ".lmu"); }
		n.add("font_fc.ttf");
		return n;
	}

	@Test
	public void everyNameOpensAndEveryImageDecodes() throws Exception {
		AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
		List<String> failed = new ArrayList<>();
		for (String name : names()) {
			try (InputStream in = assets.open(name)) {
				boolean image = name.endsWith(".png") || name.endsWith(".jpg");
				if (image ? BitmapFactory.decodeStream(in) == null : in.read() < 0) { failed.add(name); }
			} catch (IOException e) {
				failed.add(name);
			}
		}
		assertEquals("assets that do not open or decode", new ArrayList<String>(), failed);
	}
}
