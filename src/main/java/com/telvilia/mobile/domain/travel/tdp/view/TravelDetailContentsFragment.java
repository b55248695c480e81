/*
 * Hosts the scrolling body of the travel detail page: a collapsing app bar with a title bar, an
 * image slide, an above-the-fold summary, an embedded item list with a sticky header, a bottom
 * overlay and a recommendation banner. Clicks and scroll events from these views go through
 * listeners to the presenter, and the presenter drives the screen back through the view methods
 * here (show, update, scroll and open calls). onCreateView wires views and listeners first and
 * only then hands the detail argument to the presenter. Availability status is saved in
 * onSaveInstanceState and put back into that argument when the fragment is recreated. Wish add,
 * remove and check go straight through a wish handler and update the overlay's wish state, while
 * the item list fragment talks to this one through bundle-wrapped fragment events keyed by a
 * reason string.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.common.tti.SimpleLatencyLoggerImpl;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R2;
import com.telvilia.mobile.domain.travel.TravelDetailUpdateCondition;
import com.telvilia.mobile.domain.travel.TravelPairType;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEvent;
import com.telvilia.mobile.domain.travel.common.util.TravelToolbarUtil;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.data.listitem.TravelFacilityInfoListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelItemListPageContainerListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.data.listitem.TravelLocationInfoListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelPriceCalendarLinkListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelSchedulerLinkListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelWebViewListItem;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageListRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageMapRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelPriceCalendarWebViewRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.tdp.banner.data.TravelRecommendationBannerVO;
import com.telvilia.mobile.domain.travel.tdp.banner.view.TravelRecommendationBannerView;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceData;
import com.telvilia.mobile.domain.travel.tdp.data.ShareWishData;
import com.telvilia.mobile.domain.travel.tdp.data.TravelDetailArgument;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.DetailPageDataLoadInteractor;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailAboveTheFoldSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListHeaderSource;
import com.telvilia.mobile.domain.travel.tdp.presenter.TravelDetailContentsPresenter;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelOspLinkVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackSummaryVO;
import com.telvilia.mobile.domain.travel.tdp.widget.DetailImageSlideView;
import com.telvilia.mobile.domain.travel.tdp.widget.ItemListHeaderView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewContainer;
import com.telvilia.mobile.domain.travel.util.TravelDialogFragmentUtil;
import com.telvilia.mobile.domain.travel.util.logger.TravelFacebookLogImpl;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.widget.listitem.OnTravelAdapterEventListener;
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP;
import com.telvilia.mobile.domain.wish.common.dto.WishCheckVO;
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO;
import com.telvilia.mobile.domain.wish.common.module.WishHandler;
import com.telvilia.mobile.domain.wish.common.module.WishModule;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.Serializable;
import java.util.List;

/**
 * Acts as the TravelDetailContentsView for TravelDetailContentsPresenter. Nearly every callback
 * checks the presenter for null before forwarding, so input that arrives while there is no
 * presenter is dropped rather than failing.
 */
public class TravelDetailContentsFragment extends TravelDetailContentsBaseFragment<TravelDetailContentsView, TravelDetailContentsPresenter> implements TravelDetailContentsView {

    /**
     * Duration in milliseconds of the smooth scroll in scrollToView. The non-smooth path runs the
     * same animator with a duration of 0, which makes it a jump.
     */
    public static final int SCROLL_ANIMATION_DURATION = 400;

    /**
     * Resolved lazily from the module registry. createPresenter calls get() twice, once for the
     * data-load interactor and once for the presenter itself.
     */
    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);

    @BindView(R2.id.view_coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R2.id.cpt_toolbar)
    Toolbar toolbar;
    @BindView(R2.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R2.id.container_layout)
    RelativeLayout containerLayout;
    /**
     * Toggled by the app bar offset listener so it appears only while the bar is collapsed. While
     * its visibility is INVISIBLE the listener leaves it alone.
     */
    @BindView(R2.id.detail_top_button)
    ImageView topButton;
    @BindView(R2.id.layout)
    LinearLayout contentLayout;
    @BindView(R2.id.travel_image_slide_view)
    DetailImageSlideView imageSlideView;
    @BindView(R2.id.travel_detail_above_the_fold_layout)
    TravelDetailAboveTheFoldLayout aboveTheFoldLayout;
    /**
     * Sticky header for the item list. The scroll listener shows it once the page has scrolled
     * past the item list page view.
     */
    @BindView(R2.id.item_list_header_view)
    ItemListHeaderView itemListHeaderView;
    /**
     * Its nested scrolling is turned off in bindTravelRecyclerListener, so the outer
     * NestedScrollView does the scrolling.
     */
    @BindView(R2.id.item_list_page_view)
    TravelRecyclerViewContainer travelRecyclerView;
    @BindView(R2.id.travel_detail_bottom_overlay_layout)
    TravelDetailBottomOverlayLayout bottomOverlayLayout;
    @BindView(R2.id.travel_detail_recommendation_banner_view)
    TravelRecommendationBannerView recommendationBannerView;

    /**
     * View of the item list page container, captured on a PAGE_SELECTED event. While it is null
     * the sticky header stays hidden and scrollToItemListHeader does nothing.
     */
    private View itemListPageView;
    /**
     * Built in initViews. Every title-bar helper dereferences it without a null check, so they
     * must not run before initViews.
     */
    private BaseTitleBar titleBar;
    /**
     * Set in initWishHandler during onCreateView. The wish add, remove and check paths use it
     * without a null check.
     */
    private WishHandler wishHandler;
    /**
     * The last wish toast shown, cancelled before each new add or remove request so toasts don't
     * queue up. It can become null when showWishToast runs without a context.
     */
    private Toast wishToast;

    /**
     * Returns a bare instance. applyDetailArgument later reads a TravelDetailArgument from the
     * fragment arguments, which this factory does not set.
     */
    public static TravelDetailContentsFragment newInstance() {
        return new TravelDetailContentsFragment();
    }

    @OnClick(R2.id.detail_top_button)
    void onClickTopButton() {
        if (null != presenter) {
            presenter.onTopButtonClick();
        }
    }

    /**
     * Look for the expanded app bar: the title is fully transparent, the base layout gets the
     * expanded background, and the back and share icons are tinted white. Each button is
     * null-checked because the title bar may not provide it.
     */
    private void hideTitleBarContent() {
        if (null != titleBar.getTextMainTitle()) {
            titleBar.getTextMainTitle().setAlpha(0f);
        }
        TravelToolbarUtil.applyExpandedBackground(titleBar.getLayoutBase());
        if (null != titleBar.getButtonBack()) {
            titleBar.getButtonBack().setColorFilter(Color.WHITE);
        }
        if (null != titleBar.getButtonShare()) {
            titleBar.getButtonShare().setColorFilter(Color.WHITE);
        }
    }

    /**
     * Look for the collapsed app bar: an opaque title on a white background. A colour filter of 0
     * is a fully transparent colour, so the back and share icons show their own colours again.
     */
    private void showTitleBarContent() {
        if (null != titleBar.getTextMainTitle()) {
            titleBar.getTextMainTitle().setAlpha(1f);
        }
        titleBar.getLayoutBase().setBackgroundResource(com.telvilia.mobile.design.R.color.primary_white_01);
        if (null != titleBar.getButtonBack()) {
            titleBar.getButtonBack().setColorFilter(0);
        }
        if (null != titleBar.getButtonShare()) {
            titleBar.getButtonShare().setColorFilter(0);
        }
    }

    /**
     * Lets the presenter run its create step after the base onCreate and before any view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != presenter) {
            presenter.handleCreate();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        View view = inflater.inflate(com.telvilia.mobile.domain.travel.R.layout.fragment_travel_detail_contents, container, false);

        // The order matters. initViews builds the title bar and listeners, and the wish handler is
        // fetched next. applyDetailArgument then gives the presenter its argument before
        // handleCreateView, so the presenter has its argument by its create-view step.
        initViews(view);
        initWishHandler();
        applyDetailArgument(savedInstanceState);

        if (null != presenter) {
            presenter.handleCreateView();
        }
        return view;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Builds a title bar with a back button and a share button over the inflated view. It must
        // come before updateTitleBarState, which dereferences titleBar.
        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).build(getContext(), TitleBarStyle.WHITE_GNB_BACK_BUTTON_WITH_RIGHT_SHARE_BAR_TYPE, view);
        // Starts in the expanded look to match an app bar that begins expanded. The offset
        // listener switches the look from then on.
        updateTitleBarState(false);
        bindAppBarOffsetListener();
        bindTravelRecyclerListener();
        bindScrollListener();
        bindBottomOverlayListener();
        bindAboveTheFoldListener();
        bindItemListHeaderListener();
    }

    @Override
    protected void onViewReady() {
        if (null != presenter) {
            presenter.refresh();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null != presenter) {
            // The presenter gets its activity-created hook before the refresh.
            presenter.handleActivityCreated();
            presenter.refresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == presenter) {
            return;
        }
        // Request code 300 with RESULT_OK replays a primary click as if the item were already
        // wished. Other results for that code fall through to the branch below.
        if (300 == requestCode && Activity.RESULT_OK == resultCode) {
            presenter.handlePrimaryClick(true);
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            // For request code 800 the data reloads only when an UPDATE_CONDITION extra is present
            // and reports a change. A missing extra or an unchanged condition does nothing.
            if (requestCode == 800) {
                final TravelDetailUpdateCondition condition = (TravelDetailUpdateCondition) data.getSerializableExtra("UPDATE_CONDITION");
                final boolean needUpdate = null != condition && !condition.isUnchanged();

                if (needUpdate) {
                    presenter.reloadData();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != presenter) {
            presenter.onResume();
        }
    }

    @Override
    public void onStop() {
        // The presenter's stop hook runs before super.onStop, while the fragment is still fully
        // started.
        if (null != presenter) {
            presenter.handleStop();
        }
        super.onStop();
    }

    private void updateTitleBarState(boolean showTitle) {
        if (showTitle) {
            showTitleBarContent();
        } else {
            hideTitleBarContent();
        }
    }

    /**
     * Forwards the five above-the-fold callbacks (URL, detail URL, description URL, main button,
     * more button) to the matching presenter handlers.
     */
    private void bindAboveTheFoldListener() {
        aboveTheFoldLayout.setButtonClickListener(new TravelDetailAboveTheFoldLayout.OnEventListener() {
            @Override
            public void onUrlClick(String url) {
                if (null != presenter) {
                    presenter.handleUrlClick(url);
                }
            }

            @Override
            public void onDetailUrlClick(String url) {
                if (null != presenter) {
                    presenter.handleDetailUrlClick(url);
                }
            }

            @Override
            public void onButtonClick() {
                if (null != presenter) {
                    presenter.handleButtonClick();
                }
            }

            @Override
            public void onDescriptionUrlClick(String url) {
                if (null != presenter) {
                    presenter.handleDescriptionUrlClick(url);
                }
            }

            @Override
            public void onMoreButtonClick() {
                if (null != presenter) {
                    presenter.handleMoreButtonClick();
                }
            }
        });
    }

    private void bindAppBarOffsetListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Read once when the listener is created and then reused for every offset change.
            private int collapseThreshold = TravelToolbarUtil.getCollapsedThreshold();

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // AppBarLayout reports an offset of 0 when fully expanded and negative values as
                // it collapses, so offset plus height is the toolbar layout's visible height. With
                // a height of 600 and a threshold of 150, an offset of -460 leaves 140 and counts
                // as collapsed, while -400 leaves 200 and does not.
                final boolean collapsed = offset + toolbarLayout.getHeight() <= collapseThreshold;
                updateTitleBarState(collapsed);
                // The top button is toggled only while its visibility isn't INVISIBLE. Any other
                // visibility follows the collapsed state.
                if (topButton.getVisibility() != View.INVISIBLE) {
                    WidgetUtil.setVisible(topButton, collapsed);
                }
            }
        });
    }

    private void bindBottomOverlayListener() {
        // Forwards the primary click, with the overlay's current wish flag, and the secondary
        // click to the presenter.
        bottomOverlayLayout.setButtonClickListener(new TravelDetailBottomOverlayLayout.ButtonClickListener() {
            @Override
            public void onPrimaryClick(boolean isWished) {
                if (null != presenter) {
                    presenter.handlePrimaryClick(isWished);
                }
            }

            @Override
            public void onSecondaryClick() {
                if (null != presenter) {
                    presenter.handleSecondaryClick();
                }
            }
        });
    }

    private void bindItemListHeaderListener() {
        // Header clicks go to the presenter. The hidden callback is ignored.
        itemListHeaderView.setOnEventListener(new ItemListHeaderView.OnEventListener() {
            @Override
            public void onHeaderClick() {
                if (null != presenter) {
                    presenter.handleItemListHeaderClick();
                }
            }

            @Override
            public void onHeaderHidden() {
            }
        });
    }

    private void bindScrollListener() {
        scrollView.setSmoothScrollingEnabled(true);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (null == presenter) {
                    return;
                }
                // getLocalVisibleRect returns false once the above-the-fold layout is scrolled
                // fully out of view. That result decides whether the banner is dismissed.
                final Rect aboveTheFoldRect = new Rect();
                final boolean aboveTheFoldVisible = aboveTheFoldLayout.getLocalVisibleRect(aboveTheFoldRect);

                // Falls back to 0 when the page view is unknown. The condition below also requires
                // the view, so the header stays hidden in that case.
                final float itemListPageViewTop = itemListPageView == null ? 0 : itemListPageView.getY();
                // The threshold adds the above-the-fold height to the page's Y, the same offset
                // scrollToView uses. With a page Y of 1200 and a layout height of 800, the header
                // shows only for scrollY above 2000.
                if (presenter.isItemListHeaderEnabled() && itemListPageView != null && scrollY > itemListPageViewTop + aboveTheFoldLayout.getHeight()) {
                    itemListHeaderView.setVisibility(View.VISIBLE);
                } else {
                    itemListHeaderView.setVisibility(View.GONE);
                }

                // Checked on every scroll change, so the banner goes away the first time the
                // summary leaves the screen.
                hideRecommendationBanner(aboveTheFoldVisible);
            }
        });
    }

    /**
     * Acts only while the banner is showing and the summary is off screen. The banner is made
     * INVISIBLE before dismiss is called.
     */
    private void hideRecommendationBanner(final boolean aboveTheFoldVisible) {
        if (recommendationBannerView.isShowing() && !aboveTheFoldVisible) {
            recommendationBannerView.setVisibility(View.INVISIBLE);
            recommendationBannerView.dismiss();
        }
    }

    private void bindTravelRecyclerListener() {
        // Without a presenter no adapter listener is attached at all, so recycler item events on
        // this view are never delivered.
        if (null == presenter) {
            return;
        }
        travelRecyclerView.setOnAdapterEventListener(new OnTravelAdapterEventListener() {

            @Override
            public void onItemEvent(ListItemEntity.ItemEvent event, View view, TravelListItemWrapper wrapper, int listPosition, Object data) {
                // Only PAGE_SELECTED and CLICK are handled. Every other item event is ignored.
                if (ListItemEntity.ItemEvent.PAGE_SELECTED == event) {
                    handlePageSelected(view, wrapper);
                } else if (ListItemEntity.ItemEvent.CLICK == event) {
                    handleClick(view, wrapper, data);
                }
            }

            private void handlePageSelected(View view, TravelListItemWrapper wrapper) {
                // Only the item list page container is remembered. Its view is then used for
                // header visibility and for scrolling to the list.
                if (wrapper instanceof TravelItemListPageContainerListItem) {
                    itemListPageView = view;
                    if (null != presenter) {
                        presenter.handleItemListPageSelected((TravelItemListPageContainerListItem) wrapper);
                    }
                }
            }

            private void handleClick(View view, TravelListItemWrapper wrapper, Object data) {
                if (null == presenter) {
                    return;
                }
                if (wrapper instanceof TravelWebViewListItem) {
                    // Web view item clicks are forwarded only when the payload is a Boolean. Any
                    // other payload drops the click.
                    if (data instanceof Boolean) {
                        presenter.handleWebViewItemClick(view, (TravelWebViewListItem) wrapper, (Boolean) data);
                    }
                } else if (wrapper instanceof TravelSchedulerLinkListItem) {
                    presenter.handleSchedulerLinkClick((TravelSchedulerLinkListItem) wrapper);
                } else if (wrapper instanceof TravelPriceCalendarLinkListItem) {
                    presenter.handlePriceCalendarLinkClick((TravelPriceCalendarLinkListItem) wrapper);
                } else if (wrapper instanceof TravelLocationInfoListItem) {
                    presenter.handleLocationInfoClick((TravelLocationInfoListItem) wrapper);
                } else if (wrapper instanceof TravelFacilityInfoListItem) {
                    presenter.handleFacilityInfoClick((TravelFacilityInfoListItem) wrapper);
                }
            }
        });
        // Runs after the listener is attached. It stops the recycler from taking part in nested
        // scrolling, so drags scroll the outer NestedScrollView.
        ViewCompat.setNestedScrollingEnabled(travelRecyclerView, false);
    }

    private void setWishButtonState(boolean addedWish) {
        bottomOverlayLayout.setWishState(addedWish);
    }

    /**
     * Computes the target as the above-the-fold height plus the view's Y and animates the scroll
     * view's scrollY property to it. With a height of 800 and a Y of 1200 the target is 2000.
     * fling(0) runs first in both branches, and a null view is ignored.
     */
    private void scrollToView(View view, boolean smooth) {
        if (null == view) {
            return;
        }

        final int targetVerticalPosition = aboveTheFoldLayout.getHeight() + (int) view.getY();

        if (smooth) {
            scrollView.fling(0);
            ObjectAnimator.ofInt(scrollView, "scrollY", targetVerticalPosition).setDuration(SCROLL_ANIMATION_DURATION).start();
        } else {
            scrollView.fling(0);
            ObjectAnimator.ofInt(scrollView, "scrollY", targetVerticalPosition).setDuration(0).start();
        }
    }

    @Override
    protected void handleFragmentEvent(TravelFragmentEvent event) {
        super.handleFragmentEvent(event);
        // Drops null events and events the event itself says to ignore for this activity. What
        // remains must be addressed to this class, carry a non-empty reason and come from the item
        // list fragment.
        if (event == null || event.shouldIgnore(getActivity())) {
            return;
        }

        final TravelBundleWrapper wrapper = TravelBundleWrapper.with(event.getBundle());
        if (wrapper.isTo(this.getClass()) && !StringUtil.isEmpty(wrapper.getReason())) {
            if (wrapper.isFrom(TravelDetailItemListFragment.class)) {
                handleItemListEvent(wrapper);
            }
        }
    }

    /**
     * Dispatches on the reason string and ignores unknown reasons. The four update reasons act
     * only when the operation reports an update, while the scroll request always acts. The caller
     * has already ensured the reason is not empty.
     */
    private void handleItemListEvent(final TravelBundleWrapper wrapper) {
        if (presenter == null) {
            return;
        }

        switch (wrapper.getReason()) {
            case "ILP_HEADER_UPDATED": {
                if (!wrapper.getOperation().isUpdated()) {
                    return;
                }

                final TravelDetailItemListHeaderSource headerSource = wrapper.getSerializable(TravelDetailItemListHeaderSource.class);
                if (null != headerSource) {
                    // A missing on_sale flag is read as false.
                    final boolean onSale = wrapper.getBooleanValue("on_sale", false);
                    presenter.updateItemListHeader(headerSource, onSale);
                }

                break;
            }
            case "ILP_REPRESENTATIVE_UPDATED": {
                if (!wrapper.getOperation().isUpdated()) {
                    return;
                }

                final PriceVO price = wrapper.getSerializable(PriceVO.class);
                if (null != price) {
                    // The price from the item list is converted to the display form before it
                    // reaches the presenter.
                    presenter.updatePrice(DisplayPriceData.Converter.convert(price));
                }
                break;
            }
            case "ILP_WOW_CASH_BACK_SUMMARY_UPDATED": {
                if (!wrapper.getOperation().isUpdated()) {
                    return;
                }

                final TravelWowCashBackSummaryVO wowCashBackSummary = wrapper.getSerializable(TravelWowCashBackSummaryVO.class);
                if (null != wowCashBackSummary) {
                    boolean onSale = wrapper.getBooleanValue("on_sale", false);
                    presenter.updateWowCashBackSummary(wowCashBackSummary, onSale);
                }
                break;
            }
            case "ILP_ITEM_SCROLL_TO_POSITION": {
                // Collapses the app bar without animation first, then smoothly scrolls the content
                // to the item list page.
                appBarLayout.setExpanded(false, false);
                scrollToItemListHeader(true);
                break;
            }
            case "ILP_UNIT_PRICE_DESCRIPTIONS_UPDATED": {
                if (!wrapper.getOperation().isUpdated()) {
                    return;
                }
                final TravelPairType pair = wrapper.getSerializable(TravelPairType.class);
                // The pair's value is passed on only when it is a List, as a raw, unchecked List.
                // Anything else is ignored.
                if (pair != null && pair.getValue() instanceof List) {
                    presenter.updateUnitPriceDescriptions((List) pair.getValue());
                }
                break;
            }
        }
    }

    @Override
    public void openImageList(TravelDetailPageImageListRemoteIntentBuilder.IntentBuilder builder) {
        // Starts the image list screen from the hosting activity through the builder the presenter
        // prepared.
        builder.startFrom(getActivity());
    }

    @Override
    public void openWebView(String url, String title, TravelLogDataInfo logDataInfo) {
        // Opens the generic web view screen with only the URL and title set.
        WebViewActivityMVP.intentBuilder().setUrl(url).setTitle(title).start(getContext());
    }

    @Override
    public void openMap(TravelDetailPageMapRemoteIntentBuilder.IntentBuilder builder) {
        builder.start(getContext());
    }

    @Override
    public void openPriceCalendar(String transactionIdInfo, String userInfo, TravelOspLinkVO travelOspLinkVO, TravelLogDataInfo logDataInfo) {
        // Builds the price calendar web view from the link, log data, transaction info and user
        // info, and starts it from the fragment's context.
        TravelPriceCalendarWebViewRemoteIntentBuilder.create()
                .setOspLink(travelOspLinkVO)
                .setLogDataInfo(logDataInfo)
                .setTransactionIdInfo(transactionIdInfo)
                .setUserInfo(userInfo)
                .start(getContext());
    }

    @Override
    public void openImageDetail(TravelDetailPageImageDetailRemoteIntentBuilder.IntentBuilder builder, View sharedView) {
        // Registers sharedView as the shared element for the activity transition, then starts the
        // image detail screen.
        builder.setSharedElement(getActivity(), sharedView).startFrom(getActivity());
    }

    @Override
    public void showFacilityDialog(TravelFacilityInfoListItem listItem) {
        // Shows the facility details as a dialog fragment built from the clicked list item.
        TravelDialogFragmentUtil.show(this, TravelDetailFacilityDialogFragment.newInstance(listItem));
    }

    @Override
    public void updateBottomOverlay(boolean initData, boolean likeClicked) {
        bottomOverlayLayout.update(initData, likeClicked);
    }

    @Override
    public void updateTitle(String item, boolean shareVisible) {
        // Sets the title text. The share button's visibility follows shareVisible only if the
        // title bar has a share button.
        titleBar.setTitle(item);
        if (null != titleBar.getButtonShare()) {
            WidgetUtil.setVisible(titleBar.getButtonShare(), shareVisible);
        }

    }

    @Override
    public void showAttributes(List<List<TravelTextAttributeVO>> infoAttributes) {
        // Each inner list is one group of text attributes handed to the above-the-fold layout.
        aboveTheFoldLayout.setInfoAttributes(infoAttributes);
    }

    @Override
    public void showRecommendationBanner(TravelRecommendationBannerVO vo) {
        recommendationBannerView.show(vo);
    }

    /**
     * Cancels any visible wish toast, then requests the add. Only a successful response flips the
     * overlay to wished and shows the saved toast, so an unsuccessful response leaves the state as
     * it was. Exceptions thrown while issuing the request are logged and not rethrown.
     */
    @Override
    public void addWish(String requestLink) {
        if (null != wishToast) {
            wishToast.cancel();
        }
        try {
            wishHandler.requestAddWish(this, requestLink, new HttpResponseCallback<WishUnitVO>() {
                @Override
                public void onResponse(WishUnitVO responseVO) {
                    if (responseVO.isSuccess()) {
                        setWishButtonState(true);
                        wishToast = showWishToast(true);
                    }
                }
            });
        } catch (Exception e) {
            new InternalLogImpl().log(this.getClass(), e);
        }
    }

    /**
     * Mirror of addWish. A successful response clears the wished state and shows the cancel toast,
     * and exceptions are logged.
     */
    @Override
    public void removeWish(String url) {
        if (null != wishToast) {
            wishToast.cancel();
        }
        try {
            wishHandler.requestRemoveWish(url, new HttpResponseCallback<WishUnitVO>() {
                @Override
                public void onResponse(WishUnitVO responseVO) {
                    if (responseVO.isSuccess()) {
                        setWishButtonState(false);
                        wishToast = showWishToast(false);
                    }
                }
            });
        } catch (Exception e) {
            new InternalLogImpl().log(this.getClass(), e);
        }
    }

    /**
     * The listener is set before setImages, so load and click callbacks from the new images reach
     * the presenter.
     */
    @Override
    public void showImageSlide(List<String> imageItemList, List<String> thumbnailItemList, List<TravelTextAttributeVO> infoAttributes) {
        imageSlideView.setOnItemClickListener(new DetailImageSlideView.OnImageEventListener() {
            @Override
            public void onImageClick(View sharedView, int position) {
                if (null != presenter) {
                    presenter.handleImageClick(position, sharedView);
                }
            }

            @Override
            public void onImagesLoaded() {
                // The slide-shown notice is skipped unless the host is a TravelDetailPageActivity
                // that is not finishing.
                final Activity activity = getActivity();
                if (!(activity instanceof TravelDetailPageActivity) || activity.isFinishing()) {
                    return;
                }
                if (null != presenter) {
                    presenter.handleImageSlideShown();
                }
            }

            @Override
            public void onPageSelected(final int position) {
                if (null != presenter) {
                    presenter.handleImagePageSelected(position);
                }
            }
        });
        // Images are set only when a presenter exists, because the slide configuration comes from
        // it.
        if (null != presenter) {
            imageSlideView.setImages(imageItemList, thumbnailItemList, infoAttributes, presenter.getImageSlideConfig());
        }

        // Notify the presenter after a delay in case the slide never reports its images as loaded
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final Activity activity = getActivity();
                if (!(activity instanceof TravelDetailPageActivity) || activity.isFinishing()) {
                    return;
                }
                if (null != presenter) {
                    presenter.handleImageSlideShown();
                }
            }
        }, 2000);
    }

    @Override
    public void setItemList(List<TravelListItemWrapper> itemList) {
        // Replaces the recycler's items with the list the presenter built.
        travelRecyclerView.setItems(itemList);
    }

    @Override
    public void showAboveTheFold(TravelDetailAboveTheFoldSource travelDetailAboveTheFoldSource, final boolean initData) {
        // The wish status is fetched only for initial data. The share button is rebound on every
        // call, with initData as its enabled flag.
        aboveTheFoldLayout.setAboveTheFoldSource(travelDetailAboveTheFoldSource, initData);
        if (initData) {
            checkWishStatus(travelDetailAboveTheFoldSource.getShareWishData());
        }
        bindShareButton(travelDetailAboveTheFoldSource.getShareWishData(), initData);
    }

    @Override
    public void showItemListHeader(TravelDetailItemListHeaderSource travelDetailItemListHeaderSource, boolean isOnSaleItem) {
        // isOnSaleItem is passed through unchanged to the header view.
        itemListHeaderView.setItemListHeaderSource(travelDetailItemListHeaderSource, isOnSaleItem);
    }

    @Override
    public void showWowCashBack(TravelWowCashBackSummaryVO wowCashBackSummary, boolean buttonEnables) {
        // buttonEnables is passed through unchanged to the above-the-fold layout.
        aboveTheFoldLayout.setWowCashBackSummary(wowCashBackSummary, buttonEnables);
    }

    @Override
    public void showPrice(DisplayPriceData displayPriceData) {
        aboveTheFoldLayout.setPrice(displayPriceData);
    }

    @Override
    public void scrollToItemListHeader(boolean smooth) {
        // Does nothing until a page selection has stored itemListPageView.
        scrollToView(itemListPageView, smooth);
    }

    @Override
    public void scrollTo(View targetView, boolean smooth) {
        scrollToView(targetView, smooth);
    }

    /**
     * Stops any fling and ends the coordinator's nested scroll on the app bar, then expands the
     * bar with animation and jumps the scroll view to 0.
     */
    @Override
    public void scrollToTop() {
        scrollView.fling(0);
        coordinatorLayout.onStopNestedScroll(appBarLayout, 0);
        appBarLayout.setExpanded(true, true);
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void resetItemList() {
        // Clears the recycler's state through its own reset.
        travelRecyclerView.reset();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (presenter != null) {
            // Saves the presenter's availability status into the outgoing bundle before super.
            // applyDetailArgument reads it back on recreation.
            TravelBundleWrapper.with(outState).setSerializable(presenter.getAvailabilityStatusData());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onBackPressed() {
        // The presenter is told first, but the return value always comes from the base class.
        if (null != presenter) {
            presenter.handleBackPressed();
        }
        return super.onBackPressed();
    }

    /**
     * A wish check is sent only when a wish link exists and its check link is non-empty. A
     * successful response sets the wish state from exist, and any exception along the way is
     * logged.
     */
    private void checkWishStatus(final ShareWishData shareWishData) {
        try {
            if (shareWishData.getWishLink() != null) {
                if (!StringUtil.isEmpty(shareWishData.getWishLink().getWishCheckLink())) {
                    wishHandler.requestWishCheck(shareWishData.getWishLink().getWishCheckLink(), new HttpResponseCallback<WishCheckVO>() {
                        @Override
                        public void onResponse(WishCheckVO wishCheckVO) {
                            if (wishCheckVO.isSuccess()) {
                                setWishButtonState(wishCheckVO.exist);
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            new InternalLogImpl().log(this.getClass(), e);
        }
    }

    /**
     * Also initialises the global navigation bar for the host activity, as part of the same
     * onCreateView step.
     */
    private void initWishHandler() {
        wishHandler = ModuleManager.get(WishModule.WISH_MODEL_PROVIDER).getWishHandler();
        NewGnbUtils.initGnb(getActivity());
    }

    /**
     * No-op without a presenter or without arguments. When restoring, the saved availability
     * status is written into the argument before the presenter receives it.
     */
    private void applyDetailArgument(Bundle savedInstanceState) {
        if (null == presenter) {
            return;
        }
        if (null == getArguments()) {
            return;
        }
        final TravelBundleWrapper wrapper = TravelBundleWrapper.with(getArguments());

        final TravelDetailArgument detailArgument = wrapper.getSerializable(TravelDetailArgument.class);

        if (null != savedInstanceState) {
            final AvailabilityStatusData availabilityStatusData = TravelBundleWrapper.with(savedInstanceState).
                    getSerializable(AvailabilityStatusData.class);
            detailArgument.setAvailabilityStatusData(availabilityStatusData);
        }

        presenter.setDetailArgument(detailArgument);
    }

    /**
     * Returns null without a context, which leaves the caller's toast field null. Otherwise it
     * shows a centred short toast with empty text and replaces its view with a layout whose
     * background is the saved or cancel drawable.
     */
    @Nullable
    private Toast showWishToast(boolean isSaved) {
        if (null == getContext()) {
            return null;
        }
        final LinearLayout layout = new LinearLayout(getContext());
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setGravity(Gravity.CENTER);
        int layoutResource = isSaved ? R.drawable.detail_favorite_popup_saved_hc : R.drawable.detail_favorite_popup_cancel_hc;
        layout.setBackgroundResource(layoutResource);

        final Toast toast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
        return toast;
    }

    /**
     * Binds only when share data and a share button both exist. A later call with enabled false
     * replaces the listener with one that ignores clicks.
     */
    private void bindShareButton(final ShareWishData shareWishData, final boolean enabled) {
        if (null != shareWishData && null != titleBar.getButtonShare()) {
            titleBar.getButtonShare().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!enabled) {
                        return;
                    }
                    if (null != presenter) {
                        presenter.handleShareClick(shareWishData);
                    }
                }
            });
        }
    }

    /**
     * Sends an ITEM_SELECTED event with the reason and item to the item list fragment. It is the
     * outgoing counterpart of handleFragmentEvent.
     */
    @Override
    public void notifyItemSelected(String reason, Serializable item) {
        final TravelBundleWrapper wrapper = TravelBundleWrapper.from(this.getClass())
                .to(TravelDetailItemListFragment.class)
                .setOperation(TravelBundleWrapper.Operation.ITEM_SELECTED)
                .setReason(reason)
                .setSerializable(item);
        sendFragmentEvent(wrapper);
    }

    @Override
    public void onTeardown() {

    }

    /**
     * Assembles the presenter from registry modules: resources, the shared logger, a data-load
     * interactor over the network module and device user, an extra log implementation, a latency
     * logger and the device user.
     */
    @NonNull
    @Override
    public TravelDetailContentsPresenter createPresenter() {
        CoupangNetwork network = ModuleManager.get(CommonModule.NETWORK);
        ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);

        return new TravelDetailContentsPresenter(resourceWrapper,
                TravelLogger.getInstance(),
                DetailPageDataLoadInteractor.create(network, deviceUserLazy.get()),
                new TravelFacebookLogImpl(),
                new SimpleLatencyLoggerImpl("TDP",
                        true,
                        new SimpleLatencyLogger.CheckImageDownload() {
                            @Override
                            public boolean check(int imageSize) {
                                // The image-download check given to the latency logger returns
                                // true only for an image size of 0.
                                return imageSize == 0;
                            }
                        }),
                deviceUserLazy.get());
    }
}
