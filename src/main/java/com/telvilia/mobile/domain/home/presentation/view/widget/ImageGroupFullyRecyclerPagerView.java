/*
 * Shows a link group's images in a looping pager with a swappable indicator overlay: dots, page
 * numbers, arrows or a see-all button. setData is the entry point. It tags the pager with the
 * first link to spot a rebind of the same group. Otherwise it picks a contents mode from the group
 * header, inflates the matching indicator, narrows the visible links, builds or reuses the
 * adapter, then sets item count, dots and the auto-roll interval. adjustStyle sizes the height
 * from the first image and the style spacing. In random-position mode auto-rolling is turned off
 * and a random start page is chosen.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.logging.ViewTrackingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.AvailabilityLoggerProvider;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.architecture.fragment.IFragmentManager;
import com.telvilia.mobile.commonui.util.TTISnapshotCollector;
import com.telvilia.mobile.commonui.util.ViewInfoDataSource;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.util.RecyclerViewExtKt;
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter;
import com.telvilia.mobile.commonui.widgetplatform.ViewPreloader;
import com.telvilia.mobile.design.presentation.view.pagination.Indicator;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.abtest.HomeFeatureFlag;
import com.telvilia.mobile.domain.home.common.presentation.view.widget.rolling.ImageGroupPagerContentsMode;
import com.telvilia.mobile.domain.home.monitoring.schema.HomeBannerItemTitleViewAllBtnClick;
import com.telvilia.mobile.domain.home.presentation.view.widget.rolling.ExpandRollingFragment;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.Predicate;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

@AndroidEntryPoint
public class ImageGroupFullyRecyclerPagerView extends Hilt_ImageGroupFullyRecyclerPagerView implements IViewHolder<LinkGroupEntity>,
        ViewPreloader, ViewInfoDataSource {
    /**
     * Binds the views of the inflated indicator layout and wires its buttons to the pager.
     * findViewById returns null when an id is absent, so each button is null-checked and left
     * unwired if missing.
     */
    class FrameIndicatorView {
        ViewGroup indicatorLayout;
        ImageView leftButton;
        ImageView rightButton;
        ImageView seeAllButton;
        Indicator dotIndicator;

        private FrameIndicatorView(View customLayoutFromIncludeIndicator) {
            indicatorLayout = customLayoutFromIncludeIndicator.findViewById(R.id.indicator_layout);
            leftButton = customLayoutFromIncludeIndicator.findViewById(R.id.pager_left_button);
            if (leftButton != null) {
                ClickHookDispatcher.setOnClickListener(leftButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scrollPager.movePrevious(true);
                    }
                });
            }
            rightButton = customLayoutFromIncludeIndicator.findViewById(R.id.pager_right_button);
            if (rightButton != null) {
                ClickHookDispatcher.setOnClickListener(rightButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scrollPager.moveNext(true);
                    }
                });
            }
            seeAllButton = customLayoutFromIncludeIndicator.findViewById(R.id.see_all_button);
            if (seeAllButton != null) {
                ClickHookDispatcher.setOnClickListener(seeAllButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A failure to open the fragment is only logged, so the click event below
                        // is still sent.
                        try {
                            showExpandRollingFragment();
                        } catch (Exception exception) {
                            crashlytics.logException(exception);
                        }

                        // The event always carries the current referrer; content type and group
                        // are added only when the first visible link's view tracking has non-empty
                        // values.
                        final HomeBannerItemTitleViewAllBtnClick.Builder builder = HomeBannerItemTitleViewAllBtnClick
                                .newBuilder()
                                .putExtra("currentView", referrerStore.getTrackingReferrer());
                        final TrackingVO trackingVO = getTrackingVO();

                        if (trackingVO != null && trackingVO.getView() != null) {
                            final ViewTrackingVO viewTracking = trackingVO.getView();

                            if (StringUtil.isNotEmpty(viewTracking.getContentType())) {
                                builder.setContentType(viewTracking.getContentType());
                            }

                            if (StringUtil.isNotEmpty(viewTracking.getContentGroup())) {
                                builder.setContentGroup(viewTracking.getContentGroup());
                            }

                        }
                        FluentLogger.createEventBuilder().withEvent(builder.build())
                                .log();
                    }
                });
            }
            dotIndicator = customLayoutFromIncludeIndicator.findViewById(R.id.pager_dot_indicator);
        }
    }

    /**
     * The stub is replaced after each inflation; customIndicatorView holds the layout it inflated
     * so that layout can be removed later.
     */
    private ViewStub customIndicatorStub;
    private View customIndicatorView;
    private FrameIndicatorView frameIndicator;
    /**
     * Pixel height computed in adjustStyle; it also drives the number indicator's bottom margin.
     */
    private int viewHeight;
    /**
     * Chosen from the group header in setupIndicator; it decides the indicator layout, whether
     * links are filtered and whether rolling is random.
     */
    private ImageGroupPagerContentsMode contentsMode = ImageGroupPagerContentsMode.DEFAULT;
    /**
     * These three are package-private so ImageGroupFullyRecyclerPagerView_MembersInjector can
     * assign them.
     */
    ReferrerStore referrerStore;
    SchemeHandler schemeHandler;
    CrashlyticsWrapper crashlytics;
    protected Lazy<ListItemEntityNavigator> listItemEntityNavigatorLazy;
    private Lazy<InjectedImageLoadRequesterProxy> imageLoadRequesterProxyLazy;
    private ViewGroup pagerContainer;
    /**
     * Cleared by pauseAutoRolling and set again by resumeRunnable 1000 ms later; while false, a
     * same-group rebind does not pick a new random page.
     */
    private boolean autoRollingEnabled = true;
    /**
     * Bound to the looper of the thread that constructs the view; it runs the delayed resume.
     */
    private final Handler handler = new Handler();
    private final Runnable resumeRunnable = ImageGroupFullyRecyclerPagerView.this::enableAutoRolling;
    /**
     * Last random start index; viewInfo uses it to pick which visible link to report.
     */
    private int randomPosition = 0;

    public ImageGroupFullyRecyclerPagerView(Context context) {
        super(context);
    }

    public ImageGroupFullyRecyclerPagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageGroupFullyRecyclerPagerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Used by both adapter creation paths; the no-preload path in setViewData passes the logger
     * and navigator to the adapter after creating it.
     */
    protected InfiniteRecyclerViewPagerAdapter createAdapter() {
        return new HomeImageGroupRecyclerAdapterV2(schemeHandler, crashlytics, imageLoadRequesterProxyLazy);
    }

    @Override
    protected int getPagerId() {
        return R.id.image_pager;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_image_pager_list_recyclerview;
    }

    @Override
    protected void bindViews(View convertView) {
        // The pager container is needed later to put a fresh stub back after the first one has
        // been inflated.
        this.customIndicatorStub = convertView.findViewById(R.id.indicator_custom_view);
        this.pagerContainer = convertView.findViewById(R.id.pager_container_view);
    }

    @Override
    protected void handlePageScrolled(int position) {
        // The dots are updated before the base class handles the scroll.
        setDotIndicator(position);
        super.handlePageScrolled(position);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The dot indicator is cleared on detach and reset on reattach, so a recycled view starts
        // clean.
        if (frameIndicator != null && frameIndicator.dotIndicator != null) {
            frameIndicator.dotIndicator.reset();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (frameIndicator != null && frameIndicator.dotIndicator != null) {
            frameIndicator.dotIndicator.clear();
        }

        super.onDetachedFromWindow();
        // Drops a pending resume so it cannot fire after the view has left the window.
        cancelPendingResume();
    }

    /**
     * Returns early only when a header yields the same mode and an indicator already exists; in
     * every other case the indicator is rebuilt. Example: DEFAULT then NUMBER_INDICATOR inflates
     * inc_number_indicator.
     */
    private void setupIndicator(ListItemEntity data) {
        final LinkGroupEntity linkGroup = (LinkGroupEntity) data;
        // Without a group header the current contents mode is kept
        if (linkGroup.getGroupHeader() != null) {
            final ImageGroupPagerContentsMode newContentsMode = ImageGroupPagerContentsMode.getContentsMode(
                    linkGroup.getGroupHeader()
                    .getType());
            if (newContentsMode != contentsMode || frameIndicator == null) {
                contentsMode = newContentsMode;
            } else {
                return;
            }
        }

        if (frameIndicator != null) {
            removeViewInLayout(frameIndicator.dotIndicator);
        }

        // SIMPLE_DOT_INDICATOR and RANDOM_POSITION_DOT_INDICATOR share the dot layout; only
        // rolling behaviour differs.
        switch (contentsMode) {
            case SIMPLE_DOT_INDICATOR:
            case RANDOM_POSITION_DOT_INDICATOR:
                setCustomIndicator(R.layout.inc_dot_indicator);
                break;
            case NUMBER_INDICATOR:
                setCustomIndicator(R.layout.inc_number_indicator);
                break;
            case INCLUDE_ALL:
                setCustomIndicator(R.layout.inc_dot_all_indicator);
                break;
            case DEFAULT:
                setCustomIndicator(R.layout.inc_dot_arrow_indicator);
                break;
        }
    }

    @Override
    public void preload() {
        // Lets the pager build its first page before any data is bound; setViewData later reuses
        // this adapter.
        if (pagerAdapter == null) {
            pagerAdapter = attachNewAdapter();
        }
        RecyclerViewExtKt.preloadViewHolder(scrollPager, 0, pagerAdapter);
    }

    private InfiniteRecyclerViewPagerAdapter attachNewAdapter() {
        final InfiniteRecyclerViewPagerAdapter newAdapter = createAdapter();
        scrollPager.setAdapter(newAdapter);
        return newAdapter;
    }

    private int getContentLayoutId() {
        switch (contentsMode) {
            case SIMPLE_DOT_INDICATOR:
            case NUMBER_INDICATOR:
                return R.layout.inc_image_group_center_title;
            case INCLUDE_ALL:
            case DEFAULT:
                return com.telvilia.mobile.commonui.R.layout.inc_image_group;
        }
        return com.telvilia.mobile.commonui.R.layout.inc_image_group;
    }

    private boolean isRandomPositionMode() {
        return contentsMode == ImageGroupPagerContentsMode.RANDOM_POSITION_DOT_INDICATOR;
    }

    /**
     * ViewStub.inflate removes the stub from its parent, so a null parent means it was already
     * used. The old indicator is then removed and a new stub is placed at the container bottom
     * with full width.
     */
    private void setCustomIndicator(int layoutResId) {
        // An already inflated stub is replaced by a fresh one before inflating the new layout
        if (customIndicatorStub.getParent() == null) {
            if (pagerContainer != null) {
                pagerContainer.removeView(customIndicatorView);
                customIndicatorStub = new ViewStub(getContext());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                pagerContainer.addView(customIndicatorStub, params);
            }
        }
        customIndicatorStub.setLayoutResource(layoutResId);
        customIndicatorView = customIndicatorStub.inflate();
        // Each inflation gets a new FrameIndicatorView, so the click listeners are bound to the
        // current layout.
        frameIndicator = new FrameIndicatorView(customIndicatorView);
    }

    private void setDotIndicator(int position) {
        if (frameIndicator != null && frameIndicator.dotIndicator != null && pagerAdapter.getRealCount() >= 1
                && position >= 0) {
            // The looping pager reports positions beyond the real count, so the modulo maps them
            // back. Example: 3 real pages, position 7 gives dot 1.
            frameIndicator.dotIndicator.setCurrentPage(position % pagerAdapter.getRealCount());
        }
    }

    private void setDotIndicatorVisibility(int itemCount) {
        if (frameIndicator != null && frameIndicator.indicatorLayout != null) {
            // A single page or none hides the whole indicator layout.
            frameIndicator.indicatorLayout.setVisibility(itemCount > 1 ? View.VISIBLE : View.GONE);
        }
    }

    private void setRandomCurrentItem(LinkGroupEntity entity) {
        if (!isRandomPositionMode() || entity == null || !CollectionUtil.isNotEmpty(entity.getLinks())) {
            return;
        }

        // Draws an index from 0 to size minus 1 of the group's links and jumps there without
        // animation.
        randomPosition = NumberUtil.randomInt(0, entity.getLinks().size() - 1);
        scrollPager.setCurrentPosition(false, randomPosition);
    }

    public void setLazyImageLoadRequesterProxy(@Nullable Lazy<InjectedImageLoadRequesterProxy> lazyImageLoadRequesterProxy) {
        imageLoadRequesterProxyLazy = lazyImageLoadRequesterProxy;
    }

    public void setLazyListItemEntityNavigator(@Nullable Lazy<ListItemEntityNavigator> listItemEntityNavigatorLazy) {
        this.listItemEntityNavigatorLazy = listItemEntityNavigatorLazy;
    }

    public void setLazyTrackingLogger(@NonNull Lazy<TrackingLogger> trackingLogger) {
        this.trackingLogger = trackingLogger;
    }

    private void setViewData(@Nullable LinkGroupEntity data) {
        // No visible links means nothing is bound and the adapter stays untouched.
        if (CollectionUtil.isEmpty(links)) {
            return;
        }

        if (pagerAdapter == null) {
            // When preloading is on, the adapter may already exist from preload(), so its
            // dependencies are set on every bind below. Otherwise they are set once, when the
            // adapter is created.
            if (HomeFeatureFlag.isPreloadWidgetsEnabled()) {
                pagerAdapter = attachNewAdapter();
            } else {
                pagerAdapter = createAdapter();
                if (pagerAdapter instanceof HomeImageGroupRecyclerAdapterV2) {
                    ((HomeImageGroupRecyclerAdapterV2) pagerAdapter).setLazyTrackingLogger(trackingLogger);
                    ((HomeImageGroupRecyclerAdapterV2) pagerAdapter).setLazyListItemEntityNavigator(
                            listItemEntityNavigatorLazy);
                }
                scrollPager.setAdapter(pagerAdapter);
            }
        }

        if (HomeFeatureFlag.isPreloadWidgetsEnabled()) {
            if (pagerAdapter instanceof HomeImageGroupRecyclerAdapterV2 && data != null) {
                HomeImageGroupRecyclerAdapterV2 adapter = (HomeImageGroupRecyclerAdapterV2) pagerAdapter;
                adapter.setLazyTrackingLogger(trackingLogger);
                adapter.setLazyListItemEntityNavigator(listItemEntityNavigatorLazy);
                adapter.setLazyImageLoadRequesterProxy(imageLoadRequesterProxyLazy);
                adapter.bindLinkGroup(data);
            }
        } else {
            if (pagerAdapter instanceof HomeImageGroupRecyclerAdapterV2 && data != null) {
                ((HomeImageGroupRecyclerAdapterV2) pagerAdapter).bindLinkGroup(data);
            }
        }

        // The real count, not the looped count, feeds the pager, the indicator visibility and the
        // dot page count.
        scrollPager.setItemCount(pagerAdapter.getRealCount());
        setDotIndicatorVisibility(pagerAdapter.getRealCount());
        if (frameIndicator != null && frameIndicator.dotIndicator != null) {
            // the dot indicator shows one dot per page
            if (links.size() > 1) {
                frameIndicator.dotIndicator.setVisibility(View.VISIBLE);
                frameIndicator.dotIndicator.setPageCount(pagerAdapter.getRealCount());
                frameIndicator.dotIndicator.refresh();
            } else {
                frameIndicator.dotIndicator.setVisibility(View.GONE);
            }
        }
        // Random-position banners stay on their drawn page instead of rolling.
        if (contentsMode == ImageGroupPagerContentsMode.RANDOM_POSITION_DOT_INDICATOR) {
            scrollPager.stopAutoRolling();
            scrollPager.setUseAutoRolling(false);
        }
    }

    private void enableAutoRolling() {
        autoRollingEnabled = true;
    }

    private void showExpandRollingFragment() {
        Activity activity = ActivityUtil.findActivity(getContext());
        // The dialog is shown only when the hosting activity implements IFragmentManager and gives
        // a child fragment manager.
        if (activity instanceof IFragmentManager) {
            FragmentManager currentFragmentManager = ((IFragmentManager) activity).getCurrentChildFragmentManager();
            if (currentFragmentManager != null) {
                ExpandRollingFragment
                        .newInstance(linkGroup)
                        .show(currentFragmentManager, "ExpandRollingFragment");
            }
        }
    }

    @Nullable
    private TrackingVO getTrackingVO() {
        // Tracking comes from the first visible link; with no links, no tracking is returned.
        if (CollectionUtil.isEmpty(links)) {
            return null;
        }
        return ((LinkVO) links.get(0)).getTracking();
    }

    private void pauseAutoRolling() {
        // Cancelling first keeps just one resume pending, so repeated pauses push the resume 1000
        // ms past the latest call.
        autoRollingEnabled = false;
        cancelPendingResume();
        handler.postDelayed(resumeRunnable, 1000);
    }

    private void setAutoScrollInterval(@NonNull LinkGroupEntity groupEntity) {
        // A missing or non-positive interval falls back to 5000. Example: 3000 is used as is; 0 or
        // null gives 5000.
        if (groupEntity.getAutoScrollInterval() != null && groupEntity.getAutoScrollInterval() > 0) {
            scrollPager.setAutoRollingTime(groupEntity.getAutoScrollInterval());
        } else {
            scrollPager.setAutoRollingTime(5000);
        }
    }

    private void cancelPendingResume() {
        handler.removeCallbacks(resumeRunnable);
    }

    private void setVisibleItemList(LinkGroupEntity linkGroup) {
        if (linkGroup == null) {
            return;
        }

        // Only INCLUDE_ALL filters the links, keeping non-null links marked selected. If none are
        // selected, the full list is shown.
        if (contentsMode != ImageGroupPagerContentsMode.INCLUDE_ALL) {
            links = linkGroup.getEntityList();
        } else {
            links = (List) CollectionUtil.filter(linkGroup.getEntityList(), new Predicate<LinkVO>() {
                @Override
                public boolean apply(LinkVO obj) {
                    return obj != null && obj.isSelected();
                }
            });

            if (CollectionUtil.isEmpty(links)) {
                links = linkGroup.getEntityList();
            }
        }
    }

    @Override
    public Map viewInfo() {
        final Map data = new HashMap();
        // Looks up the visible link at the last random index; if there is none, an empty map is
        // returned.
        final LinkVO linkVO = (LinkVO) ListUtil.getOrDefault(links, randomPosition, null);

        return linkVO != null ? TTISnapshotCollector.INSTANCE.collectCrmParams(linkVO.getLogging()) : data;
    }

    @Override
    public void adjustStyle(LinkGroupEntity entity) {
        // The first link's image size sets the aspect ratio; a missing image gives 0 for width and
        // height.
        if (entity == null || CollectionUtil.isEmpty(entity.getEntityList())) {
            return;
        }

        LinkVO firstLink = (LinkVO) entity.getEntityList()
                                 .get(0);
        ImageVO image = firstLink != null ? firstLink.getImage() : null;
        final StyleVO style = entity.getStyle();
        int width = image != null ? image.getWidth() : 0;
        int height = image != null ? image.getHeight() : 0;
        if (style != null) {
            // Horizontal spacing in dp is left space plus right space plus any margin left and
            // right. Example: 16 + 16 with no margin gives 32 dp, converted to pixels before
            // scaling.
            int paddingHorizontalSum = style.getLeftSpace() + style.getRightSpace();
            if (style.getMargin() != null) {
                paddingHorizontalSum += style.getMargin()
                                             .getLeft();
                paddingHorizontalSum += style.getMargin()
                                             .getRight();
            }
            paddingHorizontalSum = Dp.convertToPixels(getContext(), paddingHorizontalSum);
            viewHeight = WidgetUtil.scaleToScreenWidthWithMargin(getContext(), width, height, paddingHorizontalSum);
            // Top and bottom space add to the height only when there is no divider.
            if (entity.getDividerVO() == null) {
                viewHeight += Dp.convertToPixels(getContext(), style.getTopSpace());
                viewHeight += Dp.convertToPixels(getContext(), style.getBottomSpace());
            }

            scrollPager.setOrderType(style.getOrderType());

            // Extra bottom padding goes on the dot indicator only for a positive inner bottom
            // space.
            if (style.getInnerBottomSpace() > 0) {
                if (frameIndicator != null && frameIndicator.dotIndicator != null) {
                    int bottomPadding = Dp.convertToPixels(getContext(), style.getInnerBottomSpace());
                    frameIndicator.dotIndicator.setPadding(0, 0, 0, bottomPadding);
                }
            }
        } else {
            viewHeight = WidgetUtil.scaleToScreenWidth(getContext(), width, height);
        }

        setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, viewHeight));
        // Style margins take priority; otherwise spacing comes from the style and divider.
        if (style != null && style.getMargin() != null) {
            WidgetUtil.setMarginsFromVo(this, style.getMargin());
        } else {
            WidgetUtil.applyDividerSpacing(this, style, entity.getDividerVO());
        }

        applyIndicatorMargin(viewHeight);
    }

    private void applyIndicatorMargin(int viewHeight) {
        // Only under this test flag and in NUMBER_INDICATOR mode is the indicator lifted by 7% of
        // the height. Example: 600 px gives a 42 px bottom margin.
        if (!CommonABTestMap.isIntuitiveTc()) {
            return;
        }

        if (frameIndicator != null && frameIndicator.dotIndicator != null && contentsMode == ImageGroupPagerContentsMode.NUMBER_INDICATOR) {
            WidgetUtilKt.applyLayoutParams((View) frameIndicator.dotIndicator, ViewGroup.MarginLayoutParams.class,
                    (Consumer<ViewGroup.MarginLayoutParams>) info -> info.bottomMargin = (int) (viewHeight * 0.07));
        }
    }

    @Override
    public void setData(@Nullable LinkGroupEntity linkGroup) {
        if (linkGroup != null && !CollectionUtil.isEmpty(linkGroup.getEntityList())) {
            // Same first link as last bind: keep the current pages and only restart or pause rolling
            if (ObjectUtils.equals(scrollPager.getTag(), linkGroup.getLinks()
                                                             .get(0))) {
                // In random mode a new page is drawn only if no pause is in effect. The pause then
                // blocks redraws from rebinds within 1000 ms, and rolling stays off.
                if (isRandomPositionMode()) {
                    if (autoRollingEnabled) {
                        setRandomCurrentItem(this.linkGroup);
                    }

                    pauseAutoRolling();
                    scrollPager.stopAutoRolling();
                    scrollPager.setUseAutoRolling(false);
                    return;
                } else {
                    scrollPager.startAutoRolling();
                    return;
                }
            } else {
                scrollPager.setTag(linkGroup.getLinks()
                                            .get(0));
            }

            // Order matters: the mode must be set before links are filtered, and the indicator
            // must exist before setViewData sets its dots. The adapter must be attached before a
            // random page is chosen.
            this.linkGroup = linkGroup;
            links = linkGroup.getEntityList();

            setupIndicator(linkGroup);
            setVisibleItemList(this.linkGroup);
            setViewData(this.linkGroup);
            setRandomCurrentItem(linkGroup);
            setAutoScrollInterval(linkGroup);
        } else if (linkGroup != null && CollectionUtil.isEmpty(linkGroup.getEntityList())) {
            // An empty entity list is logged and nothing is bound. A null group is ignored without
            // logging.
            crashlytics.logException(new Exception("ImageGroupFullyRecyclerPagerView has empty entity list and not be displayed."));
            if (CommonABTestMap.isAvailabilityLoggingEnabled()
                    && linkGroup.getCommonViewType() == CommonViewType.NONE_CLICK_IMAGE_PAGER) {
                AvailabilityLoggerProvider.INSTANCE.logEvent(
                        "gateway",
                        "HomeFragment",
                        "C1Banner",
                        CspUnavailableEvent.Source.NATIVE,
                        CspUnavailableEvent.EventType.RENDER,
                        "C1BannerRenderFailed",
                        "Banner has empty entity list and cannot be displayed",
                        null,
                        null
                );
            }
        }
    }
}
