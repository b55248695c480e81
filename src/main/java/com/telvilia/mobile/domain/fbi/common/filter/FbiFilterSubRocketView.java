/*
 * Row of two FilterToggleViews: the first shows the rocket-wow filter or the rocket filter,
 * depending on showRocketWow, and the second shows the oversea filter. setSubRocketFilter finds
 * each StaticFilterInfoVO by key and checks a toggle only when its flag is the only one of the
 * three delivery flags set. It binds each toggle, disabling any whose filter is missing. Clicks on
 * either toggle go to one listener, and each toggle's tag holds its filter or null.
 * setShowRocketWowDelivery must be called before setSubRocketFilter to change which filter the
 * first toggle shows.
 */
package com.telvilia.mobile.domain.fbi.common.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.vo.StaticFilterInfoVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.widget.FilterToggleView;
import com.telvilia.mobile.domain.fbi.common.model.FbiFilterData;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class FbiFilterSubRocketView extends LinearLayout implements View.OnClickListener {

    private FilterToggleView wowToggle;
    private FilterToggleView globalToggle;
    private LinearLayout bodyGroup;
    private OnClickListener rocketDeliverClickListener;
    /**
     * Chooses whether the first toggle binds the rocket-wow filter or the rocket filter; false
     * until set.
     */
    private boolean showRocketWow;

    public FbiFilterSubRocketView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FbiFilterSubRocketView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.item_rocket_loyalty_view, this, true);
        wowToggle = findViewById(R.id.rocket_wow_toggle);
        globalToggle = findViewById(R.id.rocket_global_toggle);
        bodyGroup = findViewById(R.id.rocket_loyalty_group_view);

        wowToggle.setOnClickListener(this);
        globalToggle.setOnClickListener(this);
    }

    /**
     * With a filter, the toggle is enabled and gets the icon URL, the optional icon text and the
     * checked state; without one, it is disabled, gets the default drawable and keeps its checked
     * state.
     */
    private void bindToggle(FilterToggleView filterToggleView,
                            StaticFilterInfoVO rocketWowFilter,
                            int defaultThumbnail,
                            boolean isToggleChecked) {

        if (rocketWowFilter != null) {
            filterToggleView.setEnabled(true);
            filterToggleView.setBadgeImage(rocketWowFilter.getIconUrl());

            if (StringUtil.isNotEmpty(rocketWowFilter.getIconText())) {
                filterToggleView.setText(rocketWowFilter.getIconText());
            }
            filterToggleView.setChecked(isToggleChecked);
        } else {
            filterToggleView.setEnabled(false);
            filterToggleView.setBadgeImage(defaultThumbnail);
        }
        // Set in both cases, so the click listener can read the filter from the toggle, or null
        // when it had none.
        filterToggleView.setTag(rocketWowFilter);
    }

    @Override
    public void onClick(View view) {

        // Both toggles share this path; the listener can tell them apart by the view or its tag.
        if (rocketDeliverClickListener != null) {
            rocketDeliverClickListener.onClick(view);
        }
    }

    public void setBodyVisibility(int visibility) {
        bodyGroup.setVisibility(visibility);
    }

    public void setRocketDeliverFilterClickListener(OnClickListener rocketDeliverClickListener) {
        this.rocketDeliverClickListener = rocketDeliverClickListener;
    }

    public void setShowRocketWowDelivery(boolean showRocketWowDelivery) {
        this.showRocketWow = showRocketWowDelivery;
    }

    public void setSubRocketFilter(@NonNull FbiFilterData fbiFilterData) {
        List<StaticFilterInfoVO> staticFilterInfoVOs = fbiFilterData.getStaticFilters();

        // With no static filters the whole body is hidden and neither toggle is rebound.
        if (CollectionUtil.isEmpty(staticFilterInfoVOs)) {
            bodyGroup.setVisibility(GONE);
            return;
        }

        StaticFilterInfoVO rocketWowFilter = FilterUtil.findByKey(staticFilterInfoVOs, "ROCKET_WOW_DELIVERY");
        StaticFilterInfoVO rocketFilter = FilterUtil.findByKey(staticFilterInfoVOs, "ROCKET_DELIVERY");
        StaticFilterInfoVO overseaDelivery = FilterUtil.findByKey(staticFilterInfoVOs, "OVERSEA_DELIVERY");

        if (showRocketWow) {
            // Checked only when wow is the sole delivery flag; wow and rocket both true leaves it
            // unchecked.
            boolean isRocketWowChecked = fbiFilterData.isRocketWowDelivery() && !fbiFilterData.isOverseaDelivery() && !fbiFilterData.isRocketDelivery();
            bindToggle(wowToggle, rocketWowFilter, R.drawable.common_bi_wow_hc, isRocketWowChecked);

            // The body is hidden when neither toggle has a filter to show.
            if (rocketWowFilter == null && overseaDelivery == null) {
                bodyGroup.setVisibility(GONE);
            }
        } else {
            boolean isRocketChecked = fbiFilterData.isRocketDelivery() && !fbiFilterData.isOverseaDelivery() && !fbiFilterData.isRocketWowDelivery();
            bindToggle(wowToggle, rocketFilter, R.drawable.common_bi_rocket_hc, isRocketChecked);
            if (rocketFilter == null && overseaDelivery == null) {
                bodyGroup.setVisibility(GONE);
            }
        }
        // Same rule for the oversea toggle: checked only when the oversea flag is the sole one of
        // the three set.
        boolean isJikGuChecked = fbiFilterData.isOverseaDelivery() && !fbiFilterData.isRocketDelivery() && !fbiFilterData.isRocketWowDelivery();
        bindToggle(globalToggle, overseaDelivery, R.drawable.common_bi_jikgu_hc, isJikGuChecked);
    }
}
