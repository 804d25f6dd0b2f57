/*
 * Links a RadioGroup to a list of fragments by position: when the i-th button is checked, the i-th
 * fragment is shown in the container and the added others are hidden. The constructor registers
 * itself as listener, checks the first button and shows tab 0; later changes reach
 * onCheckedChanged, which finds the button's index, calls showTab, then the optional extra
 * listener. currentTab stops a transaction being committed for the tab already shown.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * 底部 RadioGroup 与 Fragment 的切换：第 i 个按钮选中时在容器中显示第 i 个 Fragment，隐藏其余
 */
public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {

    private List<Fragment> fragments;
    private RadioGroup rgs;
    private FragmentActivity fragmentActivity;
    private int fragmentContentId;
    /**
     * Starts at -1 so the first showTab call always runs.
     */
    private int currentTab = -1;
    private OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener;

    public FragmentTabAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments, int fragmentContentId, RadioGroup rgs) {
        this.fragments = fragments;
        this.rgs = rgs;
        this.fragmentActivity = fragmentActivity;
        this.fragmentContentId = fragmentContentId;
        // Registered before the check below so that, if the first button was not yet checked, the
        // check fires onCheckedChanged and shows tab 0; the showTab(0) call afterwards is then a
        // no-op.
        rgs.setOnCheckedChangeListener(this);
        // 默认显示第一个
        rgs.check(rgs.getChildAt(0).getId());
        // 第一个按钮已在布局中选中时不会触发回调
        showTab(0);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // A checkedId that matches no child, such as -1 after clearCheck, leaves the shown
        // fragment as it is and skips the extra listener.
        for (int i = 0; i < rgs.getChildCount(); i++) {
            if (rgs.getChildAt(i).getId() == checkedId) {
                showTab(i);
                if (onRgsExtraCheckedChangedListener != null) {
                    onRgsExtraCheckedChangedListener.OnRgsExtraCheckedChanged(radioGroup, checkedId, i);
                }
                break;
            }
        }
    }

    /**
     * 选中第 index 个按钮（会切换到对应 Fragment）
     */
    public void setCurrentTab(int index) {
        rgs.check(rgs.getChildAt(index).getId());
    }

    private void showTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                // Fragments are added the first time their tab is shown and only hidden
                // afterwards, so each keeps its view and state across switches.
                if (!fragment.isAdded()) {
                    ft.add(fragmentContentId, fragment);
                }
                ft.show(fragment);
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
        currentTab = index;
    }

    public void setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener) {
        this.onRgsExtraCheckedChangedListener = onRgsExtraCheckedChangedListener;
    }

    /**
     * 切换标签后的额外回调，子类覆写时调用 super
     */
    public static class OnRgsExtraCheckedChangedListener {
        public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
        }
    }
}
