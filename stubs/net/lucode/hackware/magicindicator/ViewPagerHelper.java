// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: only the members this app calls.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/** Forwards a ViewPager's page events to a MagicIndicator. */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Start from the pager's current page.
        if (viewPager.getAdapter() != null) {
            int current = viewPager.getCurrentItem();
            magicIndicator.onPageSelected(current);
            magicIndicator.onPageScrolled(current, 0f, 0);
        }
    }
}
