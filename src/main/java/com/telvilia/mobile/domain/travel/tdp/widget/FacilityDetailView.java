/*
 * Shows a titled row of facility icons with a "+n" count or a more button, and reports which icons
 * have become visible. setFacility hides the view when there are no icons. Otherwise it sets the
 * title, rebuilds the icon row and installs a click handler that passes the whole FacilityVO to
 * the click listener. It then schedules an impression check 500 ms later. onScrollChanged tests
 * each icon child for a visible area and records reported indexes in a set, so each index is
 * reported at most once per view instance. Any exception during setFacility is logged and hides
 * the view.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonImpressionListener;
import com.telvilia.mobile.domain.travel.databinding.TravelFacilityDetailViewBinding;
import com.telvilia.mobile.domain.travel.tdp.vo.FacilityVO;
import com.telvilia.mobile.domain.travel.tdp.vo.IconVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class FacilityDetailView extends RelativeLayout {

    private TravelFacilityDetailViewBinding binding;
    private OnCommonClickListener<FacilityVO> clickListener;
    private OnCommonImpressionListener<Integer> impressionListener;

    /**
     * Indexes of icon children already reported. Entries are only added, never cleared, including
     * when setFacility rebinds new icons.
     */
    private final Set<Integer> impressedIndexes = new HashSet<>();

    public FacilityDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FacilityDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.binding = TravelFacilityDetailViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Calls onScrollChanged with unchanged positions only to run the visibility check, because no
     * real scroll may happen after binding.
     */
    private void refreshImpressions() {
        onScrollChanged(getScrollX(), getScrollY(), getScrollX(), getScrollY());
    }

    private void bindFacility(final FacilityVO facilityVO) {
        // Clearing the old children first keeps child index i in the impression check equal to the
        // i-th icon of the current facility.
        binding.facilityListLayout.removeAllViews();

        updateMoreCount(facilityVO.getIconMoreCount());

        addIconViews(facilityVO);

        // The handler captures this facilityVO, so the click listener always receives the data
        // from the latest bind.
        ClickHookDispatcher.setOnClickListener(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(facilityVO);
                }
            }
        });
    }

    /**
     * Every icon gets weight 1, so the icons split the row evenly; for example, four icons each
     * take a quarter of the width.
     */
    private void addIconViews(FacilityVO facilityVO) {
        if (CollectionUtil.isEmpty(facilityVO.getIcons())) {
            return;
        }

        for (IconVO iconVO : facilityVO.getIcons()) {
            FacilityDetailIconView iconView = new FacilityDetailIconView(getContext());
            iconView.setIconData(iconVO.getPath(), iconVO.getDescription());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1;

            binding.facilityListLayout.addView(iconView, params);
        }
    }

    /**
     * Example: moreCount 3 shows "+3" and hides the more button. A count of 0 or less hides the
     * count and shows the button instead.
     */
    private void updateMoreCount(final int moreCount) {
        WidgetUtil.setVisibleOrGone(binding.moreCount, moreCount > 0);
        WidgetUtil.setVisibleOrGone(binding.moreButton, moreCount <= 0);

        if (moreCount > 0) {
            binding.moreCount.setText(String.format(Locale.getDefault(), "+%d", moreCount));
        }
    }

    public void setFacility(final FacilityVO facilityVO) {
        try {
            // A null facilityVO throws here and is caught below, which also hides the view.
            final boolean isIconEmpty = CollectionUtil.isEmpty(facilityVO.getIcons());
            if (isIconEmpty) {
                setVisibility(GONE);
                return;
            }

            WidgetUtil.setTextOrHide(binding.title, facilityVO.getTitle());

            bindFacility(facilityVO);

            // The 500 ms delay gives the new children time to be laid out before their visible
            // area is measured.
            postDelayed(() -> refreshImpressions(), 500L);
        } catch (Exception e) {
            final InternalLogImpl logger = new InternalLogImpl();
            logger.log(getClass(), e);

            setVisibility(GONE);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        final Rect rect = new Rect();
        getHitRect(rect);

        final int childCount = binding.facilityListLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // getLocalVisibleRect returns true when any part of the child is visible on screen.
            if (binding.facilityListLayout.getChildAt(i).getLocalVisibleRect(rect)) {
                // The set check stops an icon from being reported again when later scrolls find it
                // still visible.
                if (impressedIndexes.contains(i) == false) {
                    impressedIndexes.add(i);

                    if (impressionListener != null) {
                        impressionListener.onImpression(i);
                    }
                }
            }
        }
    }

    /**
     * Takes the typed listener that the click handler in bindFacility calls; this is not View's
     * own click listener.
     */
    public void setOnClickListener(OnCommonClickListener<FacilityVO> clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnImpressionListener(@Nullable OnCommonImpressionListener<Integer> impressionListener) {
        this.impressionListener = impressionListener;
    }

}
