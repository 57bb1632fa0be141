/*
 * Holds one horoscope reading as public fields: star ratings, percentage indices, lucky items and
 * a text summary for each area. xingzuo starts as "virgo". toString renders the reading as
 * labelled lines separated by CRLF.
 */
package com.beldenia.portrait.module.discovery.xingzuo;

public class StarModel {
    //星座
    public String xingzuo = "virgo";

    public String type;
    //综合运势
    public int zongheStar;
    //爱情运势
    public int loveStar;
    //事业学业
    public int jobAndStudy;
    //财富运势
    public int wealth;
    //健康指数
    public int health;
    //商谈指数
    public int commerce;
    //幸运色
    public String luckyColor;
    //幸运数字
    public String luckyNumber;
    //幸运星座
    public String luckyStar;
    //解读
    public String summary;
    //综合解读
    public String zongheSummary;
    //爱情运势
    public String loveSummary;
    //工作运势
    public String jobSummary;

    //财富运势
    public String wealthSummary;
    //健康运势
    public String healthSummary;

    public String luckSummary;
    public String releaseSummary;

    /**
     * Ratings get a star suffix, and health and commerce get a percent sign. xingzuo, type,
     * luckSummary and releaseSummary are left out, and a null string field prints as "null".
     */
    @Override
    public String toString() {
        return
                "综合运势：" + zongheStar + "星\r\n" +
                "爱情运势：" + loveStar + "星\r\n" +
                "事业学业：" + jobAndStudy + "星\r\n" +
                "财富运势：" + wealth + "星\r\n" +
                "健康指数：" + health + "%\r\n" +
                "商谈指数：" + commerce + "%\r\n" +
                "幸运色：" + luckyColor + "\r\n" +
                "幸运数字：" + luckyNumber + "\r\n" +
                "幸运星座：" + luckyStar + "\r\n" +
                "解读：" + summary + "\r\n" +
                "综合运势：" + zongheSummary + "\r\n" +
                "爱情运势：" + loveSummary + "\r\n" +
                "工作运势：" + jobSummary + "\r\n" +
                "财富运势：" + wealthSummary + "\r\n" +
                "健康运势：" + healthSummary + "\r\n";
    }
}
