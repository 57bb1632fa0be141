/*
 * Draws a row of text tabs and reports taps on them. setParamters supplies the labels and sizes
 * the topX boundary array. On the first draw, draw lays out the positions, then paints every label
 * in grey, repaints the labels in the title colour clipped to the selected slot, and underlines
 * that slot. onTouchEvent records the x of ACTION_DOWN; on ACTION_UP it picks the tab whose topX
 * interval holds that x, stores it in position and notifies the SlidePositionListener.
 * setParamters must be called before the view draws, because draw reads topText[0].
 */
package com.beldenia.portrait.module.discovery.xingzuo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quavatra.base.util.DisplayUtil;
import com.quavatra.base.view.tabview.SlidePositionListener;
import com.beldenia.portrait.R;

public class CustomTabView extends View{

    private String[] topText;
    private float[] topX;
    private int position = 0;
    private float textSize;
    private float itemWidth;
    private Point downPoint = new Point();
    SlidePositionListener listener;

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParamters(String[] topText) {
        this.topText = topText;
        // topX holds one more entry than there are labels, so tab i's hit area is the interval
        // from topX[i] to topX[i+1].
        topX = new float[topText.length + 1];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view, or one without labels, still returns true and consumes the touch, but
        // it changes nothing.
        if (!isEnabled()) {
            return true;
        }
        if (topText == null || topText.length == 0) {
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.x = (int) event.getX();
            downPoint.y = (int) event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
        } else if (event.getAction() == MotionEvent.ACTION_UP) {//松手

            if (topX == null) {
                return true;
            }
            int index = -1;
            // Only the down x is tested, not where the finger lifts. Because the comparisons are
            // strict, an x exactly on a boundary leaves index at -1 and the selection stays as it
            // was.
            for (int i = 0; i < topText.length; i++) {
                if (downPoint.x > topX[i] && downPoint.x < topX[i + 1]) {
                    index = i;
                }
            }
            if (index >= 0 && index < topText.length) {
                slideToIndex(index);
                // postInvalidate schedules a redraw so the highlight and underline move to the new
                // position.
                postInvalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {

        }
        return true;
    }

    /**
     * The listener is notified even when the same tab is tapped again.
     */
    private void slideToIndex(int index) {
        position = index;
        if (listener != null) {
            listener.slideToIndex(index);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // left is the start of the selected slot: position times (gap plus width of the first
        // label). For example, with position 2, a gap of 60 and a first label 30 wide, left is
        // 180.
        float left = position * (itemWidth + paint.measureText(topText[0]));

        // The text size is 36% of the view height; a height of 100 gives 36.
        textSize = getHeight() * 0.36f;
        if (topText != null && topText.length > 0) {
            // 初始化X坐标
            if (itemWidth == 0) {
                paint.setTextSize(textSize);
                float allWidth = getWidth() - paint.measureText(topText[0]) * topText.length;
                itemWidth = allWidth / (topText.length - 1);

                topX[0] = 0;

                // Each right boundary falls midway into the following gap. With labels of 30 and a
                // gap of 60, topX[1] = 30 + 30 = 60 and topX[2] = 30 + 90 + 30 = 150, while tab 1
                // itself spans 90 to 120.
                for (int i = 0; i < topText.length; i++) {
                    topX[i + 1] = (paint.measureText(topText[i])) * i
                            + (itemWidth * i + paint.measureText(topText[i]))
                            + itemWidth / 2;
                }
            }

            for (int i = 0; i < topText.length; i++) {
                //画unSelect的文字
                paint.setTextSize(textSize);
                paint.setColor(Color.DKGRAY);
                // Labels start at (gap + label width) × i, and their baseline sits 10dp below the
                // text size.
                canvas.drawText(topText[i], (itemWidth + paint.measureText(topText[i])) * i, textSize + DisplayUtil.dip2px(10), paint);

                //画select的文字
                paint.setColor(getContext().getResources().getColor(R.color.title_bg_color));
                paint.setAntiAlias(true);
                float right = left + itemWidth;
                float bottom = getHeight();
                // The clip confines the coloured copy of each label to the horizontal range from
                // left to left plus the gap. restore removes the clip so the next label's grey
                // pass is drawn in full.
                canvas.save();
                canvas.clipRect(left, 0, right, bottom);
                canvas.drawText(topText[i], (itemWidth + paint.measureText(topText[i])) * i, textSize + DisplayUtil.dip2px(10), paint);
                canvas.restore();
            }

            //画下横线
            paint.setColor(getContext().getResources().getColor(R.color.title_bg_color));
            // The underline is 1.5dp tall, ends 25dp below the text size, and spans from left +
            // 1dp to left plus the first label's width.
            canvas.drawRect(new RectF( left + DisplayUtil.dip2px(1)
                    , textSize + DisplayUtil.dip2px(25)-DisplayUtil.dip2px(1.5f)
                    , left +  paint.measureText(topText[0])
                    , textSize + DisplayUtil.dip2px(25)), paint);
        }
    }

    protected final int textColor = Color.DKGRAY;
    /**
     * One Paint is shared by all drawing and touch-free sizing; draw changes its size and colour
     * on each pass.
     */
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setListener(SlidePositionListener listener) {
        this.listener = listener;
    }

}
