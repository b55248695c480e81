/*
 * Shows a link group as a rolling banner pager with page indicator and optional arrows.
 * bindLinkGroup checks the entity, stores its links and group in inherited fields, sizes the
 * banner from the first link's image plus group and child spacing, applies padding and indicator
 * style, then calls refreshItems. refreshItems builds the adapter on first use or swaps its item
 * list, sets navigator and indicator visibility, and for more than one link starts auto rolling
 * and syncs the indicator page. The navigator, item listener and tracking logger reach the adapter
 * only when it is first built, so they must be set before the first bind.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.GroupBase;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigator;
import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollRecyclerViewPager;
import com.telvilia.mobile.commonui.widget.viewpager.BaseRecyclerViewPager;
import com.telvilia.mobile.commonui.widget.viewpager.ImageGroupRecyclerViewPagerAdapter;
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter;
import com.telvilia.mobile.design.presentation.view.pagination.PageIndicator;
import com.telvilia.mobile.design.presentation.view.pagination.PageIndicatorStyle;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import kotlin.Lazy;

public class BannerRollingItemView extends BaseRecyclerViewPager {

    /**
     * Views found in bindViews; every method that uses them assumes bindViews has already run.
     */
    private PageIndicator pageIndicator;
    private RelativeLayout pagerNavigator;
    private ViewGroup bannerLayout;
    private ViewGroup leftArrowLayout;
    private ViewGroup rightArrowLayout;

    /**
     * Passed to the adapter only when refreshItems creates it, so it must be set before the first
     * bind to take effect.
     */
    private Lazy<AdzerkTrackingLinkNavigator> lazyAdzerkTrackingLinkNavigator;
    /**
     * Taken from the entity in bindLinkGroup and, like the navigator, handed only to a newly
     * created adapter.
     */
    private ListItemEntity.ItemEventListener itemEventListener;

    public BannerRollingItemView(Context context) {
        super(context);
    }

    public BannerRollingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerRollingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both arrow handlers move one page with animation and then restart auto rolling.
     */
    private void onLeftArrowClick(View view) {
        scrollPager.moveToPrevious(true);
        scrollPager.startAutoRolling();
    }

    private void onRightArrowClick(View view) {
        scrollPager.moveToNext(true);
        scrollPager.startAutoRolling();
    }

    private void setAutoRolling(AutoScrollRecyclerViewPager pager) {

        // Auto rolling needs the infinite adapter, and a single real item never rolls.
        if (!(pager.getAdapter() instanceof InfiniteRecyclerViewPagerAdapter)) {
            return;
        }

        final InfiniteRecyclerViewPagerAdapter adapter = (InfiniteRecyclerViewPagerAdapter) pager.getAdapter();

        if (adapter == null || adapter.getRealCount() <= 1) {
            return;
        }

        // A missing autoScrollEnable means rolling is on; a missing interval keeps the pager's
        // current rolling time.
        if (linkGroup.getAutoScrollEnable() != null) {
            pager.setUseAutoRolling(linkGroup.getAutoScrollEnable());
        } else {
            pager.setUseAutoRolling(true);
        }

        Integer interval = linkGroup.getAutoScrollInterval();
        if (interval != null) {
            pager.setAutoRollingTime(interval);
        }

        pager.startAutoRolling();
    }

    /**
     * The arrow container shows for two or more links; zero or one hides it.
     */
    private void setPagerNavigatorVisibility(int size) {
        if (size < 2) {
            pagerNavigator.setVisibility(GONE);
        } else {
            pagerNavigator.setVisibility(VISIBLE);
        }
    }

    private void refreshItems() {
        // With no links the pager, navigator and indicator are left untouched.
        if (CollectionUtil.isEmpty(links)) {
            return;
        }

        // The adapter is built once per view; later binds only replace its item list, so the
        // listener, navigator and logger from the first build remain.
        if (scrollPager.getAdapter() == null) {
            InfiniteRecyclerViewPagerAdapter adapter = createAdapter();
            if (adapter instanceof ImageGroupRecyclerViewPagerAdapter) {
                ((ImageGroupRecyclerViewPagerAdapter) adapter).setItemEventListener(itemEventListener);
                ((ImageGroupRecyclerViewPagerAdapter) adapter).setNavigatorLazy(lazyAdzerkTrackingLinkNavigator);
                ((ImageGroupRecyclerViewPagerAdapter) adapter).setTrackingLoggerLazy(trackingLogger);
            }
            scrollPager.setAdapter(adapter);
            scrollPager.logItemAt(adapter.getRealCount());
        } else if (scrollPager.getAdapter() instanceof ImageGroupRecyclerViewPagerAdapter) {
            ((ImageGroupRecyclerViewPagerAdapter) scrollPager.getAdapter()).setItemList(links);
        }

        setPagerNavigatorVisibility(links.size());

        // Indicator, auto rolling and the initial page sync apply only for several links; one link
        // hides the indicator and never starts rolling.
        if (links.size() > 1) {
            pageIndicator.setVisibility(View.VISIBLE);
            pageIndicator.setPageCount(links.size());
            pageIndicator.refresh();
            setAutoRolling(scrollPager);
            onSelectionReady();
        } else {
            pageIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getPagerId() {
        return R.id.banner_pager;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_banner_pager_view_new;
    }

    @Override
    protected void bindViews(View view) {
        pageIndicator = (PageIndicator) view.findViewById(R.id.banner_pager_indicator);
        pagerNavigator = (RelativeLayout) view.findViewById(R.id.pager_navigator);
        bannerLayout = (ViewGroup) view.findViewById(R.id.banner_layout);
        leftArrowLayout = (ViewGroup) view.findViewById(R.id.left_arrow_layout);
        rightArrowLayout = (ViewGroup) view.findViewById(R.id.right_arrow_layout);

        ClickHookDispatcher.setOnClickListener(leftArrowLayout, this::onLeftArrowClick);
        ClickHookDispatcher.setOnClickListener(rightArrowLayout, this::onRightArrowClick);
    }

    @Override
    protected void onSelectionReady() {
        // Maps the pager position onto a real page: with 3 links and current item 7 the indicator
        // shows page 1.
        pageIndicator.setCurrentPage(scrollPager.getCurrentItem() % links.size());
    }

    /**
     * Overridable factory; refreshItems wires the listener, navigator and logger only when the
     * result is an ImageGroupRecyclerViewPagerAdapter.
     */
    protected InfiniteRecyclerViewPagerAdapter createAdapter() {
        return new ImageGroupRecyclerViewPagerAdapter(getContext(), links);
    }

    public void setLazyAdzerkTrackingLinkNavigator(@Nullable Lazy<AdzerkTrackingLinkNavigator> lazyAdzerkTrackingLinkNavigator) {
        this.lazyAdzerkTrackingLinkNavigator = lazyAdzerkTrackingLinkNavigator;
    }

    public void bindLinkGroup(CommonListEntity entity, Lazy lazyTrackingLogger) {
        // The entity must be a GroupBase with a non-empty entity list and also a LinkGroupEntity;
        // otherwise the view is hidden and earlier links stay in place.
        if (!(entity instanceof GroupBase)
                || CollectionUtil.isEmpty(((GroupBase) entity).getEntityList())
                || !(entity instanceof LinkGroupEntity)) {
            setVisibility(GONE);
            return;
        }

        LinkGroupEntity linkGroupEntity = (LinkGroupEntity) entity;

        linkGroup = linkGroupEntity;
        links = linkGroupEntity.getLinks();
        StyleVO styleVO = linkGroupEntity.getStyle();
        // Height comes from the first link only, and all pages share it.
        LinkVO linkVO = links.get(0);

        ImageVO imageVO = linkVO != null ? linkVO.getImage() : null;
        StyleVO childStyleVO = linkVO != null ? linkVO.getStyle() : null;
        int imgWidth = imageVO != null ? imageVO.getWidth() : 0;
        int imgHeight = imageVO != null ? imageVO.getHeight() : 0;

        // Child side spacing, for example left 4 and right 4 gives 8 dp.
        int childSpace = 0;
        if (childStyleVO != null) {
            childSpace = childStyleVO.getLeftSpace() + childStyleVO.getRightSpace();
        }

        int imgHeightPixel;
        if (styleVO != null) {
            int groupSpace = styleVO.getLeftSpace() + styleVO.getRightSpace();
            // Group and child side spacing are summed in dp before one conversion: group 16 + 16
            // with child 8 passes 40 dp to toPx.
            int wrapperSpace = Dp.toPx(childSpace + groupSpace, getContext());
            imgHeightPixel = WidgetUtil.getImageHeightWithSpace(getContext(), imgWidth, imgHeight, wrapperSpace);

            // Vertical group spacing adds to the height when there is no divider or the vertical
            // space test is on, matching the padding rules below.
            if (linkGroup.getDividerVO() == null || CommonABTest.isVerticalSpaceEnabled()) {
                imgHeightPixel += Dp.toPx(styleVO.getTopSpace(), getContext());
                imgHeightPixel += Dp.toPx(styleVO.getBottomSpace(), getContext());
            }

            // Child top and bottom spacing are added whenever the first link has a style,
            // independent of the divider.
            if (childStyleVO != null) {
                imgHeightPixel += Dp.toPx(childStyleVO.getTopSpace(), getContext());
                imgHeightPixel += Dp.toPx(childStyleVO.getBottomSpace(), getContext());
            }
            if (styleVO.getBackground() != null) {
                this.setBackgroundColor(WidgetUtil.parseColor(styleVO.getBackground()));
            }
        } else {
            // Without a group style no spacing enters the height calculation.
            imgHeightPixel = WidgetUtil.getImageHeight(getContext(), imgWidth, imgHeight);
        }

        // This group name adds 10 dp of height, forces auto rolling and shows the arrows in place
        // of the indicator.
        if("SUBSCRIBE_BRAND_LIST".equals(linkGroup.getGroupName()) ) {
            imgHeightPixel += Dp.toPx(10, getContext());
            scrollPager.setUseAutoRolling(true);
            pageIndicator.setVisibility(View.GONE);
            leftArrowLayout.setVisibility(View.VISIBLE);
            rightArrowLayout.setVisibility(View.VISIBLE);
        }

        // Height is fixed in pixels on the banner layout, and the width fills the parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imgHeightPixel);

        bannerLayout.setLayoutParams(params);

        // Without a divider the shared padding helper applies the style; with a divider, vertical
        // padding is used only under the vertical space test, else top and bottom are zero.
        if (linkGroup.getDividerVO() == null) {
            WidgetUtil.applyStylePadding(bannerLayout, styleVO);
        } else if (styleVO != null) {
            if (CommonABTest.isVerticalSpaceEnabled()) {
                bannerLayout.setPadding(Dp.toPx(styleVO.getLeftSpace(), getContext()), Dp.toPx(styleVO.getTopSpace(), getContext()),
                        Dp.toPx(styleVO.getRightSpace(), getContext()), Dp.toPx(styleVO.getBottomSpace(), getContext()));
            } else {
                bannerLayout.setPadding(Dp.toPx(styleVO.getLeftSpace(), getContext()), 0,
                        Dp.toPx(styleVO.getRightSpace(), getContext()), 0);
            }
        }

        // Only the bottom padding changes, and the other three paddings are kept.
        if (linkGroup.getIndicatorStyle() == PageIndicatorStyle.DARK_FLAT_SMALL) {
            pageIndicator.setIndicatorStyle(3);
            pageIndicator.setPadding(pageIndicator.getPaddingLeft(), pageIndicator.getPaddingTop(), pageIndicator.getPaddingRight(), Dp.toPx(9, getContext()));
        } else {
            pageIndicator.setIndicatorStyle(1);
            pageIndicator.setPadding(pageIndicator.getPaddingLeft(), pageIndicator.getPaddingTop(), pageIndicator.getPaddingRight(), Dp.toPx(7, getContext()));
        }

        itemEventListener = linkGroupEntity.getItemEventListener();

        // The logger must be set before refreshItems, which passes it only to a newly created
        // adapter.
        this.trackingLogger = lazyTrackingLogger;
        refreshItems();
    }
}
