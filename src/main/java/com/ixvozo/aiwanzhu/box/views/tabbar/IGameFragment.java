/*
 * Contract for game tabs that report a top-bar style to a registered listener.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

public interface IGameFragment {

    void switchTopStyle();
    void  setSwitchTopStyleListener(OnSwitchTopStyleListener switchTopStyleListener);
}
