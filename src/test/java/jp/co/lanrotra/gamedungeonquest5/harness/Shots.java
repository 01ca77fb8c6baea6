package jp.co.lanrotra.gamedungeonquest5.harness;

import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Saves a frame as a PNG file. */
public final class Shots {
	private Shots() {
	}

	/** Writes the frame to the file (making its folder) and returns the file's size in bytes. */
	public static long png(Bitmap frame, File file) throws IOException {
		if (frame == null) throw new IllegalStateException("no frame posted yet");
		File dir = file.getAbsoluteFile().getParentFile();
		if (dir != null) dir.mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.length();
	}
}
