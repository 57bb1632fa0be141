/*
 * Shows a horoscope panel: a header with the chosen sign's icon, name, date range and description,
 * a five-tab period strip, and a fortune section filled from a StarModel. Construction inflates
 * the layout, caches view references, restores the saved sign from StarsUtil, calls
 * StarsUtil.clear when the stored day differs from today, and loads the first tab. requestData
 * looks up a cached JSON string keyed by today's date, sign name and period; on a miss it fetches
 * through XingzuoServer on ThreadPool and posts the result back to the UI thread. Picking a sign
 * saves four values and reloads, and a failed load offers a clickable retry.
 */
package com.beldenia.portrait.module.discovery.xingzuo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavatra.base.listener.NoDoubleViewClickListener;
import com.quavatra.base.util.CommonData;
import com.quavatra.base.util.DisplayUtil;
import com.quavatra.base.util.ThreadPool;
import com.quavatra.base.view.datepicker.OnPickerSelectListener;
import com.quavatra.base.view.datepicker.UIPickerView;
import com.quavatra.base.view.tabview.SlidePositionListener;
import com.quavatra.starts.utils.StarsUtil;
import com.quavatra.zl_stars.view.ZlStarLevelView;
import com.beldenia.portrait.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * The Context passed in must be an Activity, because requestData casts it to post background
 * results through runOnUiThread; any other Context makes that cast throw.
 */
public class XingzuoContentView extends RelativeLayout {

    private Context mContext;

    private TextView xingzuoTitle;//星座名称及日期
    private TextView xingzuoDes;//星座描述

    //Tab标签数据
    private String[] titles = {"today", "tomorrow", "week", "month", "year",};

    //头部对应星座图标
    private int STAR_RES[] = {R.drawable.zl_baiyangzuo, R.drawable.zl_jinniuzuo, R.drawable.zl_shuangzizuo, R.drawable.zl_juxiezuo, R.drawable.zl_shizizuo, R.drawable.zl_chunvzuo, R.drawable.zl_tianchengzuo,
            R.drawable.zl_tianxiezuo, R.drawable.zl_sheshouzuo, R.drawable.zl_mojiezuo, R.drawable.zl_shuipingzuo, R.drawable.zl_shuangyuzuo};
    //头部对应星座标题Id
    private int starTextResId[] = {R.string.stars_xingzuo_baiyang, R.string.stars_xingzuo_jinniu, R.string.stars_xingzuo_shuangzi, R.string.stars_xingzuo_juxie, R.string.stars_xingzuo_shizi, R.string.stars_xingzuo_chunv
            , R.string.stars_xingzuo_tiancheng, R.string.stars_xingzuo_tianxie, R.string.stars_xingzuo_sheshou, R.string.stars_xingzuo_mojie, R.string.stars_xingzuo_shuiping, R.string.stars_xingzuo_shuangyu};
    //头部对应星座时间资源ID
    private int starDateResId[] = {R.string.stars_xingzuo_baiyang_date, R.string.stars_xingzuo_jinniu_date, R.string.stars_xingzuo_shuangzi_date, R.string.stars_xingzuo_juxie_date, R.string.stars_xingzuo_shizi_date, R.string.stars_xingzuo_chunv_date
            , R.string.stars_xingzuo_tiancheng_date, R.string.stars_xingzuo_tianxie_date, R.string.stars_xingzuo_sheshou_date, R.string.stars_xingzuo_mojie_date, R.string.stars_xingzuo_shuiping_date, R.string.stars_xingzuo_shuangyu_date};

    //Tab样式
    private CustomTabView tabs;

    private ImageView imgXingzuo;
    private TextView starsPoint;//星座描述

    private TextView tvStarsMore;
    private TextView tvLoading;//请求数据失败中提示文本

    /**
     * title holds the Chinese sign name, matching an entry of XingzuoServer.nameCn; it is part of
     * the cache key, the lookup value for the cloud query, and what background callbacks compare
     * against to drop stale results.
     */
    private String title, date;
    private Drawable title_down = null;
    private ZlStarLevelView rbLoveFortune, rbMoneyFortune, rbTotalFortune, rbHealthyFortune, rbWorkFortune;//爱情，财运，综合，健康，事业指数
    private TextView tvLuckyColor, tvLuckyNumber, tvCommerce, tvHealthy, tvMatchStars;//幸运颜色，幸运数字，商谈指数，身体指数,匹配星座
    private TextView tvTodayContent, tvAllSummary, tvLoveSummary, tvMoneySummary, tvWorkSummary, tvHealthySummary;//概述，综合描述，爱情描述，财运描述，事业描述，健康描述
    private TextView yunshi_titile;//运势标题
    /**
     * stars_point and starsDate are resource arrays indexed by the sign index 0–11, in the same
     * order as STAR_RES and XingzuoServer.nameCn.
     */
    private String[] stars_point;
    private String[] starsDate;
    /**
     * Created lazily on the first popStarSelect and reused afterwards; its select listener is
     * replaced on every call.
     */
    private UIPickerView pickerView;

    /**
     * Attached to tvLoading only after a failed load and removed again when a new load starts.
     */
    private MyClickListener listener = new MyClickListener();

    private Calendar starsCa = Calendar.getInstance(Locale.CHINA);

    /**
     * Index into titles, set from the tab strip; the UI-thread callback in requestData rereads it
     * to decide whether a result still applies.
     */
    private int selected_tab_index = 0;
    private int selected_res_id = STAR_RES[0];
    /**
     * Sign index 0–11 shared by the header arrays, nameCn and the resource arrays; restored from
     * "select_stars_index".
     */
    private int selected_stars_index = 0;
    private String selectStarPoint = "";
    /**
     * May stay null; it is checked before being told about a picker selection.
     */
    private IStarsChangeListener starsListener;

    public void setStarListener(IStarsChangeListener listener) {
        starsListener = listener;
    }

    public XingzuoContentView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XingzuoContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    public XingzuoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    /**
     * Inflation must come first so findViewById works; initHolder must run before initData because
     * initData writes to those views and requestData uses container; tab listeners are bound last.
     */
    private void initWithContext(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.layout_star_content, this);
        initHolder();
        initData();
        bindListener();

    }

    private void initHolder() {
        RelativeLayout top_layout = findViewById(R.id.top_layout);
        ViewGroup.LayoutParams params = top_layout.getLayoutParams();
        // Header height keeps a 420:1024 ratio of the screen width minus 40dp; e.g. screenWidth
        // 1080 with dip2px(40) = 120 gives 960 * 420 / 1024 = 393 px after integer division.
        params.height = (CommonData.screenWidth - DisplayUtil.dip2px(40)) * 420 / 1024;

        LinearLayout layout_change = findViewById(R.id.layout_change);
        layout_change.setOnClickListener(v -> popStarSelect());

        imgXingzuo = findViewById(R.id.img);
        xingzuoTitle = findViewById(R.id.xingzuo_title);
        xingzuoDes = findViewById(R.id.xingzuo_des);

        yunshi_titile = findViewById(R.id.yunshi_titile);
        starsPoint = findViewById(R.id.starsPoint);
        tvStarsMore = findViewById(R.id.tvStarsMore);

        tvLoading = findViewById(R.id.tvLoading);
        tvLoading.getPaint().setAntiAlias(true);

        tabs = findViewById(R.id.starsTabs);

        initToday();

    }

    private void initToday() {
        // container is assigned here even though its field is declared further down; requestData
        // hides it, so it must be set before initData runs.
        container = findViewById(R.id.container);
        tvMatchStars = (TextView) findViewById(R.id.tvMatchStars);
        tvLuckyColor = (TextView) findViewById(R.id.tvLuckyColor);
        tvLuckyNumber = (TextView) findViewById(R.id.tvLuckyNumber);
        tvTodayContent = (TextView) findViewById(R.id.tvTodayContent);

        rbTotalFortune = findViewById(R.id.rbTotalFortune);
        rbHealthyFortune = (ZlStarLevelView) findViewById(R.id.rbHealthyFortune);
        tvHealthy = (TextView) findViewById(R.id.tvHealthy);

        tvCommerce = (TextView) findViewById(R.id.tvCommerce);
        rbMoneyFortune = (ZlStarLevelView) findViewById(R.id.rbMoneyFortune);
        rbLoveFortune = (ZlStarLevelView) findViewById(R.id.rbLoveFortune);
        rbWorkFortune = (ZlStarLevelView) findViewById(R.id.rbWorkFortune);

        tvAllSummary = findViewById(R.id.tvAllSummary);
        tvLoveSummary = (TextView) findViewById(R.id.tvLoveSummary);
        tvMoneySummary = (TextView) findViewById(R.id.tvMoneySummary);
        tvWorkSummary = (TextView) findViewById(R.id.tvWorkSummary);
        tvHealthySummary = (TextView) findViewById(R.id.tvHealthySummary);

    }

    private void initData() {
        title_down = getResources().getDrawable(R.drawable.icon_arrow_down_white);
        // Shrinks the arrow to 4/9 of its width and 2/3 of its height; a 36x24 drawable gets 16x16
        // bounds.
        title_down.setBounds(0, 0, title_down.getMinimumWidth() * 4 / 9, title_down.getMinimumHeight() * 2 / 3);
        stars_point = getResources().getStringArray(R.array.stars_point);

        starsDate = getResources().getStringArray(R.array.stars_date);
        title = StarsUtil.getValue(mContext, "select_stars");
        date = StarsUtil.getValue(mContext, "select_stars_date");
        selectStarPoint = StarsUtil.getValue(mContext, "select_stars_des");
        String selectIndex = StarsUtil.getValue(mContext, "select_stars_index");

        // If any of the three saved strings is empty, the first sign's defaults are used; the
        // saved index is handled separately, so with no index stored selected_stars_index stays 0.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(date)||TextUtils.isEmpty(selectStarPoint)) {
            title = "白羊座";
            date = starsDate[0];
            selectStarPoint = stars_point[0];

        }
        if(!TextUtils.isEmpty(selectIndex)){
            // The index is stored only by popStarSelect as a decimal string; a value outside 0–11
            // would throw when indexing STAR_RES.
            selected_stars_index = Integer.parseInt(selectIndex);
            selected_res_id = STAR_RES[Integer.parseInt(selectIndex)];
        }
        switchTitle();

        // 日期变化时清空缓存
        String value = StarsUtil.getValue(mContext, "date");
        // This runs after the saved selection has been read into fields, so the current launch
        // keeps the restored sign whatever clear does to storage; the stored "date" is then set to
        // today.
        if (TextUtils.isEmpty(value) || !XingzuoServer.formatTime().equals(value)) {
            StarsUtil.clear(mContext);
            StarsUtil.saveValue(mContext, "date", XingzuoServer.formatTime());
        }

        // Labels are in the same order as titles, so a tab position maps directly to a period key.
        tabs.setParamters(new String[]{"今天", "明天", "本周", "本月", "今年"});

        starsPoint.setText(selectStarPoint);
        starsPoint.setMaxLines(3);
        tvStarsMore.setVisibility(VISIBLE);
        tvStarsMore.setOnClickListener(normalListener);
        tvStarsMore.setTag("更多");
        // Header text is indexed by selected_stars_index, not derived from title, so both must
        // agree for the header and the loaded data to match.
        yunshi_titile.setText(XingzuoServer.nameCn[selected_stars_index]+"运势");

        imgXingzuo.setImageResource(STAR_RES[selected_stars_index]);
        xingzuoTitle.setText(getResources().getString(starTextResId[selected_stars_index])+"  「 "+getResources().getString(starDateResId[selected_stars_index])+" 」");
        xingzuoDes.setText(getResources().getStringArray(R.array.stars_point)[selected_stars_index]);
        // Initial load for tab 0 ("today") with the restored sign.
        requestData(titles[selected_tab_index]);
    }

    private void bindListener() {
        tabs.setListener(new SlidePositionListener() {
            @Override
            public void slideToPosition(float posotion) {

            }

            @Override
            public void slideToIndex(int pos) {
                // pos is used as an index into titles, so the strip must report positions 0–4
                // only.
                selected_tab_index = pos;
                requestData(titles[selected_tab_index]);
            }
        });

    }

    private void requestData(final String type) {
        // For example, today's formatted date followed by "白羊座_week"; the sign name is the Chinese
        // one, not the English query name.
        final String key = XingzuoServer.formatTime() + title + "_" + type;
        String value = StarsUtil.getValue(mContext, key);
        // The content block stays hidden until setStarData receives a non-null model, so a failed
        // load leaves only tvLoading showing.
        container.setVisibility(View.GONE);

        if (TextUtils.isEmpty(value)) {
            tvLoading.setVisibility(VISIBLE);
            tvLoading.setText(mContext.getString(R.string.stars_detail_loading));
            // Clears the retry listener so taps during loading do nothing, and setFlags replaces
            // any underline left from a failed attempt with plain anti-aliased text.
            tvLoading.setOnClickListener(null);
            tvLoading.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            // 开始下载数据
            final String sign = title;
            ThreadPool.execute(() -> {
                // Blocking network call. It runs on the pool and hands the result, possibly null,
                // back to the UI thread, which drops it if another sign or tab is selected by then.
                StarModel starModel = XingzuoServer.getDataFromCloud(sign, type);
                ((Activity) mContext).runOnUiThread(() -> {
                    // E.g. switching from "week" to "month" before the reply arrives makes type
                    // differ from titles[3], so the reply is dropped; getDataFromCloud has already
                    // stored it, so a later visit can read it from storage.
                    if (sign.equals(title) && type.equals(titles[selected_tab_index])) {
                        setStarData(type, starModel);
                    }
                });
            });

        } else {
            // Cache hit: the stored JSON is turned back into a StarModel without any network call.
            if (tvLoading.getVisibility() == VISIBLE) {
                tvLoading.setVisibility(GONE);
            }
            setStarData(type, JSONObject.parseObject(value, StarModel.class));
        }
    }

    public void popStarSelect() {
        if (pickerView == null) {
            pickerView = new UIPickerView(mContext);
        }
        String selectIndex = StarsUtil.getValue(mContext, "select_stars_index");
        // Rereads the saved index instead of trusting the field, so the wheel opens on the last
        // persisted sign.
        selected_stars_index = TextUtils.isEmpty(selectIndex) ? 0 : Integer.parseInt(selectIndex);
        pickerView.setWheelValue(XingzuoServer.nameCn);
        pickerView.setTitle("选择星座");
        pickerView.setCurrentItem(selected_stars_index);

        pickerView.setOnPickerSelectListener(new OnPickerSelectListener() {
            public void onSelect(View view, int index) {
                // Takes the index from the wheel itself rather than the callback's index argument.
                selected_stars_index = pickerView.getCurrentItem();
                // The wheel holds nameCn, so title stays a name that getDataFromCloud can map to
                // an English query name.
                title = pickerView.getSelectWheelValue();
                date = starsDate[selected_stars_index];
                selected_res_id = STAR_RES[selected_stars_index];
                selectStarPoint = stars_point[selected_stars_index];

                StarsUtil.saveValue(mContext, "select_stars", title);
                StarsUtil.saveValue(mContext, "select_stars_date", date);
                // Values are stored as strings; the index is later read back with Integer.parseInt
                // in initData and popStarSelect.
                StarsUtil.saveValue(mContext, "select_stars_des", "" + selectStarPoint);
                StarsUtil.saveValue(mContext, "select_stars_index", "" + selected_stars_index);

                starsPoint.setText(selectStarPoint);
                starsPoint.setMaxLines(3);
                tvStarsMore.setVisibility(VISIBLE);
                // Resets the description to its collapsed three-line state, with the tag matching
                // so MyNormalClickListener expands it on the next tap.
                tvStarsMore.setOnClickListener(normalListener);
                tvStarsMore.setText("  更多  ");
                tvStarsMore.setTag("更多");

                // Reloads the currently selected tab for the new sign before the header is
                // updated.
                requestData(titles[selected_tab_index]);
                yunshi_titile.setText(XingzuoServer.nameCn[selected_stars_index]+"运势");
                imgXingzuo.setImageResource(STAR_RES[selected_stars_index]);
                xingzuoTitle.setText(getResources().getString(starTextResId[selected_stars_index])+" "+getResources().getString(starDateResId[selected_stars_index]));
                xingzuoDes.setText(getResources().getStringArray(R.array.stars_point)[selected_stars_index]);
                if (starsListener != null) {
                    starsListener.onStarsChange();
                }
            }
        });
        pickerView.show();
    }

    /**
     * A null model means the fetch returned nothing or failed, and switches tvLoading into its
     * retry state instead of filling the views.
     */
    public void setStarData(String type, StarModel starModel) {
        if (starModel != null) {
            tvLoading.setVisibility(GONE);
            rbTotalFortune.setLevelWithAnimation(starModel.zongheStar);
            rbHealthyFortune.setLevelWithAnimation(starModel.health);
            rbMoneyFortune.setLevelWithAnimation(starModel.wealth);
            rbLoveFortune.setLevelWithAnimation(starModel.loveStar);
            rbWorkFortune.setLevelWithAnimation(starModel.jobAndStudy);
            tvMatchStars.setText(mContext.getString(R.string.stars_detail_match, starModel.luckyStar));
            tvLuckyColor.setText(mContext.getString(R.string.stars_detail_lucky_color, starModel.luckyColor));
            tvLuckyNumber.setText(mContext.getString(R.string.stars_detail_tvlucky_number, starModel.luckyNumber + ""));

            tvTodayContent.setText(starModel.summary);
            tvCommerce.setText(starModel.commerce + "%");
            container.setVisibility(VISIBLE);
            // Each empty summary is shown as "无" rather than left blank.
            if (TextUtils.isEmpty(starModel.zongheSummary)) {
                tvAllSummary.setText("无");
            } else {
                tvAllSummary.setText(starModel.zongheSummary);
            }

            if (TextUtils.isEmpty(starModel.zongheSummary)) {
                tvAllSummary.setText("无");
            } else {
                tvAllSummary.setText(starModel.zongheSummary);
            }
            if (TextUtils.isEmpty(starModel.loveSummary)) {
                tvLoveSummary.setText("无");
            } else {
                tvLoveSummary.setText(starModel.loveSummary);
            }

            if (TextUtils.isEmpty(starModel.wealthSummary)) {
                tvMoneySummary.setText("无");
            } else {
                tvMoneySummary.setText(starModel.wealthSummary);
            }

            if (TextUtils.isEmpty(starModel.jobSummary)) {
                tvWorkSummary.setText("无");
            } else {
                tvWorkSummary.setText(starModel.jobSummary);
            }

            if (TextUtils.isEmpty(starModel.healthSummary)) {
                tvHealthySummary.setText("无");
            } else {
                tvHealthySummary.setText(starModel.healthSummary);
            }


            // Only today and tomorrow (titles 0 and 1) show health as a percentage and the lucky,
            // commerce and match rows; the other three periods show health as a star level and
            // hide those rows.
            if (type.equals(titles[0]) || type.equals(titles[1])) {
                tvHealthy.setVisibility(View.VISIBLE);
                rbHealthyFortune.setVisibility(View.GONE);
                tvHealthy.setText(starModel.health + "%");
                findViewById(R.id.layout_lucky).setVisibility(VISIBLE);
                findViewById(R.id.layout_shangtan).setVisibility(VISIBLE);
                findViewById(R.id.layout_supei).setVisibility(VISIBLE);

            } else {
                tvHealthy.setVisibility(View.GONE);
                rbHealthyFortune.setVisibility(View.VISIBLE);
                rbHealthyFortune.setLevelWithAnimation(starModel.health);
                findViewById(R.id.layout_lucky).setVisibility(GONE);
                findViewById(R.id.layout_shangtan).setVisibility(GONE);
                findViewById(R.id.layout_supei).setVisibility(GONE);

            }
        } else {
            // tvLoading stays visible with underlined retry text; a tap runs MyClickListener,
            // which reloads the current tab.
            tvLoading.setOnClickListener(listener);
            tvLoading.setText(mContext.getString(R.string.stars_detail_load_again));
            tvLoading.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    private void switchTitle() {
    }

    private View container;


    private MyNormalClickListener normalListener = new MyNormalClickListener();

    /**
     * Toggles the sign description between three lines and unlimited lines; the state lives in
     * tvStarsMore's tag, which initData and the picker always set to "更多" so the next tap expands.
     */
    private class MyNormalClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (v == tvStarsMore) {
                String flag = tvStarsMore.getTag().toString();
                if ("更多".equals(flag)) {
                    starsPoint.setMaxLines(Integer.MAX_VALUE);
                    starsPoint.requestLayout();
                    tvStarsMore.setTag("收起");
                    tvStarsMore.setText("  收起  ");
                } else if ("收起".equals(flag)) {
                    starsPoint.setMaxLines(3);
                    starsPoint.requestLayout();
                    tvStarsMore.setTag("更多");
                    tvStarsMore.setText("  更多  ");
                }

            }
        }
    }


    /**
     * Retry handler: reloads whichever tab is selected at the time of the tap, with the current
     * title.
     */
    private class MyClickListener extends NoDoubleViewClickListener {
        @Override
        public void onNoDoubleClick(View v) {
            if (v == tvLoading) {
                requestData(titles[selected_tab_index]);
            }
        }
    }

    /**
     * Implemented by the host to react after the user picks a new sign in the picker.
     */
    public interface IStarsChangeListener {
        void onStarsChange();
    }

}
