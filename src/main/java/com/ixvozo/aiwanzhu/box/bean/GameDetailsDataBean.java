/*
 * Aggregates what a game details response carries: the game_data and game_info objects, notice and
 * service text, is_fav and zk_percent as strings, and five lists typed by
 * GameDetailsCouponInfoBean, GameDetailsSevInfoBean, GameDetailsPkgInfoBean,
 * GameDetailsActivityListBean and GameDetailsRandInfoBean. No field is initialised, so every
 * getter returns null until its setter runs.
 */
package com.ixvozo.aiwanzhu.box.bean;

import java.util.List;

public class GameDetailsDataBean {

    private GameDataBean game_data;
    private GameInfoBean game_info;
    private String notice;
    /**
     * is_fav and zk_percent are strings: a favourite check must compare text, and the percentage
     * must be parsed before any arithmetic.
     */
    private String is_fav;
    private String zk_percent;
    /**
     * service_qq and service_notice are declared here, but their getters and setters come last in
     * the class.
     */
    private String service_qq;
    private String service_notice;
    /**
     * None of the lists defaults to empty, so check each one for null before showing or counting
     * it.
     */
    private List<GameDetailsCouponInfoBean> coupon_list;
    private List<GameDetailsSevInfoBean> sev_list;
    private List<GameDetailsPkgInfoBean> pkg_list;
    /**
     * msg_list holds GameDetailsActivityListBean entries, not a type named after msg.
     */
    private List<GameDetailsActivityListBean> msg_list;
    private List<GameDetailsRandInfoBean> rand_list;

    public GameDataBean getGame_data() {
        return game_data;
    }

    public void setGame_data(GameDataBean game_data) {
        this.game_data = game_data;
    }

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public void setGame_info(GameInfoBean game_info) {
        this.game_info = game_info;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(String is_fav) {
        this.is_fav = is_fav;
    }

    public String getZk_percent() {
        return zk_percent;
    }

    public void setZk_percent(String zk_percent) {
        this.zk_percent = zk_percent;
    }

    public List<GameDetailsCouponInfoBean> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<GameDetailsCouponInfoBean> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public List<GameDetailsSevInfoBean> getSev_list() {
        return sev_list;
    }

    public void setSev_list(List<GameDetailsSevInfoBean> sev_list) {
        this.sev_list = sev_list;
    }

    public List<GameDetailsPkgInfoBean> getPkg_list() {
        return pkg_list;
    }

    public void setPkg_list(List<GameDetailsPkgInfoBean> pkg_list) {
        this.pkg_list = pkg_list;
    }

    public List<GameDetailsActivityListBean> getMsg_list() {
        return msg_list;
    }

    public void setMsg_list(List<GameDetailsActivityListBean> msg_list) {
        this.msg_list = msg_list;
    }

    public List<GameDetailsRandInfoBean> getRand_list() {
        return rand_list;
    }

    public void setRand_list(List<GameDetailsRandInfoBean> rand_list) {
        this.rand_list = rand_list;
    }

    public String getService_qq() {
        return service_qq;
    }

    public void setService_qq(String service_qq) {
        this.service_qq = service_qq;
    }

    public String getService_notice() {
        return service_notice;
    }

    public void setService_notice(String service_notice) {
        this.service_notice = service_notice;
    }
}
