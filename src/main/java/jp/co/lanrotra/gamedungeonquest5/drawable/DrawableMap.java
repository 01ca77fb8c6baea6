/*
 * Loads one full map image and draws parts of it onto a canvas, either as a single source
 * rectangle or as a 2×2 block of map chips. A scroll point times a scroll mode shifts the source
 * rectangle. A positive cache index turns on per-key caching of a pre-built BitmapDataEx. rect
 * holds the map's position and its full image size. clear releases the image and every cached
 * entry, after which draw returns without drawing.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.HashMap;
import java.util.Map;

import jp.co.lanrotra.gamedungeonquest5.data.BitmapDataEx;
import jp.co.lanrotra.gamedungeonquest5.util.CalcUtil;
import jp.game.contents.common.data.BitmapData;
import jp.game.contents.common.system.AppSystem;

/*
 * マップ描画クラス
 * マップ移動含む
 */

public class DrawableMap {

	/**
	 * メンバ
	 */

	protected AppSystem mySystem = null; //システム情報

	protected BitmapData bitmapData = null; //フル画像データ
	/**
	 * Keys are the cache index, or the cache index plus 1000000 times the scroll mode when
	 * scrolling; entries are built on first draw and released by clear.
	 */
	protected Map<Integer, BitmapDataEx> bitmapDataChache = null; // 描画データのキャッシュ

	protected RectF rect = null;

	/**
	 * コンストラクタ
	 * @param res
	 * @param resEx
	 * @param system
	 */
    public DrawableMap(String res, String resEx, AppSystem system)
    {
    	//変数の初期化（ＯＫ）
    	if(res == null || system == null) return;

    	this.mySystem = system;

    	//画像をロード（ＯＫ）
    	this.bitmapData = new BitmapData(res, resEx, this.mySystem);
    	// The image is loaded before rect is created, because rect takes its size from the loaded
    	// image.
    	bitmapData.load();

    	// キャッシュを作成
    	this.bitmapDataChache = new HashMap<Integer, BitmapDataEx>();

    	//RECTをロード（ＯＫ）
    	this.rect = new RectF(0, 0, this.bitmapData.getWidth(), this.bitmapData.getHeight());
    }

    public DrawableMap(String res, AppSystem system)
    {
    	// Delegates with no extra resource name.
    	this(res, null, system);
    }

    /**
     * クリア
     */
    public void clear()
    {
    	if(this.bitmapData != null)
    	{
    		this.bitmapData.clear();
    		this.bitmapData = null;
    	}

   		//キャッシュをクリア
    	if(this.bitmapDataChache != null)
    	{
    		for(BitmapDataEx d: this.bitmapDataChache.values())
    		{
    			d.clear();
    		}

    		this.bitmapDataChache = null;
    	}

    }


    /**
     * イメージデータ取得
     */
    public BitmapData getBitmapData()
    {
    	return this.bitmapData;
    }

    /**
	 * 位置設定
	 */
	public void P(PointF p)
	{
		// The map is moved while its width and height are kept, so the image size stays as set in
		// the constructor.
		float w = this.rect.width();
		float h = this.rect.height();

		this.rect.left = p.x;
		this.rect.top = p.y;
		this.rect.right = this.rect.left + w;
		this.rect.bottom = this.rect.top + h;
	}

	/**
	 * 位置取得
	 */
	public PointF P()
	{
		return new PointF(this.rect.left, this.rect.top);
	}

	/**
	 * X取得
	 */
	public float X()
	{
		return this.rect.left;
	}

	/**
	 * Y取得
	 */
	public float Y()
	{
		return this.rect.top;
	}


    /**
     * 更新
     */
    public void update()
    {
    }


    /**
     * 描画
     *
     * @param canvas
     */
    public void draw(Canvas canvas, Rect vrect, RectF drect, Point scrpoint, int scrmode, int cacheindex)
    {
    	if(this.bitmapData == null) return;
    	if(vrect == null) return;
    	if(drect == null) return;

    	// キャッシュを使う場合
    	if(cacheindex > 0 && this.bitmapDataChache != null)
    	{
    		int ci = 0;

    		// スクロールマップの場合
    		if(scrpoint != null && scrmode > 0)
    		{
    			// Gives each scroll mode its own key: index 12 with mode 2 becomes 2000012, and
    			// without scrolling it stays 12. Keys stay distinct only while the index is below
    			// 1000000.
    			ci = cacheindex + 1000000 * scrmode;
    		}
    		else
    		{
    			ci = cacheindex;
    		}

    		// 登録されてなければ
    		if(this.bitmapDataChache.get(ci) == null)
    		{
    			BitmapDataEx de = new BitmapDataEx(
    			this.bitmapData,
    			vrect,
    			drect,
    			scrpoint,
    			scrmode,
    			this.mySystem);

    			// 描画
    			de.draw(
    					canvas,
    					drect.left,
    					drect.top);

    			this.bitmapDataChache.put(ci, de);
    		}
    		else
    		{
    			// 描画
    			this.bitmapDataChache.get(ci).draw(
    					canvas,
    					drect.left,
    					drect.top);
    		}
    	}
    	else
    	{
    		if(scrpoint != null && scrmode > 0)
    		{
    			// スクロールの場合
    			this.bitmapData.draw(
    	        		canvas,
    	        		CalcUtil.add(vrect, new Point(scrpoint.x * scrmode, scrpoint.y * scrmode)),
    	        		drect);
    		}
    		else
    		{
    			this.bitmapData.draw(
    	        		canvas,
    	        		vrect,
    	        		drect);
    		}

    	}

    }


    /**
     * マップチップ4枚分の描画
     * @param canvas
     * @param vrects
     * @param drect
     * @param scrpoint
     * @param scrmode
     * @param sizew
     * @param sizeh
     * @param cacheindex
     */
    public void draw(Canvas canvas, Rect[] vrects, RectF drect, Point scrpoint, int scrmode, float sizew, float sizeh, int cacheindex)
    {
    	if(this.bitmapData == null) return;
    	if(vrects == null) return;
    	if(drect == null) return;

    	// キャッシュを使う場合
    	if(cacheindex > 0 && this.bitmapDataChache != null)
    	{
    		int ci = 0;

    		// スクロールマップの場合
    		if(scrpoint != null && scrmode > 0)
    		{
    			ci = cacheindex + 1000000 * scrmode;
    		}
    		else
    		{
    			ci = cacheindex;
    		}

    		// 登録されてなければ
    		if(this.bitmapDataChache.get(ci) == null)
    		{
    			BitmapDataEx de = new BitmapDataEx(
    			this.bitmapData,
    			vrects,
    			drect,
    			scrpoint,
    			scrmode,
    			sizew,
    			sizeh,
    			this.mySystem);

    			// 描画
    			de.draw(
    					canvas,
    					drect.left,
    					drect.top);

    			this.bitmapDataChache.put(ci, de);
    		}
    		else
    		{
    			// 描画
    			this.bitmapDataChache.get(ci).draw(
    					canvas,
    					drect.left,
    					drect.top);
    		}
    	}
    	else
    	{


    		// One destination rectangle is reused for all four chips.
    		RectF rfm = new RectF();

        	// マップチップ分ループ
        	for(int j = 0; j < 4; j++)
        	{
    			rfm.left = drect.left + ((j % 2) * sizew);
    			rfm.top = drect.top + ((j / 2) * sizeh);
    			rfm.right = rfm.left + sizew;
    			rfm.bottom = rfm.top + sizeh;

    			if(scrpoint != null && scrmode > 0)
        		{
    				this.bitmapData.draw(
        	        		canvas,
        	        		CalcUtil.add(vrects[j], new Point(scrpoint.x * scrmode, scrpoint.y * scrmode)),
        	        		rfm);
        		}
        		else
        		{
        			this.bitmapData.draw(
        	        		canvas,
        	        		vrects[j],
        	        		rfm);
        		}
    		}
    	}

    }

}
