/*
 * Groups the lists of one discount-page payload: ads, a hot ranking, ad coupons and the
 * game_zk_list collection.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class GameFragmentDiscountDataBean {
    //广告位
    private List<GameFragmentADBean> ad_list;
    //热游排行
    private List<CollectionInfoBean> ad_hot_list;
    /**
     * Holds GameInfoSimpleBean items, while the field of the same name in GameFragmentDataBean
     * holds GameFragmentAdCouponBean, so code that fills one cannot fill the other.
     */
    private List<GameInfoSimpleBean> ad_coupon_list;
    /**
     * Shares its element type with ad_hot_list here, which differs from the GameFragmentAdHotBean
     * used in GameFragmentDataBean.
     */
    private List<CollectionInfoBean> game_zk_list;

    public List<GameFragmentADBean> getAd_list() {
        return ad_list;
    }

    public void setAd_list(List<GameFragmentADBean> ad_list) {
        this.ad_list = ad_list;
    }

    public List<CollectionInfoBean> getAd_hot_list() {
        return ad_hot_list;
    }

    public void setAd_hot_list(List<CollectionInfoBean> ad_hot_list) {
        this.ad_hot_list = ad_hot_list;
    }

    public List<GameInfoSimpleBean> getAd_coupon_list() {
        return ad_coupon_list;
    }

    public void setAd_coupon_list(List<GameInfoSimpleBean> ad_coupon_list) {
        this.ad_coupon_list = ad_coupon_list;
    }

    public List<CollectionInfoBean> getGame_zk_list() {
        return game_zk_list;
    }

    public void setGame_zk_list(List<CollectionInfoBean> game_zk_list) {
        this.game_zk_list = game_zk_list;
    }
}
