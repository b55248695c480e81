/*
 * Shows the contents of an accommodation detail page and passes user actions on to the presenter.
 * The presenter pushes data into the view methods, such as showAboveTheFold, showItemList and
 * initializeWebView. The heavier parts are the item list, hotel info and image banner child
 * fragments, the two banners and the web views. Their sources are parked in fields until
 * loadDeferredContents runs once, either when the first slide image loads or two seconds after
 * setImageList. Scroll and app bar listeners switch overlays and toolbar styling. Events are
 * exchanged with sibling and child fragments as TravelBundleWrapper bundles through
 * onFragmentEvent and sendFragmentEvent.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.common.tti.SimpleLatencyLoggerImpl;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.R2;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.preference.TravelSharedPref;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEvent;
import com.telvilia.mobile.domain.travel.common.util.TravelToolbarUtil;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageListRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageMapRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelPriceCalendarWebViewRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.tdp.banner.view.TravelRecommendationBannerView;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.data.ShareWishData;
import com.telvilia.mobile.domain.travel.tdp.data.TravelDetailArgument;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.DetailPageDataLoadAccommodationInteractor;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailAboveTheFoldAccommodationSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListAccommodationSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListHeaderSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageContentsAccommodationSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageWebViewSource;
import com.telvilia.mobile.domain.travel.tdp.presenter.TravelDetailContentsAccommodationPresenter;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceAccommodationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackSummaryVO;
import com.telvilia.mobile.domain.travel.tdp.widget.AccommodationTopOverlayView;
import com.telvilia.mobile.domain.travel.tdp.widget.DetailImageSlideView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelCoupangWebView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelFoldableWebView;
import com.telvilia.mobile.domain.travel.util.logger.TravelFacebookLogImpl;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.widget.TravelPageSectionView;
import com.telvilia.mobile.domain.wish.common.dto.WishCheckVO;
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO;
import com.telvilia.mobile.domain.wish.common.module.WishHandler;
import com.telvilia.mobile.domain.wish.common.module.WishModule;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

/**
 * The view half of the pair whose presenter is built in createPresenter; every presenter call is
 * null-guarded except inside handleBundleEvent, which is only reached after onFragmentEvent has
 * checked the presenter.
 */
public class TravelDetailContentsAccommodationFragment extends TravelDetailContentsBaseFragment<TravelDetailContentsAccommodationView, TravelDetailContentsAccommodationPresenter> implements TravelDetailContentsAccommodationView {

    /**
     * Length in milliseconds of the animated scroll in scrollToPosition; a scroll without
     * animation uses 0 instead.
     */
    public static final int SCROLL_ANIMATION_DURATION = 400;

    @BindView(R2.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R2.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;

    @BindView(R2.id.top_overlay_layout)
    AccommodationTopOverlayView topOverlayLayout;

    @BindView(R2.id.scrollview)
    NestedScrollView scrollView;

    @BindView(R2.id.above_the_fold_layout)
    TravelDetailAboveTheFoldAccommodationLayout aboveTheFoldLayout;

    @BindView(R2.id.move_price_calendar_section)
    TravelPageSectionView movePriceCalendarSectionView;

    @BindView(R2.id.item_list_container)
    RelativeLayout itemListContainerLayout;

    @BindView(R2.id.hotel_info_container)
    RelativeLayout hotelInfoContainer;

    @BindView(R2.id.image_slide_view)
    DetailImageSlideView imageSlideView;

    @BindView(R2.id.contents_web_view)
    TravelFoldableWebView contentsWebView;

    @BindView(R2.id.floating_image_banner_view)
    TravelDetailFloatingImageBannerView floatingImageBannerView;

    @BindView(R2.id.bottom_overlay_layout)
    TravelDetailBottomAccommodationOverlayLayout bottomOverlayLayout;

    @BindView(R2.id.recommendation_banner_view)
    TravelRecommendationBannerView recommendationBannerView;

    @BindView(R2.id.web_content_bottom_web_view)
    TravelCoupangWebView webContentBottomLayout;

    /**
     * Built in onViewInitialized; every toolbar and share method dereferences it, so none of them
     * may run before that.
     */
    private BaseTitleBar titleBar;
    private WishHandler wishHandler;
    /**
     * The last wish toast shown, kept so addWish and removeWish can cancel it before the next one
     * appears.
     */
    private Toast toast;
    /**
     * Flips to true exactly once, in loadDeferredContents; until then the three source fields
     * below hold data that arrived too early to display.
     */
    private boolean dataLoaded = false;
    /**
     * Set to true in initWishHandler and cleared by the scroll listener once the contents web view
     * is on screen with its content loaded.
     */
    private boolean webViewPending;
    private TravelDetailItemListAccommodationSource itemListSource;
    private TravelDetailPageContentsAccommodationSource contentsSource;
    private TravelDetailPageWebViewSource webViewSource;

    /**
     * Resolved lazily and read twice in createPresenter, once for the interactor and once for the
     * presenter itself.
     */
    @NonNull private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);

    public static TravelDetailContentsAccommodationFragment newInstance() {
        return new TravelDetailContentsAccommodationFragment();
    }

    private void setupTopOverlayListener() {
        topOverlayLayout.setOnButtonClickListener(new AccommodationTopOverlayView.ButtonClickListener() {
            @Override
            public void onAdultChildClick() {
                onClickAdultChildButton();
            }

            @Override
            public void onCalendarClick() {
                onClickCalendarButton();
            }
        });
    }

    /**
     * Wish clicks pass the overlay's current selection to the presenter; room selection also
     * scrolls past the sections above the item list.
     */
    private void setupBottomOverlayListener() {
        bottomOverlayLayout.setButtonClickListener(new TravelDetailBottomAccommodationOverlayLayout.ButtonClickListener() {
            @Override
            public void onWishClick(boolean isWishSelected) {
                if(presenter != null) {
                    presenter.onWishButtonClicked(isWishSelected);
                }
            }

            @Override
            public void onSelectRoomClick() {
                if(presenter != null) {
                    presenter.onSelectRoomClicked();
                    // Target is the item list top, e.g. an above-the-fold height of 900 plus a
                    // calendar section of 120 scrolls to 1020, animated.
                    presenter.requestScrollTo(aboveTheFoldLayout.getHeight() + movePriceCalendarSectionView.getHeight(), true);
                }

            }
        });
    }

    /**
     * Each above-the-fold button is forwarded unchanged to the matching presenter callback, and
     * dropped while there is no presenter.
     */
    private void setupAboveTheFoldListener() {
        aboveTheFoldLayout.setButtonClickListener(new TravelDetailAboveTheFoldAccommodationLayout.OnEventListener() {
            @Override
            public void onSkuButtonClick(String skuCode) {
                if(presenter != null) {
                    presenter.onSkuButtonClicked(skuCode);
                }
            }

            @Override
            public void onCodeButtonClick(String code) {
                if(presenter != null) {
                    presenter.onCodeButtonClicked(code);
                }
            }

            @Override
            public void onDetailButtonClick() {
                if(presenter != null) {
                    presenter.onDetailButtonClicked();
                }
            }

            @Override
            public void onCouponButtonClick(String couponCode) {
                if(presenter != null) {
                    presenter.onCouponButtonClicked(couponCode);
                }
            }

            @Override
            public void onMoreButtonClick() {
                if(presenter != null) {
                    presenter.onMoreButtonClicked();
                }
            }
        });
    }

    /**
     * The threshold is read once when the listener is created, so later changes to it are not seen
     * by this listener.
     */
    private void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private int expandedThreshold = TravelToolbarUtil.getCollapseThreshold();

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset i is 0 when fully expanded and grows negative while collapsing, e.g.
                // height 600, threshold 200, i = -450 leaves 150, which is at most 200, so true is
                // passed and the white background with visible title is applied.
                updateToolbarStyle(toolbarLayout.getHeight() + i <= expandedThreshold);
            }
        });
    }

    /**
     * Each getLocalVisibleRect call reports whether some part of that section is currently on
     * screen; the four results drive overlays, banners and the pending web view flag on every
     * scroll step.
     */
    private void setupScrollListener() {
        scrollView.setSmoothScrollingEnabled(true);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Rect vr = new Rect();
                scrollView.getHitRect(vr);
                boolean isAbove = aboveTheFoldLayout.getLocalVisibleRect(vr);
                boolean isItemList = itemListContainerLayout.getLocalVisibleRect(vr);
                boolean isPriceCalendar = movePriceCalendarSectionView.getLocalVisibleRect(vr);
                boolean isHotelInfo = hotelInfoContainer.getLocalVisibleRect(vr);

                // The top overlay is hidden while the above-the-fold or price calendar section is
                // visible, and shown otherwise.
                if (isAbove || isPriceCalendar) {
                    topOverlayLayout.setVisibility(View.GONE);
                } else {
                    topOverlayLayout.setVisibility(View.VISIBLE);
                }

                // The bottom overlay is hidden while the item list or the above-the-fold section
                // is visible.
                if (isItemList || isAbove) {
                    bottomOverlayLayout.setVisibility(View.GONE);
                } else {
                    bottomOverlayLayout.setVisibility(View.VISIBLE);
                }
                // The pending flag clears only when the item list and contents web view are both
                // visible and the web view reports its content loaded; otherwise it stays set for
                // a later scroll.
                if (webViewPending && isItemList && contentsWebView.getLocalVisibleRect(vr)) {
                    if (contentsWebView.isContentLoaded()) {
                        webViewPending = false;
                    }
                }
                // Both banners are re-evaluated on every scroll event, using the scroll direction
                // and the visibility results above.
                updateFloatingBanner(scrollY, oldScrollY, isAbove);
                updateRecommendationVisibility(isHotelInfo);
            }
        });
    }

    /**
     * Loads both web views from the source URLs and listens for fold changes on the contents web
     * view; called at most once per deferred load or afterwards from initializeWebView.
     */
    private void bindWebViews(TravelDetailPageWebViewSource source) {
        contentsWebView.loadFoldableContents(source.getContentsWebViewUrl());
        webContentBottomLayout.loadWebContents(source.getBottomWebViewUrl());

        contentsWebView.setRefreshFoldUnFoldFromExternal(true);
        contentsWebView.setFoldUnFoldListener(new TravelFoldableWebView.OnFoldUnFoldListener() {
            // Top of the contents web view minus the overlay height, so content starts just below
            // the overlay, e.g. 900 + 1500 + 120 - 100 = 2420.
            private int getContentsScrollPosition() {
                return aboveTheFoldLayout.getHeight() + itemListContainerLayout.getHeight() + movePriceCalendarSectionView.getHeight() - topOverlayLayout.getHeight();
            }

            @Override
            public void onFoldStateChanged(boolean expanded) {
                if(presenter == null) {
                    return;
                }

                // Only expanding scrolls, and without animation; the presenter hears about both
                // expanding and folding.
                if (expanded) {
                    presenter.requestScrollTo(getContentsScrollPosition(), false);
                }

                presenter.onContentsFoldChanged(expanded);
            }
        });
    }

    /**
     * Dispatches to the two styling methods; true gives the white toolbar, false the transparent
     * one.
     */
    private void updateToolbarStyle(boolean expanded) {
        if (expanded) {
            applyExpandedToolbar();
        } else {
            applyCollapsedToolbar();
        }
    }

    /**
     * Opaque title on a white background, with the tint removed from the back and share icons by a
     * zero colour filter.
     */
    private void applyExpandedToolbar() {
        // The title bar may return null for its title and buttons, so each one is checked before
        // use.
        if (titleBar.getTextMainTitle() != null) {
            titleBar.getTextMainTitle().setAlpha(1f);
        }
        titleBar.getLayoutBase().setBackgroundResource(com.telvilia.mobile.design.R.color.primary_white_01);
        if (titleBar.getButtonBack() != null) {
            titleBar.getButtonBack().setColorFilter(0);
        }
        if (titleBar.getButtonShare() != null) {
            titleBar.getButtonShare().setColorFilter(0);
        }
    }

    /**
     * Hidden title on a transparent background, with back and share icons tinted white so they
     * stand out over the image.
     */
    private void applyCollapsedToolbar() {
        if (titleBar.getTextMainTitle() != null) {
            titleBar.getTextMainTitle().setAlpha(0f);
        }
        TravelToolbarUtil.applyTransparentBackground(titleBar.getLayoutBase());
        if (titleBar.getButtonBack() != null) {
            titleBar.getButtonBack().setColorFilter(Color.WHITE);
        }
        if (titleBar.getButtonShare() != null) {
            titleBar.getButtonShare().setColorFilter(Color.WHITE);
        }
    }

    /**
     * Must run before checkWishStatus, addWish or removeWish, which all dereference wishHandler;
     * onCreateView calls it right after onViewInitialized.
     */
    private void initWishHandler() {
        wishHandler = ModuleManager.get(WishModule.WISH_MODEL_PROVIDER).getWishHandler();
        NewGnbUtils.setupGnb(this.getActivity());
        webViewPending = true;
    }

    /**
     * Casts the host to TravelDetailPageActivity, so any other host activity throws
     * ClassCastException; nothing is set while detached.
     */
    private void attachReservationId(TravelDetailItemListAccommodationSource source) {
        if (getActivity() != null) {
            source.setReservationId(((TravelDetailPageActivity) getActivity()).getReservationId());
        }
    }

    /**
     * The on-sale flag and data are captured at binding time, so clicks are ignored unless the
     * item was on sale then; with no data or no share button no listener is set.
     */
    private void setupShareButton(final ShareWishData shareData, final boolean rxOnSale) {
        if (shareData == null || titleBar.getButtonShare() == null) {
            return;
        }
        titleBar.getButtonShare().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rxOnSale && presenter != null) {
                    presenter.onShareClicked(shareData);
                }
            }
        });
    }

    /**
     * Any exception while building or sending the check, including a null shareData, is logged
     * instead of thrown; the overlay changes only on a successful response.
     */
    private void checkWishStatus(ShareWishData shareData) {
        try {
            wishHandler.checkWish(shareData.getWishLink().getWishCheckLink(), new HttpResponseCallback<WishCheckVO>() {
                @Override
                public void onResponse(WishCheckVO wishCheckVO) {
                    if (wishCheckVO.isSuccess()) {
                        setWishSelected(wishCheckVO.exist);
                    }
                }
            });
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }
    }

    /**
     * Accepts only bundles sent by the item list fragment; each reason reads its own payload, and
     * data-carrying reasons are ignored unless the operation is a data update.
     */
    private void handleBundleEvent(@NonNull TravelBundleWrapper wrapper) {
        if(!wrapper.isFrom(TravelDetailItemListAccommodationFragment.class)) {
            return;
        }

        switch (wrapper.getReason()) {
            case "ILP_HEADER_UPDATED": {
                if (!wrapper.getOperation().isDataUpdated()) {
                    return;
                }
                TravelDetailItemListHeaderSource headerSource = wrapper.getSerializable(TravelDetailItemListHeaderSource.class);
                if (headerSource != null) {
                    boolean onSale = wrapper.getBooleanValue("on_sale", false);
                    presenter.updateItemListHeader(headerSource, onSale);
                }
            } break;
            case "ILP_ITEM_SCROLL_TO_POSITION": {
                // Collapses the app bar without animation first, so the computed offset is
                // measured with the toolbar already collapsed.
                appBarLayout.setExpanded(false, false);
                // Item list top below the overlay plus the sender's row offset, e.g. 900 - 100 +
                // 120 + view_height 300 = 1220.
                int position = aboveTheFoldLayout.getHeight() - topOverlayLayout.getHeight() + movePriceCalendarSectionView.getHeight();
                position += wrapper.getIntValue("view_height", 0);
                presenter.requestScrollTo(position, true);
            } break;
            case "ILP_WOW_CASH_BACK_SUMMARY_UPDATED": {
                if (!wrapper.getOperation().isDataUpdated()) {
                    return;
                }
                TravelWowCashBackSummaryVO wowCashBackSummaryVO = wrapper.getSerializable(TravelWowCashBackSummaryVO.class);
                if (wowCashBackSummaryVO != null) {
                    boolean onSale = wrapper.getBooleanValue("on_sale", false);
                    presenter.updateWowCashBack(wowCashBackSummaryVO, onSale);
                }
            } break;
            case "ILP_REPRESENTATIVE_UPDATED": {
                if (!wrapper.getOperation().isDataUpdated()) {
                    return;
                }
                PriceAccommodationVO accommodationVO = wrapper.getSerializable(PriceAccommodationVO.class);
                if (accommodationVO != null) {
                    // The list's representative price arrives as a VO and is converted into
                    // display data before the presenter sees it.
                    DisplayPriceAccommodationData priceAccommodationData = DisplayPriceAccommodationData.Converter.convert(accommodationVO);
                    presenter.updateDisplayPrice(priceAccommodationData);
                }
            } break;
        }
    }

    /**
     * Relays the header to TravelDetailContentsFragment, using the same reason and "on_sale" key
     * that handleBundleEvent reads for incoming headers.
     */
    private void notifyHeaderUpdated(TravelDetailItemListHeaderSource headerSource, boolean onSale) {
        sendFragmentEvent(TravelBundleWrapper.from(getClass())
                .to(TravelDetailContentsFragment.class)
                .setOperation(TravelBundleWrapper.Operation.DATA_UPDATED)
                .setReason("ILP_HEADER_UPDATED")
                .setBooleanValue("on_sale", onSale)
                .setSerializable(headerSource));
    }

    /**
     * Builds a toast whose only content is a centred background drawable, either saved or
     * cancelled; returns null when detached, which the callers store as is.
     */
    private Toast showWishToast(boolean selected) {
        if (getContext() == null) {
            return null;
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundResource(selected ? com.telvilia.mobile.commonui.R.drawable.detail_favorite_popup_saved_hc : com.telvilia.mobile.commonui.R.drawable.detail_favorite_popup_cancel_hc);
        // The text is empty because the custom view set below replaces the standard text view.
        Toast toast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
        return toast;
    }

    private void setWishSelected(boolean selected) {
        bottomOverlayLayout.setWishSelected(selected);
    }

    /**
     * Runs at most once because of the dataLoaded guard; it attaches the item list first, then the
     * contents-based parts, then the web views, skipping any source still null.
     */
    private void loadDeferredContents() {
        if(dataLoaded) {
            return;
        }

        dataLoaded = true;

        if(itemListSource != null) {
            addItemListFragment(itemListSource);
        }

        if(contentsSource != null) {
            addHotelInfoFragment(contentsSource);
            addImageBannerFragment(contentsSource);
            updateFloatingBannerContents(contentsSource);
            updateRecommendationBanner(contentsSource);
        }

        if(webViewSource != null) {
            bindWebViews(webViewSource);
        }
    }


    /**
     * Skips when the activity is gone or finishing, or the fragment is not added;
     * commitAllowingStateLoss keeps a commit after state saving from throwing, and any other
     * IllegalStateException is logged.
     */
    private void addItemListFragment(TravelDetailItemListAccommodationSource source) {
        try {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (isAdded()) {
                TravelDetailItemListAccommodationFragment fragment = TravelDetailItemListAccommodationFragment.newInstance(source);
                getChildFragmentManager().beginTransaction().add(R.id.item_list_fragment_container, fragment).commitAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            new InternalLogImpl().log(getClass(), e);
        }
    }

    /**
     * Same guards and error logging as addItemListFragment, for the hotel info container.
     */
    private void addHotelInfoFragment(TravelDetailPageContentsAccommodationSource source) {
        try {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (isAdded()) {
                TravelDetailInfoAccommodationFragment fragment = TravelDetailInfoAccommodationFragment.newInstance(source);
                getChildFragmentManager().beginTransaction().add(R.id.hotel_info_fragment_container, fragment).commitAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            new InternalLogImpl().log(getClass(), e);
        }
    }

    /**
     * Same guards and error logging as addItemListFragment, for the image banner container.
     */
    private void addImageBannerFragment(TravelDetailPageContentsAccommodationSource source) {
        try {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (isAdded()) {
                TravelDetailImageBannerFragment fragment = TravelDetailImageBannerFragment.of(source);
                getChildFragmentManager().beginTransaction().add(R.id.image_banner_fragment_container, fragment).commitAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            new InternalLogImpl().log(getClass(), e);
        }
    }

    /**
     * Skipped entirely when the shared preference disables the banner.
     */
    private void updateFloatingBanner(int scrollY, int oldScrollY, boolean isAbove) {
        if (TravelSharedPref.isFloatingBannerDisabled()) {
            return;
        }

        // A larger scrollY means the content moved up, e.g. 300 after 250 is a downward scroll.
        boolean scrollDown = scrollY > oldScrollY;

        // Shown only while scrolling down with the above-the-fold section still visible; hidden as
        // soon as that section leaves the screen.
        if (!floatingImageBannerView.isShowing() && scrollDown && isAbove) {
            floatingImageBannerView.setVisibility(View.VISIBLE);
            floatingImageBannerView.show();
        } else if (floatingImageBannerView.isShowing() && !isAbove) {
            floatingImageBannerView.setVisibility(View.INVISIBLE);
            floatingImageBannerView.hide();
        }
    }

    /**
     * Only ever hides the banner, once the hotel info section comes into view; nothing here shows
     * it again.
     */
    private void updateRecommendationVisibility(boolean isHotelInfo) {
        if (recommendationBannerView.isShowing() && isHotelInfo) {
            recommendationBannerView.setVisibility(View.INVISIBLE);
            recommendationBannerView.hide();
        }

    }

    /**
     * Binds the floating banner with the same activity and attachment guards as the fragment
     * helpers.
     */
    private void updateFloatingBannerContents(TravelDetailPageContentsAccommodationSource contentsSource) {
        try {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (isAdded()) {
                floatingImageBannerView.bind(contentsSource);
            }
        } catch (IllegalStateException e) {
            new InternalLogImpl().log(getClass(), e);
        }
    }

    /**
     * Binds the recommendation banner with the same guards, taking its data from the contents
     * source.
     */
    private void updateRecommendationBanner(TravelDetailPageContentsAccommodationSource contentsSource) {
        try {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (isAdded()) {
                recommendationBannerView.setBanner(contentsSource.getRecommendationBanner());
            }
        } catch (IllegalStateException e) {
            new InternalLogImpl().log(getClass(), e);
        }
    }

    /**
     * Builds the presenter argument from fragment arguments; when a saved state bundle exists, its
     * availability status replaces the argument's. Without arguments the presenter gets none.
     */
    private void initPresenterArguments(Bundle bundle) {
        if (getArguments() != null) {
            TravelDetailArgument argument = TravelBundleWrapper.with(getArguments()).getSerializable(TravelDetailArgument.class);

            if (bundle != null) {
                argument.setAvailabilityStatus(TravelBundleWrapper.with(bundle).getSerializable(AvailabilityStatusData.class));
            }

            if (presenter != null) {
                presenter.setArgument(argument);
            }
        }
    }

    /**
     * The share button is shown only while the item is on sale.
     */
    @Override
    public void setTitleAndShare(String title, boolean rxOnSale) {
        titleBar.setTitle(title);
        if(titleBar.getButtonShare() != null) {
            WidgetUtil.setVisible(titleBar.getButtonShare(), rxOnSale);
        }
    }

    @Override
    public void showPrice(DisplayPriceAccommodationData displayPriceAccommodationData) {
        aboveTheFoldLayout.setDisplayPrice(displayPriceAccommodationData);
    }

    @Override
    public void showWowCashBack(TravelWowCashBackSummaryVO wowCashBackSummaryVO, boolean onSale) {
        aboveTheFoldLayout.setWowCashBack(wowCashBackSummaryVO, onSale);
    }

    /**
     * The wish state is checked only for items on sale; the share button is wired either way, but
     * its listener ignores clicks unless on sale.
     */
    @Override
    public void showAboveTheFold(TravelDetailAboveTheFoldAccommodationSource source, boolean onSale) {
        aboveTheFoldLayout.bind(source, onSale);
        if (onSale) {
            checkWishStatus(source.getShareWishData());
        }
        setupShareButton(source.getShareWishData(), onSale);
    }

    /**
     * The title bar is built before updateToolbarStyle(false), which dereferences it. The page
     * starts with the transparent style, and nested scrolling is turned off on both web views so
     * the outer NestedScrollView does the scrolling.
     */
    @Override
    protected void onViewInitialized(final View view) {
        super.onViewInitialized(view);
        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER)
                .build(getContext(), TitleBarStyle.WHITE_GNB_BACK_BUTTON_WITH_RIGHT_SHARE_BAR_TYPE, view);
        updateToolbarStyle(false);
        setupAppBarListener();
        setupScrollListener();
        setupTopOverlayListener();
        setupBottomOverlayListener();
        setupAboveTheFoldListener();
        ViewCompat.setNestedScrollingEnabled(contentsWebView, false);
        ViewCompat.setNestedScrollingEnabled(webContentBottomLayout, false);
    }

    /**
     * Forwards the activity-created signal to the presenter after the base class.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter != null) {
            presenter.onViewActivityCreated();
        }
    }

    /**
     * Tells the presenter once the base class has handled creation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            presenter.onFragmentCreated();
        }
    }

    /**
     * Inflates, initializes views and listeners, prepares the wish handler and presenter argument,
     * and only then asks the presenter to load, so every view callback has its targets ready.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.travel_fragment_detail_contents_accommodation, container, false);

        onViewInitialized(v);
        initWishHandler();
        initPresenterArguments(savedInstanceState);

        if (presenter != null) {
            presenter.onContentsViewCreated();
            presenter.loadContents();
        }
        return v;
    }

    /**
     * Forwards resume to the presenter after the base class.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    /**
     * A result with request code 300 and RESULT_OK first goes to the presenter as a wish click; if
     * that returns true, handling stops, otherwise the result goes to the item list child
     * fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (300 == requestCode && Activity.RESULT_OK == resultCode && presenter != null) {
            if (presenter.onWishButtonClicked(true)) {
                return;
            }
        }

        TravelDetailItemListAccommodationFragment itemListFragment = (TravelDetailItemListAccommodationFragment) getChildFragmentManager().findFragmentById(R.id.item_list_fragment_container);
        if (itemListFragment != null) {
            itemListFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The presenter's current argument is written into the state bundle before the base class
     * saves it.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (presenter != null) {
            TravelBundleWrapper.with(outState).setSerializable(presenter.getArgument());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * The presenter is told before the base class stops the fragment.
     */
    @Override
    public void onStop() {
        if (presenter != null) {
            presenter.onFragmentStopped();
        }
        super.onStop();
    }

    /**
     * Bound to the calendar button and also reached from the top overlay.
     */
    @OnClick(R2.id.calendar_button)
    void onClickCalendarButton() {

        if (presenter != null) {
            presenter.onCalendarButtonClicked();
        }
    }

    /**
     * Bound to the adult/child button and also reached from the top overlay.
     */
    @OnClick(R2.id.adult_child_button)
    void onClickAdultChildButton() {
        if (presenter != null) {
            presenter.onAdultChildButtonClicked();
        }
    }

    /**
     * Refresh reloads the contents through the presenter, which then pushes new data into the view
     * methods.
     */
    @Override
    protected void refreshPresenter() {
        if(presenter != null) {
            presenter.loadContents();
        }
    }

    /**
     * Ignores events from other activities. The on-sale update is handled whatever its target,
     * acting only when close_sale is true. Any other event must be addressed to this class with a
     * non-empty reason.
     */
    @Override
    protected void onFragmentEvent(TravelFragmentEvent event) {
        super.onFragmentEvent(event);

        if(event == null || event.isOtherActivity(getActivity())) {
            return;
        }

        if(presenter == null) {
            return;
        }

        TravelBundleWrapper wrapper = TravelBundleWrapper.with(event.getBundle());

        if(wrapper.getOperation().isDataUpdated() && "ON_SALE_UPDATED".equals(wrapper.getReason())) {
            boolean closeSale = wrapper.getBooleanValue("close_sale", false);
            if(closeSale) {
                presenter.onSaleClosed();
            }
            return;
        }

        if (!wrapper.isTo(getClass()) || StringUtil.isEmpty(wrapper.getReason())) {
            return;
        }


        handleBundleEvent(wrapper);
    }

    /**
     * Opens the price calendar web view with the stay parameters and a title taken from resources.
     */
    @Override
    public void openPriceCalendar(String url, String minimumStayPeriod, String checkIn, String checkOut, TravelLogDataInfo logDataInfo) {
        TravelPriceCalendarWebViewRemoteIntentBuilder.create().setMinimumStayPeriod(minimumStayPeriod).setCheckIn(checkIn).setCheckOut(checkOut).setLogDataInfo(logDataInfo).setTitle(getString(R.string.travel_room_rates_by_date)).setUrl(url).start(getContext());
    }

    /**
     * The image listener is always set, but images are only set while a presenter exists.
     * Whichever comes first, the first image load or the two-second timer, runs the deferred load,
     * and dataLoaded makes the later one a no-op. Each call posts a fresh timer.
     */
    @Override
    public void setImageList(List<String> pictureList, final List<String> videoList) {
        imageSlideView.setOnItemClickListener(new DetailImageSlideView.OnImageEventListener() {
            @Override
            public void onPageSelected(int position) {
                if (presenter != null) {
                    presenter.onImagePageSelected(position);
                }
            }

            @Override
            public void onImageClick(View view, int position) {
                if (presenter != null) {
                    presenter.onImageClicked(position, view);
                }
            }

            @Override
            public void onImageLoaded() {
                Activity activity = getActivity();
                if (activity instanceof TravelDetailPageActivity && !activity.isFinishing()) {
                    loadDeferredContents();
                }
            }
        });

        if (presenter != null) {
            imageSlideView.setImages(pictureList, videoList, presenter.getImageSlideSetting());
        }

        // Loads the deferred contents even if no image has finished loading after two seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity instanceof TravelDetailPageActivity && !activity.isFinishing()) {
                    loadDeferredContents();
                }
            }
        }, 2000);
    }

    /**
     * Starts the image detail screen with the tapped view as the shared element.
     */
    @Override
    public void openImageDetail(TravelDetailPageImageDetailRemoteIntentBuilder.IntentBuilder builder, View button) {
        builder.setSharedElement(getActivity(), button).startActivity(getActivity());
    }

    /**
     * Starts the image list screen from the host activity.
     */
    @Override
    public void openImageList(TravelDetailPageImageListRemoteIntentBuilder.IntentBuilder builder) {
        builder.startActivity(getActivity());
    }

    /**
     * Sets the section title and routes taps on the whole section to the presenter.
     */
    @Override
    public void setupPriceCalendarSection() {
        movePriceCalendarSectionView.setTitle(getResources().getString(R.string.travel_show_price_calendar));
        movePriceCalendarSectionView.setOnClickListener(new OnCommonClickListener<View>() {
            @Override
            public void onCommonClick(View view) {
                if (presenter != null) {
                    presenter.onPriceCalendarSectionClicked();
                }
            }
        });
    }

    /**
     * itemListSource must be non-null, as attachReservationId dereferences it first. Before the
     * deferred load, contents are parked. The item list is added at once only with contents
     * present and either the load done or isShowCalendar true, e.g. before loading with
     * isShowCalendar true the list is added now and not parked, so loadDeferredContents adds no
     * second copy.
     */
    @Override
    public void showItemList(TravelDetailItemListAccommodationSource itemListSource, TravelDetailPageContentsAccommodationSource contentsSource) {
        attachReservationId(itemListSource);

        if(dataLoaded) {
            addHotelInfoFragment(contentsSource);
            addImageBannerFragment(contentsSource);
        } else {
            this.contentsSource = contentsSource;
        }


        if(contentsSource != null && (dataLoaded || itemListSource.isShowCalendar())) {
            addItemListFragment(itemListSource);
        } else {
            this.itemListSource = itemListSource;
        }
    }

    /**
     * The header goes to the top overlay and is relayed to the contents fragment.
     */
    @Override
    public void showItemListHeader(TravelDetailItemListHeaderSource source, boolean onSale) {
        topOverlayLayout.bindHeader(source, onSale);
        notifyHeaderUpdated(source, onSale);
    }

    /**
     * Asks the item list fragment to select an item, carrying the sku code as the event reason.
     */
    @Override
    public void selectItem(String skuCode) {
        sendFragmentEvent(TravelBundleWrapper.from(getClass())
                .to(TravelDetailItemListAccommodationFragment.class)
                .setOperation(TravelBundleWrapper.Operation.ITEM_SELECTED)
                .setReason(skuCode));
    }

    /**
     * Passes the on-sale and wish selection state straight to the bottom overlay.
     */
    @Override
    public void setBottomOverlayState(boolean onSale, boolean wishSelectSetting) {
        bottomOverlayLayout.bindState(onSale, wishSelectSetting);
    }

    /**
     * Binds at once after the deferred load, otherwise parks the source for loadDeferredContents.
     */
    @Override
    public void initializeWebView(final TravelDetailPageWebViewSource source) {
        if (dataLoaded) {
            bindWebViews(source);
        } else {
            webViewSource = source;
        }
    }

    /**
     * Reloads only when the source was parked before the deferred load ran; a source bound
     * directly by initializeWebView is not kept, so this then does nothing.
     */
    @Override
    public void refreshWebViews() {
        if (dataLoaded && webViewSource != null) {
            contentsWebView.reloadFoldableContents(webViewSource.getContentsWebViewUrl());
            webContentBottomLayout.reloadWebContents(webViewSource.getBottomWebViewUrl());
        }
    }

    /**
     * Starts the map screen through the supplied builder.
     */
    @Override
    public void openMap(TravelDetailPageMapRemoteIntentBuilder.IntentBuilder builder) {
        builder.start(getContext());
    }

    /**
     * Cancels the previous toast so they do not stack; on success the overlay shows selected and
     * the saved toast appears. Exceptions while sending are logged.
     */
    @Override
    public void addWish(String productId) {
        if (toast != null) {
            toast.cancel();
        }

        try {
            wishHandler.addWish(this, productId, new HttpResponseCallback<WishUnitVO>() {
                @Override
                public void onResponse(WishUnitVO wishUnitVO) {
                    if(wishUnitVO.isSuccess()) {
                        setWishSelected(true);
                        toast = showWishToast(true);
                    }
                }
            });
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }
    }

    /**
     * Mirrors addWish: a successful removal clears the selection and shows the cancelled toast.
     */
    @Override
    public void removeWish(String productId) {
        if (toast != null) {
            toast.cancel();
        }
        try {
            wishHandler.removeWish(productId, new HttpResponseCallback<WishUnitVO>() {
                @Override
                public void onResponse(WishUnitVO wishUnitVO) {
                    if(wishUnitVO.isSuccess()) {
                        setWishSelected(false);
                        toast = showWishToast(false);
                    }
                }
            });
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }
    }

    /**
     * fling(0) stops any running fling before the scrollY property is animated to the target; a
     * duration of 0 makes it a jump.
     */
    @Override
    public void scrollToPosition(int position, boolean enableAnimation) {
        scrollView.fling(0);
        ObjectAnimator.ofInt(scrollView, "scrollY", position)
                .setDuration(enableAnimation ? SCROLL_ANIMATION_DURATION : 0)
                .start();
    }

    /**
     * The presenter is notified, but the base class decides whether the press was consumed.
     */
    @Override
    public boolean onBackPressed() {
        if(presenter != null) {
            presenter.handleBackPressed();
        }
        return super.onBackPressed();
    }

    /**
     * Builds the presenter from module-provided network and resources, the logger instances and
     * the device user. The latency logger is labelled "TDP" and counts an image download as
     * successful only when its code equals 0.
     */
    @NonNull
    @Override
    public TravelDetailContentsAccommodationPresenter createPresenter() {
        final CoupangNetwork network = ModuleManager.get(CommonModule.NETWORK);
        final ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);
        return new TravelDetailContentsAccommodationPresenter(
                resourceWrapper,
                TravelLogger.getInstance(),
                DetailPageDataLoadAccommodationInteractor.create(network, deviceUserLazy.get()),
                new TravelFacebookLogImpl(),
                new SimpleLatencyLoggerImpl("TDP",
                        true,
                        new SimpleLatencyLogger.CheckImageDownload() {
                            @Override
                            public boolean isSuccess(int httpCode) {
                                return httpCode == 0;
                            }
                        }
                ), deviceUserLazy.get());
    }
}
