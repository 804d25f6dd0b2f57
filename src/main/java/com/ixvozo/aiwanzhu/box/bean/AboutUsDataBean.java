/*
 * Holds five strings for the about-us screen: the intro text, service QQ, phone, website and
 * company name. Each has a plain getter and setter with no checks. A field read before its setter
 * runs returns null, so any caller showing these values must handle null.
 */
package com.ixvozo.aiwanzhu.box.bean;

/**
 * Payload of Personal/aboutUs (AboutUsActivity): the box's intro and contacts.
 */
public class AboutUsDataBean {

    private String content;
    private String service_qq;
    private String service_tel;
    private String website;
    private String company;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getService_qq() {
        return service_qq;
    }

    public void setService_qq(String service_qq) {
        this.service_qq = service_qq;
    }

    public String getService_tel() {
        return service_tel;
    }

    public void setService_tel(String service_tel) {
        this.service_tel = service_tel;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
