/*
 * A LinearLayout of two FilterToggleView badges inside a loyalty group, bound from the filter
 * options of an FbiFilterData. setSubRocketFilter looks up static filter info by key and binds
 * each toggle's enabled state, badge, text, checked state and tag. The first toggle shows either
 * the "ROCKET_WOW_DELIVERY" or the "ROCKET_DELIVERY" entry, depending on showRocketWow. For that
 * reason setShowRocketWowDelivery must be called before setSubRocketFilter. Presses on either
 * toggle go to the listener set by setRocketDeliverFilterClickListener, which can read the bound
 * info from the view's tag.
 */
package com.telvilia.mobile.domain.fbi.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.search.StaticFilterInfoVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.widget.FilterToggleView;
import com.telvilia.mobile.domain.fbi.common.model.FbiFilterData;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class FbiFilterSubRocketView extends LinearLayout implements View.OnClickListener {
    private LinearLayout loyaltyGroupView;
    private FilterToggleView rocketWowToggle;
    private FilterToggleView rocketOverseaToggle;
    private boolean showRocketWow;
    private View.OnClickListener deliverFilterClickListener;

    public FbiFilterSubRocketView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FbiFilterSubRocketView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(final Context context, final AttributeSet attributeSet, final int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.item_rocket_loyalty_view, this, true);

        rocketWowToggle = findViewById(R.id.rocket_wow_toggle);
        rocketOverseaToggle = findViewById(R.id.rocket_oversea_toggle);
        loyaltyGroupView = findViewById(R.id.rocket_loyalty_group_view);

        ClickHookDispatcher.setOnClickListener(rocketWowToggle, this);
        ClickHookDispatcher.setOnClickListener(rocketOverseaToggle, this);
    }

    public void setBodyVisibility(final int visibility) {
        loyaltyGroupView.setVisibility(visibility);
    }

    public void setRocketDeliverFilterClickListener(final View.OnClickListener deliverFilterClickListener) {
        this.deliverFilterClickListener = deliverFilterClickListener;
    }

    public void setShowRocketWowDelivery(final boolean showRocketWow) {
        this.showRocketWow = showRocketWow;
    }

    /**
     * With info present, the toggle is enabled and checked per isCheckBadge. Its text changes only
     * when StringUtil.t holds for the icon text. With info absent, it is disabled and shows the
     * fallback drawable, and its checked state is left as it was. The tag is set in both cases, to
     * null when absent.
     */
    private void bindToggle(FilterToggleView toggleView, StaticFilterInfoVO staticFilterInfoVO, int defaultResourceId, boolean isCheckBadge) {
        if (staticFilterInfoVO != null) {
            toggleView.setEnabled(true);
            toggleView.setBadgeImage(staticFilterInfoVO.getIconUrl());
            if (StringUtil.t(staticFilterInfoVO.getIconText())) {
                toggleView.setText(staticFilterInfoVO.getIconText());
            }
            toggleView.setChecked(isCheckBadge);
        } else {
            toggleView.setEnabled(false);
            toggleView.setBadgeImage(defaultResourceId);
        }
        toggleView.setTag(staticFilterInfoVO);
    }

    public void setSubRocketFilter(@NonNull final FbiFilterData filterData) {
        final List list = filterData.getFilterOptions();
        // This returns early, so the toggles keep whatever an earlier call bound.
        if (CollectionUtil.j(list)) {
            loyaltyGroupView.setVisibility(GONE);
            return;
        }

        StaticFilterInfoVO rocketWow = FilterUtil.v(list, "ROCKET_WOW_DELIVERY");
        StaticFilterInfoVO rocketDelivery = FilterUtil.v(list, "ROCKET_DELIVERY");
        StaticFilterInfoVO global = FilterUtil.v(list, "COUPANG_GLOBAL");

        if (showRocketWow) {
            // The badge is checked only when the delivery filter is on and both out-of-stock flags
            // are off. For example, delivery true, oosEnabled false and removeOos false gives a
            // checked badge; any other mix leaves it unchecked.
            bindToggle(rocketWowToggle, rocketWow, R.drawable.common_bi_wow_hc, filterData.isDeliveryFilter() && !filterData.isOosEnabled() && !filterData.isRemoveOosItem());
            // The group is only ever hidden here, never made visible again; after that only
            // setBodyVisibility can show it.
            if (rocketWow == null && global == null) {
                loyaltyGroupView.setVisibility(GONE);
            }

        } else {
            // Here isRemoveOosItem is the flag that must be the only one set for the badge to be
            // checked.
            bindToggle(rocketWowToggle, rocketDelivery, R.drawable.common_bi_rocket_hc, filterData.isRemoveOosItem() && !filterData.isOosEnabled() && !filterData.isDeliveryFilter());
            if (rocketDelivery == null && global == null) {
                loyaltyGroupView.setVisibility(GONE);
            }
        }

        // The oversea badge is checked only when isOosEnabled is the sole flag set.
        bindToggle(rocketOverseaToggle, global, R.drawable.common_bi_jikgu_hc, filterData.isOosEnabled() && !filterData.isRemoveOosItem() && !filterData.isDeliveryFilter());
    }

    @Override
    public void onClick(final View v) {
        // With no listener set, toggle presses are dropped.
        if (this.deliverFilterClickListener != null) {
            this.deliverFilterClickListener.onClick(v);
        }
    }
}
