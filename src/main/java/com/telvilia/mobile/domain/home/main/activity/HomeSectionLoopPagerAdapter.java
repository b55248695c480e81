/*
 * Wraps a fragment adapter in the looping pager adapter and adds a way to tell each wrapped
 * fragment whether it is now the selected one.
 */
package com.telvilia.mobile.domain.home.main.activity;

import androidx.annotation.NonNull;

import com.telvilia.mobile.commonui.architecture.fragment.ViewPagerMvpFragment;
import com.telvilia.mobile.domain.home.main.widget.viewpager.LoopViewPagerFragmentAdapter;
import com.telvilia.mobile.domain.home.main.widget.viewpager.ViewPagerFragmentAdapter;

public class HomeSectionLoopPagerAdapter<ADAPTER extends ViewPagerFragmentAdapter, FRAGMENT extends ViewPagerMvpFragment>
        extends LoopViewPagerFragmentAdapter<ADAPTER, FRAGMENT> {

    public HomeSectionLoopPagerAdapter(@NonNull ADAPTER fragmentAdapter) {
        super(fragmentAdapter);

    }

    /**
     * Walks every item of the wrapped adapter and calls onSelectionChanged on each: true for the
     * item equal to fragment, false for the rest. If no item matches, all of them receive false.
     */
    public void selectFragment(ViewPagerMvpFragment fragment) {
        for (int i = 0; i < fragmentAdapter.getCount(); ++i) {
            ViewPagerMvpFragment childFrag = fragmentAdapter.getItem(i);
            if (childFrag.equals(fragment)) {
                childFrag.onSelectionChanged(true);
            } else {
                childFrag.onSelectionChanged(false);
            }
        }
    }

}
