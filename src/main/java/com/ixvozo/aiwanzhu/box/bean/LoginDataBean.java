/*
 * Holds the signed-in user's profile as received: sixteen string fields, each with a plain getter
 * and setter that store and return the value as is, with no parsing, trimming or checking.
 * LoginBean wraps one instance as its data field. Any field that was never set stays null.
 */
package com.ixvozo.aiwanzhu.box.bean;

/**
 * The signed-in user. All values are strings, flags included ("0"/"1", is_check_real also "-1").
 */
public class LoginDataBean {

    /**
     * The token is stored verbatim, and the getter returns exactly what was last set, so null
     * means none was received or set.
     */
    private String api_token;
    private String user_name;
    private String nick_name;
    private String user_logo;
    private String gender;
    private String birthday;
    private String qq;
    private String tell;
    /**
     * Compare these flags from the constant side, as "1".equals(getIs_check_tell()); that form
     * gives false on null, whereas calling equals on a missing field would throw.
     */
    private String is_check_tell;
    private String is_check_real;
    private String real_name;
    private String id_card;
    /**
     * coin and money are text, so any sum or comparison must parse them first, and parsing fails
     * on null or non-numeric text.
     */
    private String coin;
    private String money;
    /**
     * add_time is kept as received text; no date parsing happens here.
     */
    private String add_time;
    private String user_box_control_status;

    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getTell() {
        return tell;
    }

    public void setTell(String tell) {
        this.tell = tell;
    }

    public String getIs_check_tell() {
        return is_check_tell;
    }

    public void setIs_check_tell(String is_check_tell) {
        this.is_check_tell = is_check_tell;
    }

    public String getIs_check_real() {
        return is_check_real;
    }

    public void setIs_check_real(String is_check_real) {
        this.is_check_real = is_check_real;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getUser_box_control_status() {
        return user_box_control_status;
    }

    public void setUser_box_control_status(String user_box_control_status) {
        this.user_box_control_status = user_box_control_status;
    }
}
