/*
 * Shows the detail page for one accommodation item and turns a presenter's callbacks into view
 * updates and screen launches. createPresenter reads the serialized intent data from the fragment
 * arguments and copies its product, reservation, date and guest fields into the presenter's
 * accommodation data. The presenter then pushes content back through the update methods (image
 * slider, above-the-fold block, facilities, policies, bottom overlay, handle bar). The presenter
 * is also told to start login, checkout, purchase web views and image screens. User actions and
 * lifecycle events (resume, back press, loyalty refresh, activity result) go to the presenter, and
 * the app bar's scroll offset switches the title bar between a transparent and a white style.
 * onCreateView must inflate the binding before onViewReady runs, because every listener set there
 * reads from it.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider;
import com.telvilia.mobile.domain.travel.common.util.TravelToolbarUtil;
import com.telvilia.mobile.domain.travel.data.TravelMemberInfoCheckerImpl;
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelItemDetailContentsAccommodationBinding;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageListRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.DaysUtil;
import com.telvilia.mobile.domain.travel.tdp.handlebar.model.TravelHandleBarVO;
import com.telvilia.mobile.domain.travel.tdp.handlebar.view.TravelHandleBar;
import com.telvilia.mobile.domain.travel.tdp.idp.data.ItemDetailPageAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.idp.data.ItemDetailPageData;
import com.telvilia.mobile.domain.travel.tdp.idp.interactor.TravelItemDetailPageAccommodationInteractorImpl;
import com.telvilia.mobile.domain.travel.tdp.idp.interactor.TravelItemReservationInteractorImpl;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailAccommodationAboveTheFoldSource;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailAccommodationBottomOverlaySource;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailFacilitySource;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailPageIntentData;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailPolicySource;
import com.telvilia.mobile.domain.travel.tdp.idp.presenter.TravelItemDetailPageAccommodationPresenter;
import com.telvilia.mobile.domain.travel.tdp.presenter.LoyaltyEventObserver;
import com.telvilia.mobile.domain.travel.tdp.vo.PolicyVO;
import com.telvilia.mobile.domain.travel.tdp.widget.DetailImageSlideView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelItemDetailAccommodationBottomOverlayLayout;
import com.telvilia.mobile.domain.travel.util.TravelDateUtil;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.widget.TravelBadgeImageListView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.member.init.Member;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

@AndroidEntryPoint
public class TravelItemDetailPageAccommodationFragment extends Hilt_TravelItemDetailPageAccommodationFragment<TravelItemDetailPageAccommodationView, TravelItemDetailPageAccommodationPresenter>
        implements TravelItemDetailPageAccommodationView {

    /**
     * Set in onCreateView; every view update below reads through it, so none may run before
     * inflation.
     */
    private FragmentTravelItemDetailContentsAccommodationBinding binding;
    /**
     * May be null if the builder returns none; onViewReady checks this only when setting up the
     * click listener.
     */
    private BaseTitleBar titleBar;
    /**
     * Created on the first openHandleBar call and then reused, so later updates only replace its
     * data.
     */
    private TravelHandleBar handleBar;
    /**
     * Remaining toolbar height, read once in onViewReady, at or below which the title bar switches
     * to its collapsed white style.
     */
    private int collapsingScrimTriggerHeight;

    @Inject TitleBarBuilder titleBarBuilder;
    @Inject ResourceWrapper resourceWrapper;
    @Inject DeviceUser deviceUser;
    @Inject TravelModelProvider modelProvider;
    @Inject SchemeHandler schemeHandler;
    @Inject Provider<CheckoutRemoteIntentBuilder> checkoutBuilderProvider;
    @Inject Provider<PurchaseRemoteIntentBuilder> purchaseBuilderProvider;
    @Inject TravelFragmentEventManager eventManager;
    @Inject TravelToolbarUtil toolbarUtil;

    /**
     * Null data gives an empty string, so the header can still be built; otherwise the format gets
     * both dates and the day count between them as its third argument.
     */
    private String getDaysNightsText(ItemDetailPageAccommodationData data) {
        if (data == null) {
            return "";
        }
        return String.format(getString(R.string.travel_days_nights_format),
                DaysUtil.formatKoreanDate(getResources(), data.getCheckIn()),
                DaysUtil.formatKoreanDate(getResources(), data.getCheckOut()),
                TravelDateUtil.countDaysBetween(data.getCheckIn(), data.getCheckOut()));
    }

    /**
     * The adult count is parsed with a default of 0 when the text isn't a number, and the child
     * count is the size of the ages list; for example "2" adults and ages [5, 7] give 2 and 2.
     */
    private String getGuestCountText(ItemDetailPageAccommodationData data) {
        if (data == null) {
            return "";
        }
        return String.format(getString(R.string.travel_number_of_adult_and_child),
                NumberUtil.parseIntOrDefault(data.getNumberOfAdults(), 0),
                data.getChildrenAges().size());
    }

    /**
     * Invoked by the LoyaltyEventObserver registered in onCreate.
     */
    private void onLoyaltyRefresh() {
        presenter.refreshLoyalty();
    }

    /**
     * Returns Unit because the handle bar's listener is a Kotlin function type; the value handed
     * back is null.
     */
    private Unit requestReserve() {
        if (presenter != null) {
            presenter.requestReserve();
        }
        return null;
    }

    /**
     * Forwards the quantity picked on the handle bar, guarded the same way as requestReserve.
     */
    private Unit onHandleBarOptionSelected(Integer selectedCount) {
        if (presenter != null) {
            presenter.onHandleBarOptionSelected(selectedCount);
        }
        return null;
    }

    public static TravelItemDetailPageAccommodationFragment newInstance() {
        return new TravelItemDetailPageAccommodationFragment();
    }

    /**
     * Sends the presenter its own accommodation data together with the formatted stay and guest
     * texts for the header; used both on creation and on retry from the empty view.
     */
    private void requestDetailData() {
        presenter.updateHeader(
                presenter.getAccommodationData(),
                getDaysNightsText(presenter.getAccommodationData()),
                getGuestCountText(presenter.getAccommodationData()));
    }

    /**
     * Scrolls the content to the top and expands the app bar without animation; triggered by
     * tapping the title bar.
     */
    private void resetScrollPosition() {
        binding.scrollView.scrollTo(0, 0);
        binding.appBarLayout.setExpanded(true, false);
    }

    /**
     * Collapsed shows the title at full opacity on white with the back button tint value 0;
     * expanded hides the title, applies the gradient background and tints the back button with -1,
     * which is opaque white (0xFFFFFFFF). The zero duration makes both alpha changes take effect
     * at once.
     */
    private void updateTitleBarStyle(boolean collapsed) {
        if (collapsed) {
            if (titleBar.getTextMainTitle() != null) {
                titleBar.getTextMainTitle().animate().alpha(1.0f).setDuration(0);
            }
            titleBar.getLayoutBase().setBackgroundResource(R.color.rds_white);
            if (titleBar.getButtonBack() != null) {
                titleBar.getButtonBack().setColorFilter(0);
            }
        } else {
            if (titleBar.getTextMainTitle() != null) {
                titleBar.getTextMainTitle().animate().alpha(0.0f).setDuration(0);
            }
            toolbarUtil.applyTitleBarGradationBackground(titleBar.getLayoutBase());
            if (titleBar.getButtonBack() != null) {
                titleBar.getButtonBack().setColorFilter(-1);
            }
        }
    }

    @Override
    public TravelItemDetailPageAccommodationPresenter createPresenter() {
        // Missing arguments fall back to a fresh intent data object.
        TravelItemDetailPageIntentData data = TravelBundleWrapper.with(getArguments())
                .getSerializable(TravelItemDetailPageIntentData.class);
        if (data == null) {
            data = new TravelItemDetailPageIntentData();
        }

        // Check-in, check-out and guest figures come from the current value, the room count from
        // getNumberOfValue, and the logger is keyed by product, vendor item and rate category id.
        ItemDetailPageData itemDetailPageData = data.getData();
        return new TravelItemDetailPageAccommodationPresenter(
                new ItemDetailPageAccommodationData()
                        .setProductType(itemDetailPageData.getProductType())
                        .setIdpUrl(itemDetailPageData.getIdpUrl())
                        .setIdpPriceUrl(itemDetailPageData.getIdpPriceUrl())
                        .setReservationUrl(itemDetailPageData.getReservationUrl())
                        .setReservationType(itemDetailPageData.getReservationType())
                        .setProductId(itemDetailPageData.getProductId())
                        .setVendorItemPackageId(itemDetailPageData.getVendorItemPackageId())
                        .setVendorItemId(itemDetailPageData.getVendorItemId())
                        .setItemId(itemDetailPageData.getItemId())
                        .setRateCategoryId(itemDetailPageData.getRateCategoryId())
                        .setBlockId(itemDetailPageData.getBlockId())
                        .setCheckIn(itemDetailPageData.getCurrentValue().getStartDate())
                        .setCheckOut(itemDetailPageData.getCurrentValue().getEndDate())
                        .setNumberOfAdults(itemDetailPageData.getCurrentValue().getNumberOfAdults())
                        .setChildrenAges(itemDetailPageData.getCurrentValue().getChildrenAges())
                        .setNumberOfRooms(itemDetailPageData.getNumberOfValue())
                        .setReservationId(itemDetailPageData.getReservationId())
                        .setLogDataInfo(itemDetailPageData.getLogDataInfo()),
                new TravelMemberInfoCheckerImpl(deviceUser),
                TravelItemDetailPageAccommodationInteractorImpl.create(modelProvider),
                TravelItemReservationInteractorImpl.create(modelProvider),
                resourceWrapper,
                TravelLogger.builder().setProductId(itemDetailPageData.getProductId()).setVendorItemId(itemDetailPageData.getVendorItemId()).setRateCategoryId(itemDetailPageData.getRateCategoryId()).build());
    }

    @Override
    public void dataResult(boolean isReadyOrDataResult) {
        // Passes the presenter's ready/result flag to the empty view, which handles the empty or
        // error state.
        binding.emptyView.setDataResult(isReadyOrDataResult);
    }

    @Override
    protected TravelFragmentEventManager getEventManager() {
        return eventManager;
    }

    @Override
    public void finish() {
        finishActivity();
    }

    @Override
    protected void onViewReady(View root) {
        // The super call runs first, then the listeners are attached to the binding views.
        super.onViewReady(root);
        // A tap on retry comes back through retry(), which requests the header data again.
        binding.emptyView.setRetryListener(this);
        titleBar = titleBarBuilder.build(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE, root);

        if (titleBar != null) {
            // 0 is a fully transparent color, so the bar starts see-through over the image area.
            titleBar.getLayoutBase().setBackgroundColor(0);
            ClickHookDispatcher.setOnClickListener(titleBar, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the title bar returns the page to its top.
                    resetScrollPosition();
                }
            });
        }

        NewGnbUtils.setWhiteStatusBar(getActivity());
        // The page opens expanded, so it starts in the transparent style before any offset
        // callback arrives.
        updateTitleBarStyle(false);

        collapsingScrimTriggerHeight = toolbarUtil.getCollapsingScrimVisibleTriggerHeight();
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and grows negative while collapsing;
                // with a toolbar height of 600 and a trigger of 200, an offset of -400 leaves 200
                // visible and picks the collapsed style, while -399 leaves 201 and keeps the
                // expanded one.
                updateTitleBarStyle((binding.toolbarLayout.getHeight() + verticalOffset) <= collapsingScrimTriggerHeight);
            }
        });

        binding.scrollView.setSmoothScrollingEnabled(true);
        binding.bottomOverlayLayout.setOnClickListener(new TravelItemDetailAccommodationBottomOverlayLayout.OnClickListener() {
            @Override
            public void onReserveClicked() {
                // Both reserve buttons prepare the reservation first, then pick the existing or
                // the new reservation flow.
                if (presenter != null) {
                    presenter.prepareReservation();
                    presenter.requestReserve();
                }
            }

            @Override
            public void onNewReserveClicked() {
                if (presenter != null) {
                    presenter.prepareReservation();
                    presenter.requestNewReserve();
                }
            }

            @Override
            public void onRoomSelectClicked() {
                if (presenter != null) {
                    presenter.openRoomSelector();
                }
            }

            @Override
            public void onRoomSelected(int index) {
                // Shows loading before the presenter loads the room's price;
                // updatePriceInBottomOverlayLayout clears it again.
                binding.bottomOverlayLayout.setLoading(true);
                presenter.onRoomSelected(index);
            }
        });

        // The bottom sheet always starts collapsed.
        BottomSheetBehavior.from(binding.bottomOverlayLayout).setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 500 is the request code used by startLogin()
        if (resultCode == -1 && requestCode == 500) {
            presenter.requestReserve();
        }
    }

    @Override
    public boolean onBackPressed() {
        if (presenter != null) {
            // The presenter acts on the back press first, but the result returned is always the
            // one from the base class.
            presenter.handleBackPress(getActivity());
        }
        return super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Header data is requested as soon as the fragment is created, before its view exists.
        requestDetailData();
        // Tied to this fragment's lifecycle, so loyalty events trigger a refresh of loyalty data
        // through the presenter.
        getLifecycle().addObserver(new LoyaltyEventObserver(this::onLoyaltyRefresh));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTravelItemDetailContentsAccommodationBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // Listeners are wired here, directly after inflation, rather than in onViewCreated.
        onViewReady(root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // Lets the presenter react each time the screen comes back to the foreground.
            presenter.onScreenResumed();
        }
    }

    @Override
    public void openHandleBar(TravelHandleBarVO handleBarVO) {
        if (handleBar == null) {
            handleBar = new TravelHandleBar.Builder(requireContext()).build();
        }
        handleBar.show();
        handleBar.setHandleBarData(handleBarVO);
        // Listeners are set again on every open; reuse replaces the earlier ones on the same
        // instance.
        handleBar.setFallbackListener(this::requestReserve);
        handleBar.setQuantityChangeListener(this::onHandleBarOptionSelected);
    }

    @Override
    public void retry() {
        requestDetailData();
    }

    @Override
    public void showRequestReservationAlertDialog(String failTitle) {
        // Skips the dialog when the fragment is no longer attached.
        if (getContext() == null) {
            return;
        }
        CommonDialog.showAlertMixed(getContext(), getString(R.string.travel_item_detail_page_request_price_fail_title), failTitle, com.telvilia.mobile.commonui.R.string.str_identify, 0, null);
    }

    @Override
    public void startImageDetailActivity(TravelDetailPageImageDetailRemoteIntentBuilder.IntentBuilder imageDetailBuilder, View sharedImageView) {
        // The tapped view is passed along as a shared element for the transition into the image
        // detail screen.
        imageDetailBuilder
                .setSharedImage(getActivity(), sharedImageView)
                .start(getActivity());
    }

    @Override
    public void startImageListActivity(TravelDetailPageImageListRemoteIntentBuilder.IntentBuilder imageListBuilder) {
        imageListBuilder.start(getActivity());
    }

    @Override
    public void startLogin() {
        Activity activity = getActivity();
        // A missing or finishing activity cannot start the login flow, so the request is dropped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Request code 500 is what onActivityResult checks to resume reservation after login.
        Member.INSTANCE.login(activity, null, 500);
    }

    @Override
    public void startPurchaseWebView(String url) {
        // App scheme URLs go to the scheme handler instead of opening a web view.
        if (SchemeUtil.isSchemeUrl(url)) {
            schemeHandler.handleUrl(getContext(), url);
            return;
        }

        PurchaseRemoteIntentBuilder builder = purchaseBuilderProvider.get();
        // Any other URL opens the purchase web view with the travel booking access type and the
        // direct type; CLEAR_TOP removes activities stacked above an existing instance.
        builder.setAccessType("TRAVEL_BOOKING")
                .setWebUrl(url)
                .setType("direct")
                .setAtTitle(getString(com.telvilia.mobile.commonui.R.string.title_text_14))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(getContext());
    }

    @Override
    public void toCheckout(String checkoutUrl, Map params) {
        // An empty checkout URL does nothing.
        if (StringUtil.isNotEmpty(checkoutUrl)) {
            CheckoutRemoteIntentBuilder builder = checkoutBuilderProvider.get();
            builder.setWebUrl(checkoutUrl)
                    .setAtTitle(getString(com.telvilia.mobile.commonui.R.string.title_text_14))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Parameters are attached as a landing DTO only when there are some; otherwise the URL
            // alone opens checkout.
            if (params != null && !params.isEmpty()) {
                CheckoutLandingDTO landingDTO = new CheckoutLandingDTO(checkoutUrl, params, null);
                builder.setCheckoutLandingDTO(landingDTO);
            }

            builder.start(getActivity());
        }
    }

    @Override
    public void updateAboveTheFoldLayout(TravelItemDetailAccommodationAboveTheFoldSource data, boolean isLoading) {
        binding.aboveTheFoldLayout.bind(data, isLoading, new TravelBadgeImageListView.OnEventListener() {
            @Override
            public void onBadgeClick(String badgeId) {
                // The badge id is not passed to the presenter.
                presenter.onBadgeClick();
            }
        });
    }

    @Override
    public void updateBottomOverlayLayout(TravelItemDetailAccommodationBottomOverlaySource data, boolean isLoading, int selectedCount) {
        binding.bottomOverlayLayout.bind(data, isLoading, selectedCount);
    }

    @Override
    public void updateFacilityLayout(TravelItemDetailFacilitySource data) {
        // Without facility data the section and its parts are hidden; with data only the container
        // is made visible again before the title and descriptions are bound.
        if (data == null || data.getFacility() == null) {
            binding.facilityLayout.setVisibility(View.GONE);
            binding.facilityTitleText.setVisibility(View.GONE);
            binding.facilityDescriptionsView.setVisibility(View.GONE);
        } else {
            binding.facilityLayout.setVisibility(View.VISIBLE);
            binding.facilityTitleText.setText(TravelSpannedUtil.buildSpannableFromAttribute(binding.getRoot().getContext(), data.getFacility().getTitle()));
            binding.facilityDescriptionsView.bind(data.getFacility().getDescriptions());
        }
    }

    @Override
    public void updateHandleBar(TravelHandleBarVO handleBarVO) {
        if (handleBar == null) {
            // The first update opens the handle bar, so callers need not know whether it was shown
            // yet.
            openHandleBar(handleBarVO);
        } else {
            handleBar.setHandleBarData(handleBarVO);
        }
    }

    @Override
    public void updateImageSlideView(List thumbnailSpecs, List imageSpecs) {
        // The listener is set again on every update so clicks and page changes reach the current
        // presenter.
        binding.imageSlideView.setOnItemClickListener(new DetailImageSlideView.OnImageEventListener() {
            @Override
            public void onItemChanged(int index) {
                if (presenter != null) {
                    presenter.onImageChanged(index);
                }
            }

            @Override
            public void onItemClick(View view, int index) {
                if (presenter != null) {
                    presenter.onImageClick(index, view);
                }
            }

            @Override
            public void onFirstImageLoaded() {
            }
        });
        // The third argument of setImages is passed as null.
        binding.imageSlideView.setImages(thumbnailSpecs, imageSpecs, null);
    }

    @Override
    public void updatePoliciesLayout(TravelItemDetailPolicySource data) {
        // Old policy rows are cleared first, so repeated updates never stack duplicates.
        binding.policiesLayout.removeAllViews();

        if (data == null || CollectionUtil.isEmpty(data.getPolicies())) {
            binding.policiesLayout.setVisibility(View.GONE);
            return;
        }

        for (PolicyVO policy : data.getPolicies()) {
            // A policy is skipped when it has no titles or its first title's text is empty.
            if (CollectionUtil.isEmpty(policy.getTitles()) || StringUtil.isEmpty(policy.getTitles().get(0).getText())) {
                continue;
            }

            View child = LayoutInflater.from(getContext()).inflate(
                    R.layout.travel_title_description_condition_multi_view,
                    binding.policiesLayout,
                    false);
            // Each row gets a top margin of pxToDp(16), and the descriptions get pxToDp(4) above
            // and below.
            WidgetUtil.setMargins(child, 0, WidgetUtil.pxToDp(16), 0, 0);

            TextView titleView = child.findViewById(R.id.text_title);
            WidgetUtil.setTextOrHide(titleView, TravelSpannedUtil.buildSpannableFromList(titleView.getContext(), policy.getTitles()));

            TravelMultiTextAttributeView descriptionView = child.findViewById(R.id.multi_text_descriptions);
            WidgetUtil.setMargins(descriptionView, 0, WidgetUtil.pxToDp(4), 0, WidgetUtil.pxToDp(4));
            descriptionView.bind(policy.getDescriptions());

            TravelMultiTextAttributeView conditionView = child.findViewById(R.id.multi_text_conditions);
            conditionView.bind(policy.getConditions());

            binding.policiesLayout.addView(child);
        }

        // If every policy was skipped the section is hidden; otherwise its bottom padding is
        // larger or smaller depending on whether a bottom layout follows.
        if (binding.policiesLayout.getChildCount() == 0) {
            WidgetUtil.setVisibleOrGone(binding.policiesLayout, false);
        } else if (getContext() != null) {
            binding.policiesLayout.setPadding(
                    binding.policiesLayout.getPaddingLeft(),
                    binding.policiesLayout.getPaddingTop(),
                    binding.policiesLayout.getPaddingRight(),
                    (int) getContext().getResources().getDimension(
                            data.isWithBottomLayout()
                                    ? R.dimen.travel_item_detail_page_policy_bottom_padding_with_bottom_layout
                                    : R.dimen.travel_item_detail_page_policy_bottom_padding_without_bottom_layout));
        }
    }

    @Override
    public void updatePriceInBottomOverlayLayout(TravelItemDetailAccommodationBottomOverlaySource data, boolean isLoading, int selectedCount) {
        // Clears the loading state set in onRoomSelected before binding the new price, then brings
        // the above-the-fold block to the same loading state.
        binding.bottomOverlayLayout.setLoading(false);
        updateBottomOverlayLayout(data, isLoading, selectedCount);
        binding.aboveTheFoldLayout.setLoading(isLoading);
    }

    @Override
    public void updateTitle(String title) {
        // Runs without a null check on the title bar.
        titleBar.setTitle(title);
    }
}
