/*
 * Loads a tile map from a binary asset, turns each cell's 16-bit value into source rectangles on a
 * tileset image, and draws the visible part with event labels on top. The constructor walks the
 * byte buffer one block at a time. loadMetaData reads the size fields that the later map and event
 * blocks depend on. loadMapData fills the per-cell lower and upper chip arrays through
 * createDrawableChip, and loadEventData places GameMapChipEv objects by cell. Afterwards,
 * updateViewPort moves the visible window, update advances one animation frame shared by every
 * chip, draw skips cells outside the window, and tapOnEv maps a screen point back to a cell.
 */
package jp.co.lanrotra.gamedungeonquest5.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataAsset;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableMap;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCounter;

@SuppressWarnings("unused")
public class GameMap {

	/**
	 * Source rectangles are cut in 16-pixel squares while destination cells are 32 pixels, so each
	 * tile is drawn at twice its source size.
	 */
	private final int srcTileSize = 16;
	private final int tileSize = 32;
	private final int mapMargin = 2;

	// 基本
	private GameStatus myStatus = null;
	private AppSystem	mySystem = null;

	// 画像
	private DrawableMap drawable = null;

	// チップ
	private Rect[] drawableChipL = null;
	/**
	 * Per-cell step handed to DrawableMap.draw with the frame index: (16, 0) for groups 0 to 2,
	 * (0, 16) for group 3, null otherwise; all per-cell arrays are indexed x + y * mapWidth.
	 */
	private Point[] drawableChipLA = null;
	/**
	 * Per-cell four 8-pixel source rectangles in the order top-left, top-right, bottom-left,
	 * bottom-right; when present they are drawn instead of the single chip rectangle.
	 */
	private Rect[][] drawableChipLQ = null;
	/**
	 * Per-cell raw map value, passed to DrawableMap.draw as a key; the upper layer passes -1
	 * instead.
	 */
	private int[] drawableChipLK = null;
	/**
	 * Upper-layer source rectangles; a cell stays null when its value is exactly 10000.
	 */
	private Rect[] drawableChipU = null;
	/**
	 * Event per cell or null, drawn with the upper layer and searched by tapOnEv.
	 */
	private GameMapChipEv[] drawableChipEV = null;

	// 基本データ
	private byte[] data = null;
	private int mapId = 1;
	/**
	 * The 20 by 15 defaults hold until a size block is read; buffers are sized from whatever
	 * values are current when the first map or event block arrives.
	 */
	private int mapWidth = 20;
	private int mapHeight = 15;
	/**
	 * Read position in data, advanced by each load method.
	 */
	private int offset = 0;

	// フレーム
	private MyCounter fCnt = null;
	/**
	 * Frame index shared by every animated chip, swinging between 0 and 2.
	 */
	private int fVal = 0;
	/**
	 * Direction of fVal's next step, +1 or -1.
	 */
	private int fVec = 0;
	
	// ビュー座標
	private RectF viewRect = null;
	/**
	 * Visible window in map pixels; its left and top shift the canvas and all four edges decide
	 * which cells are drawn.
	 */
	private RectF viewPort = null;
	
	// 画面構成
	private final int[]	MetaAddress = new int[]{11, 31, 32, 33, 34, 35, 36, 37, 38};
	
	/**
	 * For group 0 and 1 quadrants whose QuadOffset2 pair is -1: (dx, dy) pairs read at 2i + 8 * id
	 * and added to the origin rectangle.
	 */
	final int[]	QuadOffset1_1 = new int[]{
		0, 0, 0, 0, 0, 0, 0, 0, 0, 16, 0, 0, 0, 0, 0, 0, 0, 0, 0, 16, 0, 0, 0, 0, 0, 16, 0,
		16, 0, 0, 0, 0, 0, 0, 0, 0, 0, 16, 0, 0, 0, 16, 0, 0, 0, 16, 0, 0, 0, 0, 0, 16, 0, 16, 0, 0, 0, 16, 0,
		16, 0, 16, 0, 0, 0, 0, 0, 0, 0, 0, 0, 16, 0, 16, 0, 0, 0, 0, 0, 16, 0, 0, 0, 16, 0, 0, 0, 16, 0, 16, 0,
		16, 0, 0, 0, 16, 0, 0, 0, 0, 0, 16, 0, 16, 0, 16, 0, 0, 0, 16, 0, 16, 0, 0, 0, 16, 0, 16, 0, 16, 0, 16,
		0, 16, 0, 16, 0, 16
	};
	
	/**
	 * Same layout as QuadOffset1_1, used for group 2.
	 */
	final int[]	QuadOffset1_2 = new int[]{
		0, 48, 0, 48, 0, 48, 0, 48, 0, 32, 0, 48, 0, 48, 0, 48, 0, 48, 0, 32, 0, 48, 0, 48, 0,
		32, 0, 32, 0, 48, 0, 48, 0, 48, 0, 48, 0, 32, 0, 48, 0, 32, 0, 48, 0, 32, 0, 48, 0, 48, 0, 32, 0, 32, 0,
		48, 0, 32, 0, 32, 0, 32, 0, 48, 0, 48, 0, 48, 0, 48, 0, 32, 0, 32, 0, 48, 0, 48, 0, 32, 0, 48, 0, 32, 0,
		48, 0, 32, 0, 32, 0, 32, 0, 48, 0, 32, 0, 48, 0, 48, 0, 32, 0, 32, 0, 32, 0, 48, 0, 32, 0, 32, 0, 48, 0,
		32, 0, 32, 0, 32, 0, 32, 0, 32, 0, 32, 0, 32
	};
	
    /**
     * (dx, dy) pairs read at 2i + 8p for groups 0 to 2 and added to the root rectangle; a -1 pair
     * sends that quadrant to QuadOffset1_1 or QuadOffset1_2.
     */
    final int[]	QuadOffset2 = new int[]{
		-1, -1, -1, -1, -1, -1, -1, -1, 0, 48, -1, -1, -1, -1, -1, -1, -1, -1, 0, 48, -1, -1,
		-1, -1, 0, 48, 0, 48, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 0, 48, 0, 48, -1, -1, -1, -1, 0, 48, -1,
		-1, 0, 48, -1, -1, 0, 48, 0, 48, 0, 48, -1, -1, 0, 48, -1, -1, -1, -1, 0, 48, -1, -1, 0, 48, -1, -1, 0,
		48, -1, -1, -1, -1, 0, 48, 0, 48, -1, -1, 0, 48, 0, 48, 0, 48, -1, -1, -1, -1, -1, -1, 0, 48, 0, 48, 0,
		48, -1, -1, 0, 48, 0, 48, -1, -1, 0, 48, 0, 48, 0, 48, 0, 48, 0, 48, 0, 48, 0, 48, 0, 16, -1, -1, 0, 16,
		-1, -1, 0, 16, 0, 48, 0, 16, -1, -1, 0, 16, -1, -1, 0, 16, 0, 48, 0, 16, 0, 48, 0, 16, 0, 48, 0, 32, 0,
		32, -1, -1, -1, -1, 0, 32, 0, 32, -1, -1, 0, 48, 0, 32, 0, 32, 0, 48, -1, -1, 0, 32, 0, 32, 0, 48, 0,
		48, -1, -1, 0, 16, -1, -1, 0, 16, -1, -1, 0, 16, 0, 48, 0, 16, 0, 48, 0, 16, -1, -1, 0, 16, 0, 48, 0,
		16, 0, 48, 0, 16, -1, -1, -1, -1, 0, 32, 0, 32, 0, 48, -1, -1, 0, 32, 0, 32, -1, -1, 0, 48, 0, 32, 0,
		32, 0, 48, 0, 48, 0, 32, 0, 32, 0, 16, 0, 16, 0, 16, 0, 16, 0, 32, 0, 32, 0, 32, 0, 32, 0, 0, 0, 32, 0,
		16, -1, -1, 0, 0, 0, 32, 0, 16, 0, 48, 0, 32, 0, 0, -1, -1, 0, 16, 0, 32, 0, 0, 0, 48, 0, 16, -1, -1, 0,
		16, 0, 32, 0, 0, 0, 48, 0, 16, 0, 32, 0, 0, 0, 16, -1, -1, 0, 0, 0, 32, 0, 16, 0, 48, 0, 0, 0, 32, 0, 0,
		0, 0, 0, 16, 0, 16, 0, 0, 0, 32, 0, 0, 0, 32, 0, 16, 0, 16, 0, 0, 0, 0, 0, 32, 0, 0, 0, 32, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 0
	};

	/**
	 * (dx, dy) pairs read at 2i + 8p for group 4, always added to the root rectangle with no
	 * fallback.
	 */
	final int[]	QuadOffset3 = new int[]{
		16, 32, 16, 32, 16, 32, 16, 32, 0, 32, 16, 32, 16, 32, 16, 32, 16, 32, 0, 32, 16, 32,
		16, 32, 0, 32, 0, 32, 16, 32, 16, 32, 16, 32, 16, 32, 16, 32, 0, 32, 0, 32, 16, 32, 16, 32, 0, 32, 16,
		32, 0, 32, 16, 32, 0, 32, 0, 32, 0, 32, 16, 32, 0, 32, 16, 32, 16, 32, 0, 32, 16, 32, 0, 32, 16, 32, 0,
		32, 16, 32, 16, 32, 0, 32, 0, 32, 16, 32, 0, 32, 0, 32, 0, 32, 16, 32, 16, 32, 16, 32, 0, 32, 0, 32, 0,
		32, 16, 32, 0, 32, 0, 32, 16, 32, 0, 32, 0, 32, 0, 32, 0, 32, 0, 32, 0, 32, 0, 32, 0, 32, 16, 32, 0, 32,
		16, 32, 0, 32, 0, 32, 0, 32, 16, 32, 0, 32, 16, 32, 0, 32, 0, 32, 0, 32, 0, 32, 0, 32, 0, 32, 16, 16,
		16, 16, 16, 32, 16, 32, 16, 16, 16, 16, 16, 32, 0, 32, 16, 16, 16, 16, 0, 32, 16, 32, 16, 16, 16, 16, 0,
		32, 0, 32, 16, 32, 32, 32, 16, 32, 32, 32, 16, 32, 32, 32, 0, 32, 32, 32, 0, 32, 32, 32, 16, 32, 32, 32,
		0, 32, 32, 32, 0, 32, 32, 32, 16, 32, 16, 32, 16, 48, 16, 48, 0, 32, 16, 32, 16, 48, 16, 48, 16, 32, 0,
		32, 16, 48, 16, 48, 0, 32, 0, 32, 16, 48, 16, 48, 0, 32, 32, 32, 0, 32, 32, 32, 16, 16, 16, 16, 16, 48,
		16, 48, 0, 16, 0, 16, 0, 16, 0, 16, 0, 16, 0, 16, 0, 16, 0, 32, 32, 16, 32, 16, 32, 16, 32, 16, 32, 16,
		32, 16, 0, 32, 32, 16, 32, 48, 32, 48, 32, 48, 32, 48, 0, 32, 32, 48, 32, 48, 32, 48, 0, 48, 0, 48, 0,
		48, 0, 48, 0, 48, 0, 32, 0, 48, 0, 48, 0, 16, 32, 16, 0, 16, 32, 16, 0, 16, 16, 16, 0, 48, 16, 48, 0,
		48, 32, 48, 0, 48, 32, 48, 32, 16, 32, 16, 32, 48, 32, 48, 0, 16, 32, 16, 0, 48, 32, 48
	};

	/**
	 * コンストラクタ
	 * @param assetFilename マップを構成するassetデータファイル名
	 * @param status
	 * @param system
	 * @param context
	 */
	public GameMap(String assetFilename, GameStatus status, AppSystem system, Context context) {

		// 設定
		this.myStatus = status;
		this.mySystem = system;
		// The image and the map data share one base name, with .png and .lmu appended.
		this.drawable = new DrawableMap(assetFilename + ".png", mySystem);

		// assetユーティリティ
		data = GameDataAsset.load(assetFilename + ".lmu", context);
		// Parsing starts 11 bytes into the buffer.
		offset = 11;

		// マップ作成
		while (data != null && data.length > offset) {
			// Each pass consumes one block: the && chain stops at the first loader that returns
			// true, and only when all three reject the header does the loop end early. A null
			// buffer skips parsing and leaves a 20 by 15 map with no chips.
			if (      loadMetaData() == false
			       && loadMapData() == false
			       && loadEventData() == false) {
				break;
			}
		}

		// フレーム
		fCnt = new MyCounter(20);
		// The counter is built with 20; update steps fVal each time the counter reports enable.
		fVal = 0;
		fVec = 1;
		
		// ビュー座標
		viewRect = new RectF(0, 0, mapWidth * tileSize, mapHeight * tileSize);
		// viewRect above is fixed from the parsed size (20 by 15 cells gives 640 by 480 pixels);
		// the viewport starts as a 480 by 800 window whose size updateViewPort keeps.
		viewPort = new RectF(0, 0, 480, 800);
	}


	/** クリア */
	public void clear() {

		// ドロアブル：画像
		if (drawable != null) {
			drawable.clear();
		}
	}
	

	/** 指定座標のイベント */
	public GameMapChipEv tapOnEv(PointF at) {

		// オフセット
		at.x += viewPort.left;
		// The caller's point is shifted in place from screen to map pixels.
		at.y += viewPort.top;
		
		// インデックス計算
		int x = (int)(at.x / tileSize);
		int y = (int)(at.y / tileSize);
		// Example with the viewport at the origin and width 20: a tap at (40, 70) gives cell (1,
		// 2) and index 41.
		int index = x + (y * mapWidth);
		
		// 非選択時
		if (drawableChipEV == null ||
			index < 0 ||
			index >= drawableChipEV.length) {
			return null;
		}

		// ジャストエリアチェック（中央、左、右、上、下）
		int[] check = new int[5];
		// Neighbours are tried in the order centre, left, right, up, down, and the first event
		// found wins, so a tap one cell off still hits; indexes outside the array are skipped.
		check[0] = index;
		check[1] = index - 1;
		check[2] = index + 1;
		check[3] = index - mapWidth;
		check[4] = index + mapWidth;
		for (int i = 0; i < check.length; i++) {
			int c = check[i];
			if (c >= 0 && c < drawableChipEV.length) {
				if (drawableChipEV[c] != null) {
					return drawableChipEV[c];
				}
			}
		}
		return null;
	}


	/** ビュー座標 */
	public RectF getViewRect() {
    	return viewRect;
    }

	
	/** ビューポート更新 */
	public void updateViewPort(PointF center) {
		// Right and bottom are set first, while width() and height() still measure the old window,
		// so the size is kept. Example: centre (-100, -50) on a 480 by 800 window gives left 100,
		// top 50, right 580, bottom 850.
		viewPort.right = viewPort.width() - center.x;
		viewPort.bottom = viewPort.height() - center.y;
		viewPort.left = -center.x;
		viewPort.top = -center.y;
	}

	
	/** 更新 */
	public void update() {

		// ドロアブル：画像
		if (drawable != null) {
			drawable.update();
		}

		// カウンター
		if (fCnt != null) {
			fCnt.update();
			if (fCnt.enable()) {
				// fVal runs 0, 1, 2, 1, 0, 1 and so on, one step each time the counter is enabled.
				if (fVec > 0 && fVal >= 2) {
					fVec = -1;
				} else if (fVec < 0 && fVal <= 0) {
					fVec = 1;
				}
				fVal += fVec;
			}
		}
	}


	/** ドロー */
	public void draw(Canvas canvas) {

		// 非生成時
		if (drawable == null) {
			return;
		}

		// 座標を考慮する
		canvas.save();
		// Shifting by the viewport's top-left lets cells be drawn at their map positions.
		canvas.translate(-viewPort.left, -viewPort.top);
		
		// LOWER
		if (drawableChipL != null) {
			// Lower is drawn before upper, so upper chips and event labels land on top; both
			// layers use the same frame index.
			draw(drawableChipL, drawableChipLA, drawableChipLQ, drawableChipLK, null, fVal, viewPort, canvas);
		}

		// UPPER
		if (drawableChipU != null) {
			draw(drawableChipU, null, null, null, drawableChipEV, fVal, viewPort, canvas);
		}
		
		// 復元
		canvas.restore();
	}


	/** ドロー */
	private void draw(Rect[] chips, Point[] anims, Rect[][] quads, int[] keys, GameMapChipEv[] chipEvs, int index, RectF viewPort, Canvas canvas) {

		// デスト計算
		RectF dest = new RectF(0, 0, tileSize, tileSize);
		// dest moves 32 pixels per step. A row or column at or past the far edge ends its loop,
		// and one wholly before the near edge is skipped while dest still advances.
		for (int y = 0; y < mapHeight; y++) {
    		dest.left = 0;
    		dest.right = dest.left + tileSize;
    		if (dest.top >= viewPort.bottom) {
    			break;
    		} else if (dest.bottom >= viewPort.top) {
    			for (int x = 0; x < mapWidth; x++) {
    				if (dest.left >= viewPort.right) {
            			break;
            		} else if (dest.right >= viewPort.left) {

            			// 取得
            			Point anim = (anims != null ? anims[x + (y * mapWidth)] : null);
            			int key = (keys != null ? keys[x + (y * mapWidth)] : -1);
            			
                        // クアッド考慮をRepeat
                        if (quads != null && quads[x + (y * mapWidth)] != null) {
                        	// A cell with quads is drawn from its four 8-pixel pieces; others use
                        	// the single chip rectangle.
                        	drawable.draw(canvas, quads[x + (y * mapWidth)], dest, anim, index, 16f, 16f, key);
            			} else {
                        	drawable.draw(canvas, chips[x + (y * mapWidth)], dest, anim, index, key);
                        }
                        
                        // EV
                        if (chipEvs != null && chipEvs[x + (y * mapWidth)] != null) {
                        	// The event is drawn right after its tile, so it sits above that
                        	// cell's chips.
                        	chipEvs[x + (y * mapWidth)].updateAndDraw(dest, canvas);
                        }
            		}
            		dest.left += tileSize;
                    dest.right += tileSize;
        		}
			}
    		dest.top += tileSize;
            dest.bottom += tileSize;
    	}
	}


	/** マップ読み込み：メタ */
	private boolean loadMetaData() {

		// 取得
		int len;
		// Each block starts with a header byte, which the three loaders test in turn.
		int head = data[offset];
		boolean find = false;

		// メタ情報
		for (int num : MetaAddress) {
			if (head == num) {
				find = true;
				break;
			}
		}
		if (find) {
			// Headers listed in MetaAddress are skipped whole: header, length byte, then that many
			// bytes, so a length of 4 advances offset by 6.
			len = data[offset + 1] + 2;
			offset += len;
			return true;
		}

		// マップ情報
		else if (head == 1) {
			// Headers 1, 2 and 3 carry one value at offset + 2 and take three bytes; width and
			// height must arrive before the first map or event block, which sizes the buffers.
			mapId = data[offset + 2];
			offset += 3;
			return true;
		}
		else if (head == 2) {
			mapWidth = data[offset + 2];
			offset += 3;
			return true;
		}
		else if (head == 3) {
			mapHeight = data[offset + 2];
			offset += 3;
			return true;
		}
		// Returning false lets the next loader inspect the same header.
		return false;
	}


	/** マップ読み込み：マップ */
	private boolean loadMapData() {

		// ヘッダー
		int head = data[offset];

		// マップ情報
		if (head == 71 || head == 72) {
			
			// バッファー
			if (drawableChipL == null) {
				// Buffers are made only once, so a second map block writes into the same cells;
				// the layer a cell fills depends on its value, not on the header.
				drawableChipL = new Rect[mapWidth * mapHeight];
			}
			if (drawableChipLA == null) {
				drawableChipLA = new Point[mapWidth * mapHeight];
			}
			if (drawableChipLQ == null) {
				drawableChipLQ = new Rect[mapWidth * mapHeight][4];
			}
			if (drawableChipLK == null) {
				drawableChipLK = new int[mapWidth * mapHeight];
			}
			if (drawableChipU == null) {
				drawableChipU = new Rect[mapWidth * mapHeight];
			}

			// データ取得
			offset += 2;
			// Three header bytes are skipped before the cell values.
			int mh = 0, ml = 0;
			offset++;
			for (int y = 0; y < mapHeight; y++) {
				for (int x = 0; x < mapWidth; x++) {

					// ＩＤ取得とデータ構築
					mh = 0x0000000FF & data[offset + 1];
					ml = 0x0000000FF & data[offset + 0];
					// マップデータ取得
					createDrawableChip(x + (y * mapWidth), (mh << 8) + ml);
					// オフセット
					offset += 2;
				}
			}
			return true;
		}
		return false;
	}


	/** マップ読み込み：イベント */
	private boolean loadEventData() {

		// ヘッダー
		int head = data[offset];

		// マップ情報
		if (head == 81) {
			// バッファー
			if (drawableChipEV == null) {
				// Sized from the width and height current at this point.
				drawableChipEV = new GameMapChipEv[mapWidth * mapHeight];
			}

			// データ取得
			offset += 3;
			// Event count, read as a signed byte after three header bytes.
			byte cnt = data[offset];
			
			// イベント
			for (int i = 0; i < cnt; i++) {
				// ID or Page
				offset += (cnt == 1 ? 2 : 3);
				// 名前
				int len = data[offset];
				// The name bytes follow a length byte; the pre-increment leaves offset on the last
				// name byte.
				byte[] nameData = new byte[len];
				for (int j = 0; j < len; j++) {
				    nameData[j] = data[++offset];
				}
				String name;
				try {
					// Names are decoded as Shift-JIS, with A0000 used if decoding throws.
					name = new String(nameData, "Shift-JIS");
				} catch (Exception e) {
					name = "A0000";
				}
				// x, y
				offset += 3;
				// Each coordinate sits three bytes past the previous field, and 50 bytes are
				// skipped after y before the next event.
				byte x = data[offset];
				offset += 3;
				byte y = data[offset];
				// イベント生成
				offset += 50;
				// A later event at the same cell replaces an earlier one.
				drawableChipEV[x + (y * mapWidth)] = new GameMapChipEv(name, myStatus, mySystem);
			}
			return true;
		}
		return false;
	}


	/** ドロアブル生成 */
	private void createDrawableChip(int index, int value) {

		int x = 0, y = 0;

		// Values below 5000 split into group g = value / 1000, id = (value % 1000) / 50 and
		// pattern p = value % 50, so 2345 gives g 2, id 6, p 45.
		if (value < 5000) {

			// グループ、ＩＤ作成
			int g = value / 1000;
			int id = (value % 1000) / 50;
			int p = (value % 1000) % 50;

			// LOWER
			if (g <= 2) {

				// オリジン
				int ox = (g % 2) * 3 * srcTileSize;
				// The root is the top-row square at x 0 or 48, chosen by g % 2; the origin is the
				// square at (0, 64).
				Rect rootS = new Rect(ox, 0, ox + srcTileSize, srcTileSize);
				Rect originS = new Rect(0, srcTileSize * 4, srcTileSize, (srcTileSize * 2) + (srcTileSize * 3));

				// モーション
				Rect[] quadS = new Rect[4];
				for (int i = 0; i < 4; i++) {

					// ルート考慮チェック
					int in = (2 * i) + (8 * p);
					// Quadrant i sits at (i % 2 * 8, i / 2 * 8) inside the tile, and its pair is
					// read at 2i + 8p, so p 3 and i 1 read entries 26 and 27.
					int dx = QuadOffset2[in + 0];
					int dy = QuadOffset2[in + 1];
					if (dx != -1 && dy != -1) {
						x = rootS.left + ((i % 2) * 8) + dx;
						y = rootS.top + ((i / 2) * 8) + dy;
						quadS[i] = new Rect(x, y, x + 8, y + 8);
					}
					// オリジン考慮
					else {
						int in2 = (2 * i) + (8 * id);
						// A -1 pair takes the offset for this id instead: QuadOffset1_1 for g 0
						// and 1, QuadOffset1_2 for g 2.
						if (g < 2) {
							dx = QuadOffset1_1[in2 + 0];
							dy = QuadOffset1_1[in2 + 1];
						} else {
							dx = QuadOffset1_2[in2 + 0];
							dy = QuadOffset1_2[in2 + 1];
						}
		                x = originS.left + ((i % 2) * 8) + dx;
		                y = originS.top + ((i / 2) * 8) + dy;
						quadS[i] = new Rect(x, y, x + 8, y + 8);
					}
				}

				// バッファー
				this.drawableChipL[index] = originS;
				this.drawableChipLA[index] = new Point(srcTileSize, 0);
				this.drawableChipLQ[index] = quadS;
				this.drawableChipLK[index] = value;
			}

			// LOWER
			else if (g == 3) {

				// オリジン
				int ox = (id + 3) * srcTileSize;
				// Group 3 takes one square on the y 64 row at column id + 3 (id 0 starts at x 48),
				// with step (0, 16) and no quads.
				Rect originS = new Rect(ox, srcTileSize * 4, ox + srcTileSize, (srcTileSize * 2) + (srcTileSize * 3));

				// バッファー
				this.drawableChipL[index] = originS;
				this.drawableChipLA[index] = new Point(0, srcTileSize);
				this.drawableChipLQ[index] = null;
				this.drawableChipLK[index] = value;
			}

			// UPPER
			else if (g == 4) {

				// オリジン
				int ox = (id % 2) * 3 * srcTileSize;
				// Group 4 fills the lower-layer arrays; ids above 3 move 96 pixels right and 256
				// up, so id 5 gives root (144, 0).
				ox += (id > 3 ? 96 : 0);
				int oy = (id / 2) * 4 * srcTileSize + srcTileSize * 8;
				oy -= (id > 3 ? 256 : 0);
				Rect rootS = new Rect(ox, oy, ox + srcTileSize, oy + srcTileSize);

				// モーション
				Rect[] quadS = new Rect[4];
				for (int i = 0; i < 4; i++) {

					// オリジン込み
					int in = (2 * i) + (8 * p);
					int dx = QuadOffset3[in + 0];
					int dy = QuadOffset3[in + 1];
					x = rootS.left + ((i % 2) * 8) + dx;
					y = rootS.top + ((i / 2) * 8) + dy;
					quadS[i] = new Rect(x, y, x + 8, y + 8);
				}

				// バッファー
				this.drawableChipL[index] = rootS;
				// No step is stored for group 4.
				this.drawableChipLA[index] = null;
				this.drawableChipLQ[index] = quadS;
				this.drawableChipLK[index] = value;
			}
		}

		// LOWER
		else if (value < 10000) {

			// value
			int chip = value % 5000;

			// オリジン
			x = 192 + (chip %  6) * srcTileSize;
			// Values 5000 to 9999 use a six-column grid from x 192; chips above 95 move 96 right
			// and 256 up, so chip 100 gives (352, 0).
			x += (chip > 95 ? 96 : 0);
			y = 0 + (chip / 6) * srcTileSize;
			y -= (chip > 95 ? 256 : 0);
			drawableChipL[index] = new Rect(x + 0, y + 0, x + srcTileSize, y + srcTileSize);
			drawableChipLA[index] = null;
			drawableChipLQ[index] = null;
			drawableChipLK[index] = value;
		}

		// UPPER
		else {

			// 10000は空
			if (value == 10000) {
				// Exactly 10000 leaves the upper cell null.
				return;
			}

			// value
			value = value % 10000;

			// オリジン
			x = 288 + (value %  6) * srcTileSize;
			// Other upper values use a six-column grid from (288, 128); values above 47 move 96
			// right and 256 up, so 10048 gives (384, 0).
			x += (value > 47 ? 96 : 0);
			y = srcTileSize * 8 + (value / 6) * srcTileSize;
			y -= (value > 47 ? 256 : 0);
			drawableChipU[index] = new Rect(x + 0, y + 0, x + srcTileSize, y + srcTileSize);
		}
	}
}
