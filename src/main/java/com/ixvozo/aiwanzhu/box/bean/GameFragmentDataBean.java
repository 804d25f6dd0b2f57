/*
 * Gathers every section of one game-page payload into a single object: ad banners, a notice,
 * categories, several game lists, tag lists, rebate data, a service contact and coupon settings.
 * Each list starts as null and stays null until its setter runs. Each getter hands back the stored
 * reference, so changing a returned list changes this bean's state.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class GameFragmentDataBean {

    /**
     * Uses the same element type as the ad list in GameFragmentDiscountDataBean.
     */
    private List<GameFragmentADBean> ad_list;

    private GameFragmentNoticeBean index_notice;
    /**
     * great_game_list holds GameInfoSimpleBean items, while most other game lists here hold
     * CollectionInfoBean.
     */
    private List<GameFragmentCategoryBean> category_list;
    private List<GameInfoSimpleBean> great_game_list;
    //本周新秀
    private List<CollectionInfoBean> week_hot_list;
    //热游排行
    private List<GameFragmentAdHotBean> ad_hot_list;
    //新游首发
    private List<CollectionInfoBean> app_new_list;
    //热门推荐
    private List<CollectionInfoBean> hot_suggest;
    /**
     * gm_suggest has the same element type as hot_suggest and player_like, so one list adapter can
     * render all three.
     */
    private List<CollectionInfoBean> gm_suggest;
    //玩家推荐
    private List<CollectionInfoBean> player_like;
    /**
     * Each GameFragmentTagListBean can split its own list into groups of three through autoGroup
     * before it is displayed.
     */
    private List<GameFragmentTagListBean> app_tag_list;

    private List<GameFragmentTagIconBean> tag_list;

    private String rebate_notice;

    private String service_qq;

    /**
     * An int that reads as 0 until set, so 0 cannot be told apart from a missing value.
     */
    private int ad_douyin_adtype;

    /**
     * Which coupon popup to show, "0" to "5", as a string.
     */
    private String coupon_type;
    /**
     * A String here but an int in GameFragmentCouponDataBean, and the same holds for coupon_type,
     * so compare these two as strings and not as numbers.
     */
    private String coupon_normid;
    private List<GameFragmentRebateBean> rebate_list;
    private GameFragmentTagInfoBean app_hot;
    /**
     * Holds GameFragmentAdCouponBean items, while the field of the same name in
     * GameFragmentDiscountDataBean holds GameInfoSimpleBean.
     */
    private List<GameFragmentAdCouponBean> ad_coupon_list;

    public List<GameFragmentADBean> getAd_list() {
        return ad_list;
    }

    public void setAd_list(List<GameFragmentADBean> ad_list) {
        this.ad_list = ad_list;
    }

    public GameFragmentNoticeBean getIndex_notice() {
        return index_notice;
    }

    public void setIndex_notice(GameFragmentNoticeBean index_notice) {
        this.index_notice = index_notice;
    }

    public List<GameFragmentCategoryBean> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(List<GameFragmentCategoryBean> category_list) {
        this.category_list = category_list;
    }

    public List<GameInfoSimpleBean> getGreat_game_list() {
        return great_game_list;
    }

    public void setGreat_game_list(List<GameInfoSimpleBean> great_game_list) {
        this.great_game_list = great_game_list;
    }

    public List<CollectionInfoBean> getWeek_hot_list() {
        return week_hot_list;
    }

    public void setWeek_hot_list(List<CollectionInfoBean> week_hot_list) {
        this.week_hot_list = week_hot_list;
    }

    /**
     * Returns GameFragmentAdHotBean items, unlike the CollectionInfoBean list behind the getter of
     * the same name in GameFragmentDiscountDataBean.
     */
    public List<GameFragmentAdHotBean> getAd_hot_list() {
        return ad_hot_list;
    }

    public void setAd_hot_list(List<GameFragmentAdHotBean> ad_hot_list) {
        this.ad_hot_list = ad_hot_list;
    }

    public List<CollectionInfoBean> getApp_new_list() {
        return app_new_list;
    }

    public void setApp_new_list(List<CollectionInfoBean> app_new_list) {
        this.app_new_list = app_new_list;
    }

    public List<CollectionInfoBean> getHot_suggest() {
        return hot_suggest;
    }

    public void setHot_suggest(List<CollectionInfoBean> hot_suggest) {
        this.hot_suggest = hot_suggest;
    }

    public List<CollectionInfoBean> getGm_suggest() {
        return gm_suggest;
    }

    public void setGm_suggest(List<CollectionInfoBean> gm_suggest) {
        this.gm_suggest = gm_suggest;
    }

    public List<CollectionInfoBean> getPlayer_like() {
        return player_like;
    }

    public void setPlayer_like(List<CollectionInfoBean> player_like) {
        this.player_like = player_like;
    }

    public List<GameFragmentTagListBean> getApp_tag_list() {
        return app_tag_list;
    }

    public void setApp_tag_list(List<GameFragmentTagListBean> app_tag_list) {
        this.app_tag_list = app_tag_list;
    }

    public List<GameFragmentTagIconBean> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<GameFragmentTagIconBean> tag_list) {
        this.tag_list = tag_list;
    }

    public String getRebate_notice() {
        return rebate_notice;
    }

    public void setRebate_notice(String rebate_notice) {
        this.rebate_notice = rebate_notice;
    }

    public String getService_qq() {
        return service_qq;
    }

    public void setService_qq(String service_qq) {
        this.service_qq = service_qq;
    }

    public int getAd_douyin_adtype() {
        return ad_douyin_adtype;
    }

    public void setAd_douyin_adtype(int ad_douyin_adtype) {
        this.ad_douyin_adtype = ad_douyin_adtype;
    }

    /**
     * Returns the raw string with no range check, so callers must handle null and values outside
     * the documented ones.
     */
    public String getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getCoupon_normid() {
        return coupon_normid;
    }

    public void setCoupon_normid(String coupon_normid) {
        this.coupon_normid = coupon_normid;
    }

    public List<GameFragmentRebateBean> getRebate_list() {
        return rebate_list;
    }

    public void setRebate_list(List<GameFragmentRebateBean> rebate_list) {
        this.rebate_list = rebate_list;
    }

    public GameFragmentTagInfoBean getApp_hot() {
        return app_hot;
    }

    public void setApp_hot(GameFragmentTagInfoBean app_hot) {
        this.app_hot = app_hot;
    }

    public List<GameFragmentAdCouponBean> getAd_coupon_list() {
        return ad_coupon_list;
    }

    public void setAd_coupon_list(List<GameFragmentAdCouponBean> ad_coupon_list) {
        this.ad_coupon_list = ad_coupon_list;
    }
}
