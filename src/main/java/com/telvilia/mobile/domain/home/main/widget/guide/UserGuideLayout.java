/*
 * Shows the home screen's paged user guide as an overlay and hides itself after the last page is
 * tapped. The constructor loads guide data for the HOME area, but only when GuideHelper reports
 * new guide info for it. It then builds the pager from that data, so guideList and guideType must
 * be set before setupViewPager runs. The click listener on each page calls advancePage.
 * advancePage reads the same guideList to decide whether to move forward or dismiss.
 */
package com.telvilia.mobile.domain.home.main.widget.guide;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.common.dto.widget.GuideInfoVO;
import com.telvilia.mobile.common.dto.widget.UserGuideVO;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class UserGuideLayout extends RelativeLayout implements UserGuide {

    private List<UserGuideVO> guideList;
    private ViewPager viewPager;
    private GuideType guideType;

    public UserGuideLayout(final Context context) {
        super(context);
        if (GuideHelper.hasNewGuideInfo(context, GuideHelper.GuideArea.HOME)) {
            final GuideInfoVO guideInfoVO = GuideHelper.getGuideInfo(GuideHelper.GuideArea.HOME.name());
            if (guideInfoVO != null) {
                guideList = guideInfoVO.getGuideList();
                // FULL_SCREEN is chosen only when the view type string equals that constant's
                // name; any other value, including a missing one, falls back to DEFAULT.
                guideType = StringUtil.isEqual(GuideType.FULL_SCREEN.name(), guideInfoVO.getViewType()) ? GuideType.FULL_SCREEN : GuideType.DEFAULT;
            }
        }
        inflate(context, R.layout.activity_user_guide, this);
        setupViewPager();
    }

    private void setupViewPager() {
        inflate(getContext(), R.layout.activity_user_guide, this);
        viewPager = (ViewPager) findViewById(R.id.user_guide);

        // With no guide data the pager gets no adapter and shows no pages.
        if (CollectionUtil.isNotEmpty(guideList)) {
            final UserGuideAdapter adapter = new UserGuideAdapter(guideList, getContext(), guideType);
            adapter.setOnGuideClickListener(new UserGuideAdapter.OnGuideClickEventListener() {
                @Override
                public void onGuideClick() {
                    advancePage();
                }
            });
            viewPager.setAdapter(adapter);
        }
    }

    /**
     * With three guides, a tap on index 0 or 1 moves to the next page, and a tap on index 2 hides
     * the overlay. Any exception thrown while paging also hides the overlay instead of leaving it
     * on screen.
     */
    private void advancePage() {
        try {
            final int currentPage = viewPager.getCurrentItem();
            if (currentPage == guideList.size() - 1) {
                dismiss();
            } else {
                viewPager.setCurrentItem(currentPage + 1);
            }
        } catch (final Exception e) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // GONE also frees the overlay's layout space.
        setVisibility(GONE);
    }

    @Override
    public boolean isShowing() {
        // INVISIBLE and GONE both count as not showing.
        return getVisibility() == VISIBLE;
    }

    @Override
    public void onStart() {
    }
}
