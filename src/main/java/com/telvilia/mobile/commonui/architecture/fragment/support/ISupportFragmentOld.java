/*
 * Older, deprecated support fragment contract covering creation, content loading with refresh,
 * forced cache expiry and pager scroll state.
 */
package com.telvilia.mobile.commonui.architecture.fragment.support;

import com.telvilia.mobile.foundation.mvp.MvpView;

@Deprecated
public interface ISupportFragmentOld extends MvpView {
    void instantiate();

    void loadContents(final boolean refresh);

    void setCacheExpiredByForce();

    void loadContentsIfCacheExpired();

    boolean isActivated();

    void onPageScrollStateChanged(int state);
}
