/*
 * Callback that updates show status based on a given pager fragment.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

import com.telvilia.mobile.commonui.architecture.fragment.support.SupportPagerFragment;

public interface IFragmentShowState {
    void updateShowStatus(SupportPagerFragment supportPagerFragment);
}
