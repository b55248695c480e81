/*
 * View contract for pager-hosted screens, combining the MVP view with the pager-fragment
 * interfaces and adding setters for show state, logging values and the GNB move flag.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

import com.telvilia.mobile.commonui.architecture.fragment.support.ISupportFragmentOld;
import com.telvilia.mobile.commonui.architecture.fragment.support.ISupportPagerFragment;
import com.telvilia.mobile.foundation.mvp.MvpView;

public interface ViewPagerMvpView extends MvpView, ISupportPagerFragment, ISupportFragmentOld {

    void setIsShow(boolean isShow);

    void setGaTimeLoggingCategory(String category);

    void setTtiLoggingValue(String key);

    void setGNBMoveFlag(boolean needFlag);
}
