/*
 * Shows a wide, looping banner pager for a link group with a "current / total" indicator and left
 * and right arrows. bindEntity stores the group, its links and the event sender in the inherited
 * fields, then updateBanner creates the adapter once or feeds new links to the existing one. With
 * more than one link it shows the navigator, sets the indicator text and configures auto-rolling
 * from the group. Page changes from swipes, arrows or auto-rolling all pass through onPageChanged,
 * which keeps the indicator text in step.
 */
package com.telvilia.mobile.domain.plp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.GroupBase;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollRecyclerViewPager;
import com.telvilia.mobile.commonui.widget.viewpager.BaseRecyclerViewPager;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.widget.viewholder.WideTopBannerViewPageAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class WideTopBannerView extends BaseRecyclerViewPager {
    private RelativeLayout navigator;
    private TextView posText;
    private TextView sizeText;

    @Override
    protected int getLayoutId() {
        return R.layout.item_wide_banner_pager_view;
    }

    @Override
    protected int getPagerId() {
        return R.id.banner_pager;
    }

    /**
     * Arrow clicks are wired once here; the handlers use the pager field, so the base class must
     * have set it before any click arrives.
     */
    @Override
    protected void initViews(View layout) {
        navigator = layout.findViewById(R.id.pager_navigator);
        posText = layout.findViewById(R.id.wide_banner_pager_indicator_pos_text);
        sizeText = layout.findViewById(R.id.wide_banner_pager_indicator_size_text);

        ViewGroup leftArrowLayout = layout.findViewById(R.id.left_arrow_layout);
        leftArrowLayout.setOnClickListener(this::onLeftArrowClick);

        ViewGroup rightArrowLayout = layout.findViewById(R.id.right_arrow_layout);
        rightArrowLayout.setOnClickListener(this::onRightArrowClick);
    }

    @Override
    protected void onPageChanged() {
        super.onPageChanged();
        updateIndicator();
    }

    /**
     * On the first bind the adapter is created and the pager starts at the real item count. With 3
     * links the start is 3, which the indicator shows as 3 % 3 + 1 = 1. Later binds only pass the
     * new links to the existing adapter.
     */
    private void updateBanner() {
        if (CollectionUtil.isEmpty(links)) {
            return;
        }

        if (pager.getAdapter() == null) {
            WideTopBannerViewPageAdapter mAdapter = createAdapter();
            mAdapter.setViewEventSender(eventSender);
            pager.setAdapter(mAdapter);
            pager.setStartPosition(mAdapter.getRealItemCount());
        } else if (pager.getAdapter() instanceof WideTopBannerViewPageAdapter) {
            ((WideTopBannerViewPageAdapter) pager.getAdapter()).setLinks(links);
        }

        // A single banner hides the navigator and skips auto-rolling entirely.
        if (links.size() > 1) {
            navigator.setVisibility(View.VISIBLE);
            updateIndicator();
            setAutoRolling(pager);
        } else {
            navigator.setVisibility(View.GONE);
        }
    }

    /**
     * Kept protected and non-private so a subclass can return its own adapter with the same type.
     */
    @NonNull
    protected WideTopBannerViewPageAdapter createAdapter() {
        return new WideTopBannerViewPageAdapter(getContext(), links);
    }

    /**
     * Auto-rolling is started again after a manual move so the pager keeps rolling from the newly
     * shown page.
     */
    private void onLeftArrowClick(View v) {
        pager.moveToPrevious(true);
        pager.startAutoRolling();
    }

    private void onRightArrowClick(View v) {
        pager.moveToNext(true);
        pager.startAutoRolling();
    }

    /**
     * The pager position can be larger than the link count, so it is reduced with modulo and made
     * 1-based. For example, position 7 with 3 links shows "2 / 3".
     */
    private void updateIndicator() {
        posText.setText(String.format("%d", pager.getCurrentItem() % links.size() + 1));
        sizeText.setText(String.format("%d", links.size()));
    }

    /**
     * Does nothing unless the pager holds this banner adapter with more than one real item.
     */
    private void setAutoRolling(AutoScrollRecyclerViewPager autoScrollViewPager) {

        if (!(autoScrollViewPager.getAdapter() instanceof WideTopBannerViewPageAdapter)) {
            return;
        }
        WideTopBannerViewPageAdapter adapter = (WideTopBannerViewPageAdapter) autoScrollViewPager.getAdapter();
        if (adapter == null || adapter.getRealItemCount() <= 1) {
            return;
        }

        // A missing enable flag defaults to rolling on. A missing interval leaves the pager's
        // existing rolling time unchanged.
        if (groupEntity.getAutoScrollEnable() != null) {
            autoScrollViewPager.setUseAutoRolling(groupEntity.getAutoScrollEnable());
        } else {
            autoScrollViewPager.setUseAutoRolling(true);
        }

        Integer autoScrollInterval = groupEntity.getAutoScrollInterval();

        if (autoScrollInterval != null) {
            autoScrollViewPager.setAutoRollingTime(autoScrollInterval);
        }

        autoScrollViewPager.startAutoRolling();
    }

    public WideTopBannerView(Context context) {
        super(context);
    }

    public WideTopBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WideTopBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Anything other than a link group, or a group with no entities, hides the whole banner and
     * stores nothing.
     */
    public void bindEntity(CommonListEntity entity, ViewEventSender eventSender) {
        if (!(entity instanceof LinkGroupEntity) || CollectionUtil.isEmpty(((GroupBase) entity).getEntityList())) {
            setVisibility(View.GONE);
            return;
        }
        groupEntity = (LinkGroupEntity) entity;
        links = groupEntity.getLinks();
        this.eventSender = eventSender;
        updateBanner();
    }
}
