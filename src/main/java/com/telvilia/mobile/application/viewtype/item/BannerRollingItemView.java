/*
 * Renders a group of image links as a horizontally rolling banner pager with page dots, arrow
 * buttons and optional auto-scroll. bindItem checks the entity, sizes the banner from the first
 * link's image ratio and the group's style spacing, and then calls setViewData. setViewData
 * creates the pager adapter on the first bind, or swaps its links on later binds, and starts
 * auto-rolling when there are at least two links. The linkGroup, links and pager fields come from
 * BaseRecyclerViewPager and are shared by every method here. bindItem must therefore run before
 * onPageChanged, the arrow handlers or reset can rely on links.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.R;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.GroupBase;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollRecyclerViewPager;
import com.telvilia.mobile.commonui.widget.viewpager.BaseRecyclerViewPager;
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter;
import com.telvilia.mobile.design.pagination.PageIndicator;
import com.telvilia.mobile.domain.home.main.widget.rolling.ImageGroupRecyclerViewPagerAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;

/**
 * 배너 부분 롤링뷰
 */
public class BannerRollingItemView extends BaseRecyclerViewPager {
    /**
     * ButterKnife fills these fields in bindViews from the layout returned by getLayout; until
     * then they hold null.
     */
    @BindView(R.id.banner_pager_indicator)              PageIndicator  pageIndicator;
    @BindView(R.id.pager_navigator)         RelativeLayout pagerNavigator;
    @BindView(R.id.banner_layout)           ViewGroup      bannerLayout;
    @BindView(R.id.left_arrow_layout)       ViewGroup      leftArrowLayout;
    @BindView(R.id.right_arrow_layout)      ViewGroup      rightArrowLayout;
    /**
     * Taken from the bound entity and handed to a newly created adapter in setViewData. An adapter
     * that already exists keeps the listener it was given when it was created.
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

    @Override
    protected int getLayout() {
        return R.layout.item_banner_pager_view_new;
    }

    @Override
    protected int getPagerViewId() {
        return R.id.banner_pager;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected InfiniteRecyclerViewPagerAdapter createAdapter() {
        return new ImageGroupRecyclerViewPagerAdapter(getContext(), links);
    }

    public void bindItem(final ListItemEntity entity, final ViewEventSender viewEventSender) {
        // The entity must be a GroupBase with a non-empty entity list and also a LinkGroupEntity.
        // Anything else hides the whole view and leaves the previous links as they were.
        if (!(entity instanceof GroupBase) || CollectionUtil.isEmpty(((GroupBase) entity).getEntityList()) || !(entity instanceof LinkGroupEntity)) {
            setVisibility(GONE);
            return;
        }
        linkGroup = (LinkGroupEntity) entity;
        links = linkGroup.getLinks();

        StyleVO style = linkGroup.getStyle();
        // Only the first link's image sets the aspect ratio for every page. A missing link or
        // image passes 0 width and 0 height to the ratio helpers.
        LinkVO link = links.get(0);
        ImageVO image = link != null ? link.getImage() : null;
        int imageWidth = image != null ? image.getWidth() : 0;
        int imageHeight = image != null ? image.getHeight() : 0;

        int height;
        if (style != null) {
            // Left and right spacing are added in dp before conversion, so 12 and 12 give
            // dpToPx(24). The ratio height is computed for the width left after both margins, and
            // top and bottom spacing are then added on.
            int sideMargin = WidgetUtil.dpToPx(style.getLeftSpace() + style.getRightSpace());
            height = WidgetUtil.getRatioHeightExceptMargin(getContext(), imageWidth, imageHeight, sideMargin)
                    + WidgetUtil.dpToPx(style.getTopSpace()) + WidgetUtil.dpToPx(style.getBottomSpace());
        } else {
            height = WidgetUtil.getRatioHeight(getContext(), imageWidth, imageHeight);
        }
        // This group name gets 10dp of extra height, auto-rolling and visible arrows. setViewData
        // runs afterwards and shows the page indicator again when there are two or more links, so
        // hiding it here only holds for a single link.
        if ("SUBSCRIBE_BRAND_LIST".equals(linkGroup.getGroupName())) {
            height += WidgetUtil.dpToPx(10);
            pager.setUseAutoRolling(true);
            pageIndicator.setVisibility(GONE);
            leftArrowLayout.setVisibility(VISIBLE);
            rightArrowLayout.setVisibility(VISIBLE);
        }
        // The computed height goes on the banner container rather than on this view, and the pager
        // fills that container.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        bannerLayout.setLayoutParams(layoutParams);
        WidgetUtil.applyStyle(bannerLayout, style);

        // Must be read before setViewData, because a new adapter receives it there.
        itemEventListener = entity.getItemEventListener();
        setViewData(viewEventSender);
    }

    private void setViewData(ViewEventSender viewEventSender) {
        if (CollectionUtil.isEmpty(links)) {
            return;
        }

        // The first bind creates the adapter from the current links and tells the pager the real
        // item count, which the infinite adapter needs to wrap positions. Later binds only replace
        // the links.
        if (pager.getAdapter() == null) {
            InfiniteRecyclerViewPagerAdapter adapter = createAdapter();
            if (adapter instanceof ImageGroupRecyclerViewPagerAdapter) {
                ((ImageGroupRecyclerViewPagerAdapter) adapter).setEventListeners(itemEventListener, viewEventSender);
            }
            pager.setAdapter(adapter);
            pager.setRealItemCount(adapter.getRealItemCount());
        } else {
            if (pager.getAdapter() instanceof ImageGroupRecyclerViewPagerAdapter) {
                ((ImageGroupRecyclerViewPagerAdapter) pager.getAdapter()).setLinks(links);
            }
        }

        // 네비게이터 설정
        setPagerNavigatorVisibility(links.size());

        // 배너개수가 2개 이상일때만
        if (links.size() > 1) {
            pageIndicator.setVisibility(VISIBLE);
            pageIndicator.setPageCount(links.size());
            pageIndicator.refresh();
            setAutoRolling(pager);
        } else {
            pageIndicator.setVisibility(GONE);
        }
    }

    private void setAutoRolling(AutoScrollRecyclerViewPager vp) {
        // Auto-rolling applies only to an infinite adapter with more than one real item, so a
        // single banner never starts the timer here.
        if (!(vp.getAdapter() instanceof InfiniteRecyclerViewPagerAdapter)) {
            return;
        }

        InfiniteRecyclerViewPagerAdapter adapter = (InfiniteRecyclerViewPagerAdapter) vp.getAdapter();
        if (adapter == null || adapter.getRealItemCount() <= 1) {
            return;
        }

        // A null autoScrollEnable defaults rolling to on. A null interval keeps the pager's
        // existing rolling time.
        if (linkGroup.getAutoScrollEnable() != null) {
            vp.setUseAutoRolling(linkGroup.getAutoScrollEnable());
        } else {
            vp.setUseAutoRolling(true);
        }

        Integer autoScrollInterval = linkGroup.getAutoScrollInterval();
        if (autoScrollInterval != null) {
            vp.setAutoRollingTime(autoScrollInterval);
        }
        vp.startAutoRolling();
    }

    @Override
    protected void onPageChanged() {
        // In the infinite adapter, pager positions run past the real count, so the index is
        // wrapped: current item 7 with 3 links shows dot 1. This divides by links.size(), so it
        // depends on bindItem having set a non-empty list.
        pageIndicator.setCurrentPage(pager.getCurrentItem() % links.size());
    }

    @OnClick(R.id.left_arrow_layout) public void movePageToLeftAndResetTiming() {
        // Restarting auto-rolling after a manual move resets the timer, so the next automatic step
        // waits a full interval.
        pager.moveToPrevious(true);
        pager.startAutoRolling();
    }

    @OnClick(R.id.right_arrow_layout) public void movePageToRightAndResetTiming() {
        pager.moveToNext(true);
        pager.startAutoRolling();
    }

    /**
     * 롤링 네비게이터 보일지 설정
     * @param bannerCount : 배너의 갯수
     */
    private void setPagerNavigatorVisibility(int bannerCount) {
        if (bannerCount < 2) {
            pagerNavigator.setVisibility(View.GONE);
        } else {
            pagerNavigator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void reset() {
        super.reset();
        // Clearing each link's logSent flag lets impression logging fire again for the same links
        // once the view is reused.
        resetLoggingSent();
    }

    private void resetLoggingSent() {
        if (CollectionUtil.isEmpty(links)) {
            return;
        }
        for (LinkVO link : links) {
            if (link.getLoggingVO() != null) {
                link.getLoggingVO().setLogSent(false);
            }
        }
    }
}
