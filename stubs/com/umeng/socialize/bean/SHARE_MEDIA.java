// Stand-in for the Umeng SDK (com.umeng), which no registry serves: only the members this app calls. It logs what it is asked.
package com.umeng.socialize.bean;

/** Share targets. */
public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, SINA, SMS, EMAIL, MORE
}
