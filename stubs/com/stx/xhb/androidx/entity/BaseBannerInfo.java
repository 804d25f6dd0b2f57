// Stand-in for XBanner (com.stx.xhb.androidx), which no registry serves: only the members this app calls.
package com.stx.xhb.androidx.entity;

/** One banner slide's data: what to load, and an optional title. */
public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
