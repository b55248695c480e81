/*
 * Static helpers that pass pager events on to a list of fragments. Each fragment is cast to
 * ViewPagerMvpView, and for selection, reload and scroll state only fragments that report
 * themselves activated are called.
 */
package com.telvilia.mobile.domain.home.main.widget.viewpager;

import com.telvilia.mobile.commonui.architecture.fragment.ViewPagerMvpFragment;
import com.telvilia.mobile.commonui.widget.viewpager.ViewPagerMvpView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class ViewPagerFragmentIterator {
    private ViewPagerFragmentIterator() {
    }

    public static void selectPage(List<? extends ViewPagerMvpFragment> fragments, int postision) {
        if (CollectionUtil.isEmpty(fragments)) {
            return;
        }

        // Reduces the looped position to a list index, e.g. 302 with 3 fragments selects index 2.
        // Activated fragments at other indexes are told they are unselected.
        int realPosition = postision % fragments.size();
        for (int i = 0; i < fragments.size(); i++) {
            ViewPagerMvpView viewPagerMvpView = (ViewPagerMvpView)fragments.get(i);
            if (viewPagerMvpView.isActivated()) {
                if (i == realPosition) {
                    viewPagerMvpView.onPageSelected(true);
                } else{
                    viewPagerMvpView.onPageUnselected();
                }
            }
        }
    }

    public static void refreshAll(List<? extends ViewPagerMvpFragment> fragments) {
        if (CollectionUtil.isEmpty(fragments)) {
            return;
        }

        // Every fragment is reset whether or not it is activated, but only activated ones reload.
        for (int i = 0; i < fragments.size(); i++) {
            ViewPagerMvpView viewPagerMvpView = (ViewPagerMvpView)fragments.get(i);
            viewPagerMvpView.resetPage();

            if (viewPagerMvpView.isActivated()) {
                viewPagerMvpView.reloadPage();
            }
        }
    }

    public static void dispatchScrollState(List<? extends ViewPagerMvpFragment> fragments, int state) {
        // Only null is rejected here; an empty list just makes no calls.
        if (fragments == null) {
            return;
        }

        for (ViewPagerMvpFragment iter : fragments) {
            ViewPagerMvpView viewPagerMvpView = (ViewPagerMvpView)iter;
            if (viewPagerMvpView.isActivated()) {
                viewPagerMvpView.onPageScrollStateChanged(state);
            }
        }
    }
}
