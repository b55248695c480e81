/*
 * Shows two delivery filter toggles in one row: a first toggle that stands for either the rocket
 * or the wow filter, and an oversea toggle. setShowRocketWowDelivery decides which filter the
 * first toggle shows, so it has to be called before bindToggles. Clicks on either toggle go
 * through this view's onClick to the single rocket listener. The listener receives the toggle
 * view, whose tag holds its FilterVO.
 */
package com.telvilia.mobile.commonui.filter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.StringUtil;

public class FilterSubRocketView extends LinearLayout implements View.OnClickListener {
    private FilterToggleView wowToggleView;
    private FilterToggleView overseaToggleView;
    private LinearLayout loyaltyGroupView;
    private OnClickListener rocketDeliverFilterClickListener;
    /**
     * Read only in bindToggles; a later change takes effect at the next bind.
     */
    private boolean showRocketWowDelivery;

    public FilterSubRocketView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterSubRocketView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the inflated layout to this view, so the children are found inside it.
        View view = inflater.inflate(R.layout.item_rocket_loyalty_view, this, true);

        wowToggleView = (FilterToggleView) view.findViewById(R.id.rocket_wow_toggle);
        ClickHookDispatcher.setOnClickListener(wowToggleView, this);
        overseaToggleView = (FilterToggleView) view.findViewById(R.id.rocket_oversea_toggle);
        ClickHookDispatcher.setOnClickListener(overseaToggleView, this);
        loyaltyGroupView = (LinearLayout) view.findViewById(R.id.rocket_loyalty_group_view);
    }

    /**
     * With a filter, the toggle is enabled, and the badge comes from the resource icon URL or else
     * the text image URL. The label is the description, falling back to the name.
     */
    private void bindToggle(FilterToggleView toggleView, FilterVO filter, int resId) {
        if (filter != null) {
            toggleView.setEnabled(true);
            if (filter.getResource() != null) {
                toggleView.setBadgeImage(filter.getResource().getIconUrl());
            } else if (filter.getTextImage() != null) {
                toggleView.setBadgeImage(filter.getTextImage().getUrl());
            }
            if (StringUtil.isNotEmpty(filter.getDescription())) {
                toggleView.setText(filter.getDescription());
            } else {
                toggleView.setText(filter.getName());
            }

            // The toggle shows as on only when the filter is both selected and see-only; a
            // selected filter without see-only shows as off.
            boolean isToggle = filter.isSelected() && filter.isSeeOnly();
            toggleView.setChecked(isToggle);
        } else {
            // Without a filter, the toggle is disabled, which also unchecks it, and shows the
            // fallback drawable as its badge.
            toggleView.setEnabled(false);
            toggleView.setBadgeImage(resId);
        }
        // The tag becomes null when there is no filter, so click handlers must allow for a null
        // tag.
        toggleView.setTag(filter);
    }

    /**
     * The oversea toggle is always bound. The first toggle binds wowFilter when the wow flag is
     * on, and rocketFilter when it is off. The group is hidden when the first toggle's filter and
     * the oversea filter are both null. This method only ever hides the group; setBodyVisibility
     * is what shows it again.
     */
    public void bindToggles(FilterVO rocketFilter, FilterVO wowFilter, FilterVO overseaFilter) {

        if (showRocketWowDelivery) {
            bindToggle(wowToggleView, wowFilter, R.drawable.common_bi_wow_hc);
            if (wowFilter == null && overseaFilter == null) {
                loyaltyGroupView.setVisibility(View.GONE);
            }
        } else {
            bindToggle(wowToggleView, rocketFilter, R.drawable.common_bi_rocket_hc);
            if (rocketFilter == null && overseaFilter == null) {
                loyaltyGroupView.setVisibility(View.GONE);
            }
        }
        bindToggle(overseaToggleView, overseaFilter, R.drawable.common_bi_jikgu_hc);
    }

    /**
     * Passes the clicked toggle view straight through, and does nothing until a listener is set.
     */
    @Override
    public void onClick(View v) {
        if (rocketDeliverFilterClickListener != null) {
            rocketDeliverFilterClickListener.onClick(v);
        }
    }

    public void setBodyVisibility(int visibility) {
        loyaltyGroupView.setVisibility(visibility);
    }

    public void setRocketDeliverFilterClickListener(OnClickListener rocketDeliverFilterClickListener) {
        this.rocketDeliverFilterClickListener = rocketDeliverFilterClickListener;
    }

    public void setShowRocketWowDelivery(boolean showRocketWowDelivery) {
        this.showRocketWowDelivery = showRocketWowDelivery;
    }
}
