/*
 * Feeds a ViewPager from a caller-owned fragment list, using the constructor flag under which
 * pages get setUserVisibleHint calls.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPageAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, so the caller's later edits change what the pager sees.
     */
    private List<Fragment> frags;


    public ViewPageAdapter(FragmentManager fm, List<Fragment> frags) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.frags = frags;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frag = null;
        // A stored non-null fragment is returned as is. Otherwise the list is padded with nulls up
        // to the position and null is returned: with 2 fragments, position 4 adds three nulls and
        // getCount then reports 5.
        if (frags.size() > position) {
            frag = frags.get(position);
            if (frag != null) {
                return frag;
            }
        }

        // 用空位补齐列表，直到覆盖当前位置
        while (position >= frags.size()) {
            frags.add(null);
        }
        return frag;
    }

    @Override
    public int getCount() {
        if (frags == null) {
            return 0;
        }
        return frags.size();
    }

}
