/*
 * Fetches the newest horoscope record for one sign and period from a cloud table through AVQuery,
 * maps its fields into a StarModel, and saves it as JSON in StarsUtil. Chinese sign names in
 * nameCn map by position to the English names in name that the query filters on. formatTime gives
 * the yyyy-MM-dd day stamp both classes use in storage keys.
 */
package com.beldenia.portrait.module.discovery.xingzuo;

import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.quavatra.base.BaseApplication;
import com.quavatra.starts.utils.StarsUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class XingzuoServer {

    //AV中对应星座名称转换
    public static String[] name = new String[]{"aries", "taurus", "gemini", "cancer", "leo", "virgo",
            "libra", "scorpio", "sagittarius", "capricorn", "aquarius", "pisces"};

    public static String[] nameCn = new String[]{
            "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

    public static String[] desCn = new String[]{
            "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

    /**
     * Formats the current day with the default time zone; a new formatter is built on each call.
     */
    public static String formatTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date());
    }

    //从AV数据库中获取星座运势信息
    public static StarModel getDataFromCloud(String xingzuo, String type) {
        // A name not found in nameCn leaves index at 0, so the query falls back to "aries".
        int index = 0;
        for (int i = 0; i < nameCn.length; i++) {
            if (nameCn[i].equals(xingzuo)) {
                index = i;
                break;
            }
        }
        // Filters by period and English sign name and keeps only the newest record by creation
        // time.
        AVQuery<AVObject> query = new AVQuery<>("StarModel");

        query.whereEqualTo("type", type);
        query.whereEqualTo("xingzuo", name[index]);
        query.orderByDescending("createdAt");
        query.limit(1);
        try {
            // find blocks on the network, which is why the view calls this from ThreadPool.
            List<AVObject> list = query.find();
            if (list.size() > 0) {
                AVObject object = list.get(0);
                StarModel starModel = parseStarData(object);
                starModel.xingzuo = xingzuo;
                starModel.type = type;
                // The key uses the record's own date field, so requestData finds it only when that
                // field equals today's formatTime value.
                String key = object.getString("date") + xingzuo + "_" + type;

                StarsUtil.saveValue(BaseApplication.applicationContext, key, JSONObject.toJSONString(starModel));
                return starModel;

            }
        } catch (AVException e) {
            // A query error and an empty result both end in a null return, which the view shows as
            // the retry state.
            e.printStackTrace();
        }
        return null;
    }

    //解析服务器传来的星座数据
    private static StarModel parseStarData(AVObject object) {
        // xingzuo and type are not set here; getDataFromCloud fills them in after parsing.
        StarModel starModel = new StarModel();
        starModel.zongheStar = object.getInt("zongheStar");
        starModel.loveStar = object.getInt("loveStar");
        starModel.jobAndStudy = object.getInt("jobAndStudy");
        starModel.wealth = object.getInt("wealth");
        starModel.health = object.getInt("health");
        starModel.commerce = object.getInt("commerce");

        starModel.luckyColor = object.getString("luckyColor");
        starModel.luckyNumber = object.getString("luckyNumber");
        starModel.luckyStar = object.getString("luckyStar");
        starModel.summary = object.getString("summary");

        starModel.zongheSummary = object.getString("zongheSummary");
        starModel.loveSummary = object.getString("loveSummary");
        starModel.jobSummary = object.getString("jobSummary");
        starModel.wealthSummary = object.getString("wealthSummary");
        starModel.healthSummary = object.getString("healthSummary");

        starModel.releaseSummary = object.getString("releaseSummary");
        starModel.luckSummary = object.getString("luckSummary");

        return starModel;
    }
}
