/*
 * Plays short sounds through a SoundPool and looping music through one MediaPlayer, both read by
 * file name from the assets root. playSound() has nothing to play until setSounds() has run, and a
 * sound that failed to load is skipped. Music and sound each have an off switch. The music name is
 * remembered while music is off, so turning it back on restarts that track. Load and playback
 * failures are only logged.
 */
package jp.game.contents.common.system;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

import jp.game.contents.common.signal.ISignalSound;

/**
 * 効果音 (SoundPool) と音楽 (MediaPlayer) の再生。ファイルはアセット直下から名前で読む。<br>
 * ファイルが無い・読めないときはログに出すだけで、再生しない。
 */
public class AppAudio {

	private final Context context;

	private SoundPool soundPool = null;

	/**
	 * Pool sample id for each signal. A signal missing here is not played.
	 */
	private final Map<ISignalSound, Integer> soundIds = new HashMap<ISignalSound, Integer>();

	private MediaPlayer musicPlayer = null;

	/** 最後に指定された音楽のファイル名 */
	private String musicName = null;

	private boolean musicOff = false;

	private boolean soundOff = false;

	public AppAudio(Context context) {
		this.context = context;
	}

	/**
	 * 効果音を読み込む
	 *
	 * @param maxStreams 同時再生数
	 * @param sounds 効果音
	 */
	public void setSounds(int maxStreams, ISignalSound[] sounds) {
		// Any earlier pool is released first, so a second call replaces the whole set.
		releaseSounds();
		try {
			soundPool = new SoundPool.Builder()
					.setMaxStreams(maxStreams)
					.setAudioAttributes(new AudioAttributes.Builder()
							.setUsage(AudioAttributes.USAGE_GAME)
							.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
							.build())
					.build();
		} catch (Exception e) {
			AppLog.p("SoundPool: " + e);
			return;
		}
		for (ISignalSound sound : sounds) {
			try (AssetFileDescriptor afd = context.getAssets().openFd(sound.Name())) {
				// The returned id is what play() needs later; priority is 1.
				soundIds.put(sound, soundPool.load(afd, 1));
			} catch (Exception e) {
				AppLog.p("sound " + sound.Name() + ": " + e);
			}
		}
	}

	/**
	 * 効果音を再生する (効果音オフのときは何もしない)
	 *
	 * @param sound
	 */
	public void playSound(ISignalSound sound) {
		Integer id = soundIds.get(sound);
		if (soundOff || null == soundPool || null == id) {
			return;
		}
		// Plays at full volume on both channels, with priority 0, no loop and normal rate.
		soundPool.play(id, 1.0f, 1.0f, 0, 0, 1.0f);
	}

	/**
	 * 音楽をループ再生する (再生中の音楽と入れ替える。音楽オフのときは名前だけ覚える)
	 *
	 * @param name ファイル名
	 */
	public void playMusic(String name) {
		// The name is stored before the off check, so setMusicOff(false) can start it later.
		musicName = name;
		stopMusic();
		if (musicOff || null == name) {
			return;
		}
		MediaPlayer player = new MediaPlayer();
		try (AssetFileDescriptor afd = context.getAssets().openFd(name)) {
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			player.setLooping(true);
			player.prepare();
			player.start();
			// Stored only after start() succeeds. On failure the player is released and
			// musicPlayer stays null.
			musicPlayer = player;
		} catch (Exception e) {
			AppLog.p("music " + name + ": " + e);
			player.release();
		}
	}

	/**
	 * 一時停止した音楽を再開する
	 */
	public void playMusic() {
		if (!musicOff && null != musicPlayer && !musicPlayer.isPlaying()) {
			musicPlayer.start();
		}
	}

	/**
	 * 音楽を一時停止する
	 */
	public void pauseMusic() {
		if (null != musicPlayer && musicPlayer.isPlaying()) {
			musicPlayer.pause();
		}
	}

	/**
	 * 音楽のオン・オフ (オフで停止、オンで最後に指定された音楽を再生)
	 */
	public void setMusicOff(boolean off) {
		musicOff = off;
		if (off) {
			stopMusic();
		} else if (null == musicPlayer) {
			playMusic(musicName);
		}
	}

	/**
	 * 効果音のオン・オフ
	 */
	public void setSoundOff(boolean off) {
		soundOff = off;
	}

	/**
	 * 効果音と音楽を解放する
	 */
	public void clear() {
		stopMusic();
		releaseSounds();
	}

	private void stopMusic() {
		if (null != musicPlayer) {
			musicPlayer.release();
			musicPlayer = null;
		}
	}

	private void releaseSounds() {
		if (null != soundPool) {
			soundPool.release();
			soundPool = null;
		}
		soundIds.clear();
	}

}
