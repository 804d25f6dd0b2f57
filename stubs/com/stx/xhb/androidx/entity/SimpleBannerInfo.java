// Stand-in for XBanner (com.stx.xhb.androidx), which no registry serves: only the members this app calls.
package com.stx.xhb.androidx.entity;

/** Base for slide beans: subclasses give the url; the title defaults to none. */
public abstract class SimpleBannerInfo implements BaseBannerInfo {

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
