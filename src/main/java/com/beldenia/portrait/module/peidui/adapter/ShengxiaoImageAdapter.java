/*
 * Feeds a Gallery the same way as ImageAdapter, using its own set of twelve drawables. Each
 * getView call builds a new ImageView, picks the drawable at position modulo the array length, and
 * scales it to fill its bounds. It gives the view a larger size when the position matches the
 * index stored by setSelectItem. getItem and getItemId just return the position.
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

public class ShengxiaoImageAdapter extends BaseAdapter {

    /**
     * Twelve entries, which matches getCount; the trailing comma adds no extra element.
     */
    private int[] myImageIds = {
            R.drawable.icon_peidui_shengxiao_shu, R.drawable.icon_peidui_shengxiao_niu,
            R.drawable.icon_peidui_shengxiao_hu, R.drawable.icon_peidui_shengxiao_tu,
            R.drawable.icon_peidui_shengxiao_long1, R.drawable.icon_peidui_shengxiao_she,
            R.drawable.icon_peidui_shengxiao_ma, R.drawable.icon_peidui_shengxiao_yang,
            R.drawable.icon_peidui_shengxiao_hou, R.drawable.icon_peidui_shengxiao_ji,
            R.drawable.icon_peidui_shengxiao_gou, R.drawable.icon_peidui_shengxiao_zhu,
    };
    private Context mContext;

    /**
     * Defaults to 0, so the first image starts out enlarged.
     */
    private int selectItem;

    public ShengxiaoImageAdapter(Context context) {
        mContext = context;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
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
        // Stores the index only; the size change appears when the Gallery next calls getView for
        // the affected positions.
        this.selectItem = selectItem;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageView imageView = new ImageView(mContext);
        // Wraps the position into the array, so position 12 would reuse the first drawable.
        imageView.setImageResource(this.myImageIds[position
                % myImageIds.length]);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        if (selectItem == position) {
            // The selected view gets 130 x 165 dp and the others 100 x 127 dp, both turned into
            // pixels through DisplayUtil.dip2px.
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
        // A fixed count of 12, equal to the length of myImageIds.
        return 12;
    }

}
