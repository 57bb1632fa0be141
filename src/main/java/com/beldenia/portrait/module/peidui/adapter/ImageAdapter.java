/*
 * Supplies a Gallery with twelve drawable images and draws the one at the selected position
 * larger. getView builds a new ImageView on each call and picks the drawable by position modulo
 * the array length. It gives that view a larger Gallery.LayoutParams size only when the position
 * equals the value last passed to setSelectItem.
 */
package com.beldenia.portrait.module.peidui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.quavatra.base.util.DisplayUtil;
import com.beldenia.portrait.R;

public class ImageAdapter extends BaseAdapter {

    /**
     * Twelve drawables, matching the fixed count that getCount returns.
     */
    private int[] myImageIds = {
            R.drawable.icon_peidui_xingzuo_baiyang1, R.drawable.icon_peidui_xingzuo_jinniu1,
            R.drawable.icon_peidui_xingzuo_shuangzi1, R.drawable.icon_peidui_xingzuo_juxie1,
            R.drawable.icon_peidui_xingzuo_shizi1, R.drawable.icon_peidui_xingzuo_chunv1,
            R.drawable.icon_peidui_xingzuo_tiancheng1, R.drawable.icon_peidui_xingzuo_tianxie1,
            R.drawable.icon_peidui_xingzuo_sheshou1, R.drawable.icon_peidui_xingzuo_mojie1,
            R.drawable.icon_peidui_xingzuo_shuiping1, R.drawable.icon_peidui_xingzuo_shuangyu1
    };
    private Context mContext;

    /**
     * Starts at 0, so position 0 is drawn large until setSelectItem is called.
     */
    private int selectItem;

    public ImageAdapter(Context context) {
        mContext = context;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        // The position is the item itself; the adapter holds no other data.
        return position;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 设置当前焦点
     */
    public void setSelectItem(int selectItem) {
        // Only records the index; views already built keep their size until the Gallery asks
        // getView for them again.
        this.selectItem = selectItem;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageView imageView = new ImageView(mContext);
        // The modulo keeps the index inside the array; with 12 ids, positions 0 to 11 map directly
        // and position 13 would map to 1.
        imageView.setImageResource(this.myImageIds[position
                % myImageIds.length]);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        if (selectItem == position) {
            // The selected image is 130 x 165 dp and the others are 100 x 127 dp, converted to
            // pixels by DisplayUtil.dip2px.
            imageView.setLayoutParams(new Gallery.LayoutParams(DisplayUtil.dip2px(130), DisplayUtil.dip2px(165)));
        } else {
            imageView.setLayoutParams(new Gallery.LayoutParams(DisplayUtil.dip2px(100), DisplayUtil.dip2px(127)));
        }
        return imageView;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return 12;
    }

}
