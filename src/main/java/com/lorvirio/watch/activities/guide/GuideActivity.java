/*
 * Shows a three-page swipeable intro in a ViewPager, with one dot label per page. onCreate fills
 * the fragment list and the dot list, marks the first dot, and then attaches an adapter that
 * serves pages straight from the fragment list. Selecting a page recolors the dots so the selected
 * one stands out, and the last page hides all of them. Both lists must be filled before setDot
 * runs or the adapter is set, because both read them.
 */
package com.lorvirio.watch.activities.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvirio.watch.R;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends RxBaseActivity {
    @BindView(R.id.tv_guide_dot0)
    TextView tv_dot0;
    @BindView(R.id.tv_guide_dot1)
    TextView tv_dot1;
    @BindView(R.id.tv_guide_dot2)
    TextView tv_dot2;
    @BindView(R.id.vp_guide)
    ViewPager vp;
    private List<Fragment> fragments;
    private List<TextView> dots;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_guide);
        StatusBarUtil.immersiveOnlyStatus(this);
        initFragments();
        dotInit();
        // Marks the first page's dot here, because the listener added below only hears about later
        // page changes.
        setDot(0);
        vp.setAdapter(new guidiePagerAdapter(getSupportFragmentManager()));
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // the last page hides the dots
                if (position == 2) {
                    setDotNoVisible();
                } else {
                    // setDot also makes every dot visible again, which restores them after swiping
                    // back from the last page, where they were hidden.
                    setDot(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void daggerInit() {

    }

    @Override
    public void titleInit() {

    }

    private void setDotNoVisible() {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * List index equals pager position, and GuideFragment uses the same number to pick its image,
     * so the order of these calls sets the page order.
     */
    protected void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(GuideFragment.newInstance(0));
        fragments.add(GuideFragment.newInstance(1));
        fragments.add(GuideFragment.newInstance(2));
    }

    private void dotInit() {
        dots = new ArrayList<>();
        dots.add(tv_dot0);
        dots.add(tv_dot1);
        dots.add(tv_dot2);
    }

    /**
     * Makes every dot visible and colors the one at position with TextNext_black and the others
     * with TextNext_black_a. For position 1, dot1 gets TextNext_black and dots 0 and 2 get
     * TextNext_black_a. A position outside 0 to 2 leaves every dot with TextNext_black_a.
     */
    private void setDot(int position) {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setVisibility(View.VISIBLE);
            if (i == position) {
                dots.get(i).setTextColor(ContextCompat.getColor(this, R.color.TextNext_black));
            } else {
                dots.get(i).setTextColor(ContextCompat.getColor(this, R.color.TextNext_black_a));
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter reads fragments directly, so it must not be asked for pages after this
        // point.
        dots = null;
        fragments = null;
    }

    /**
     * Holds no list of its own: getCount and getItem read the activity's fragments list, which
     * gives three pages.
     */
    private class guidiePagerAdapter extends FragmentPagerAdapter {
        public guidiePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
