/*
 * A lazily created singleton that turns a SectionVO into a pager fragment. createSectionFragment
 * rejects a null section or a negative position and asks createFragmentForSection for a fragment
 * chosen by the section's id. It then copies the section's view tracking code, its id and the
 * current-section flag onto that fragment.
 */
package com.telvilia.mobile.domain.home.main.fragment;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.commonui.architecture.fragment.ViewPagerMvpFragment;
import com.telvilia.mobile.domain.home.main.view.fragment.NewTodayRecommendFragment;

public class HomeFragmentFactory {

    /**
     * Declared volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile HomeFragmentFactory instance;

    private HomeFragmentFactory() {

    }

    private ViewPagerMvpFragment createFragmentForSection(int position,SectionVO section) {

        // An empty or unknown id falls back to DEFAULT. Only HOME_PAGE has a case, so
        // "TODAY_RECOMMENDATIONS" yields a NewTodayRecommendFragment, while "TODAY_OPEN" or an
        // unknown id leaves fragment null.
        HomeSectionIdentifier identifier = HomeSectionIdentifier.fromValueOrDefault(section.getId(),
                HomeSectionIdentifier.DEFAULT);
        ViewPagerMvpFragment fragment = null;

        switch (identifier) {
            case HOME_PAGE:
                fragment = new NewTodayRecommendFragment(position,section);
                break;
        }
        return fragment;
    }

    public static HomeFragmentFactory getInstance() {
        if (instance == null) {
            synchronized (HomeFragmentFactory.class) {
                // This second check, made inside the lock, stops two threads that both passed the
                // first check from each creating an instance.
                if (instance == null) {
                    instance = new HomeFragmentFactory();
                }
            }
        }
        return instance;
    }

    public ViewPagerMvpFragment createSectionFragment(int position,@Nullable SectionVO section, boolean isCurrentSection) {

        if(section == null || position < 0) return null;
        ViewPagerMvpFragment viewPagerMvpFragment = createFragmentForSection(position,section);

        // A null here means the section id has no fragment type, so the caller gets null and no
        // tracking or id is applied.
        if(viewPagerMvpFragment != null){
            viewPagerMvpFragment.setTrackingCode(section.getTracking().getView().getCode());
            viewPagerMvpFragment.setSectionId(section.getId());
            viewPagerMvpFragment.setCurrentSection(isCurrentSection);
            return viewPagerMvpFragment;
        }

        return null;

    }
}
