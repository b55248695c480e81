/*
 * Binds a LinkGroupEntity's links into a looping banner pager with arrow buttons and a
 * position/size indicator. bind checks the entity and stores its data, then bindBanner creates the
 * adapter on first use or swaps its item list afterwards. With more than one link it shows the
 * navigator, refreshes the indicator and configures auto rolling. The base pager's
 * onSelectionReady also refreshes the indicator. scrollPager, links, linkGroup and trackingLogger
 * are inherited fields.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.GroupBase;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollRecyclerViewPager;
import com.telvilia.mobile.commonui.widget.viewpager.BaseRecyclerViewPager;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.WideTopBannerViewPageAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import kotlin.Lazy;

public class WideTopBannerView extends BaseRecyclerViewPager {
    private TextView positionText;
    private TextView sizeText;
    private RelativeLayout navigatorLayout;
    /**
     * Navigator Lazy from bind; it reaches the adapter only when the adapter is first created.
     */
    private Lazy  lazyLoader;

    public WideTopBannerView(final Context context) {
        super(context);
    }

    public WideTopBannerView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public WideTopBannerView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Moves one page back, then calls startAutoRolling again after the manual move; the right
     * arrow does the same going forward.
     */
    private void onLeftArrowClick(final View view) {
        scrollPager.moveToPrevious(true);
        scrollPager.startAutoRolling();
    }

    private void onRightArrowClick(final View view) {
        scrollPager.moveToNext(true);
        scrollPager.startAutoRolling();
    }

    @Override
    protected int getPagerId() {
        return R.id.banner_pager;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_wide_banner_pager_view;
    }

    /**
     * Must run before bindBanner or updatePageIndicator, which use the views found here; both
     * arrow layouts are wired through ClickHookDispatcher.
     */
    @Override
    protected void bindViews(final View container) {
        navigatorLayout = container.findViewById(R.id.pager_navigator);
        positionText = container.findViewById(R.id.wide_banner_pager_indicator_pos_text);
        sizeText = container.findViewById(R.id.wide_banner_pager_indicator_size_text);
        ClickHookDispatcher.setOnClickListener((ViewGroup) container.findViewById(R.id.left_arrow_layout), this::onLeftArrowClick);
        ClickHookDispatcher.setOnClickListener((ViewGroup) container.findViewById(R.id.right_arrow_layout), this::onRightArrowClick);
    }

    @Override
    protected void onSelectionReady() {
        super.onSelectionReady();
        updatePageIndicator();
    }

    /**
     * Reads the current links, so they must be assigned before this is called; subclasses may
     * override it.
     */
    protected WideTopBannerViewPageAdapter createPageAdapter() {
        return new WideTopBannerViewPageAdapter(getContext(), links);
    }

    private void bindBanner() {
        if (CollectionUtil.isEmpty(links)) return;
        // The first bind attaches a new adapter carrying both Lazy handles and passes its real
        // count to scrollToLoopPosition; later binds reuse that adapter and only replace its item
        // list.
        if(scrollPager.getAdapter() == null) {
            // created the first time.
            WideTopBannerViewPageAdapter adapter = createPageAdapter();
            adapter.setNavigatorLazy(lazyLoader);
            adapter.setLoggerLazy(trackingLogger);

            scrollPager.setAdapter(adapter);

            scrollPager.scrollToLoopPosition(adapter.getRealCount());

        } else {
            if(scrollPager.getAdapter() instanceof WideTopBannerViewPageAdapter) {
                ((WideTopBannerViewPageAdapter)(scrollPager.getAdapter())).setItemList(links);
            }
        }
        // A single link hides the navigator and skips the indicator and auto rolling setup.
        if (links.size() > 1) {
            navigatorLayout.setVisibility(VISIBLE);
            updatePageIndicator();
            setAutoRolling(scrollPager);
        } else {
            navigatorLayout.setVisibility(GONE);
        }
    }

    /**
     * Acts only for a WideTopBannerViewPageAdapter with more than one real item; a null
     * autoScrollEnable means rolling on, and a null interval keeps the pager's current rolling
     * time.
     */
    private void setAutoRolling(AutoScrollRecyclerViewPager scrollPager) {
        if(scrollPager.getAdapter() instanceof WideTopBannerViewPageAdapter) {
            WideTopBannerViewPageAdapter pageAdapter = (WideTopBannerViewPageAdapter)scrollPager.getAdapter();
            if (pageAdapter != null && pageAdapter.getRealCount() > 1) {
                if (linkGroup.getAutoScrollEnable() != null) {
                    scrollPager.setUseAutoRolling(linkGroup.getAutoScrollEnable());
                } else {
                    scrollPager.setUseAutoRolling(true);
                }
                Integer autoRollInterval = linkGroup.getAutoScrollInterval();
                if (autoRollInterval != null) {
                    scrollPager.setAutoRollingTime(autoRollInterval);
                }
                scrollPager.startAutoRolling();
            }
        }
    }

    /**
     * Anything but a LinkGroupEntity with a non-empty entity list, null included, hides the view
     * with GONE.
     */
    public void bind(CommonListEntity entity, Lazy navigatorLazy, Lazy loggerLazy) {
        if(entity instanceof LinkGroupEntity && !CollectionUtil.isEmpty(((GroupBase) entity).getEntityList())) {
            linkGroup = (LinkGroupEntity)entity;
            links = linkGroup.getLinks();

            lazyLoader = navigatorLazy;
            trackingLogger = loggerLazy;

            bindBanner();
        } else {
            setVisibility(View.GONE);
        }
    }

    /** 페이지 인디케이터 업데이트 */
    private void updatePageIndicator() {
        // Turns the looping item index into a 1-based position: with 3 links and current item 7, 7
        // % 3 + 1 = 2, shown as 2 of 3; links must be non-empty.
        positionText.setText(String.format("%d", (scrollPager.getCurrentItem() % links.size()) + 1));
        sizeText.setText(String.format("%d", links .size()));
    }
}
