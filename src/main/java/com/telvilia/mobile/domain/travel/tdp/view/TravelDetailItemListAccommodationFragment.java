/*
 * Renders the accommodation rate-plan list of a travel detail page and hands every user decision
 * to a presenter, in a view-presenter split where the presenter calls back into this fragment's
 * view methods. A serializable source object, stored in the fragment arguments, feeds both the
 * presenter and the list adapter. Header data, the representative price, cash-back summaries and
 * scroll offsets are not drawn here but sent as fragment events to
 * TravelDetailContentsAccommodationFragment, which in turn sends calendar and guest-count clicks
 * back. Calendar, login and item-detail screens report back through onActivityResult under the
 * request codes 400, 500 and 700, which must match the codes used when they are launched.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeListVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.common.dto.widget.TravelTextExpressionType;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.TravelDetailUpdateCondition;
import com.telvilia.mobile.domain.travel.abtest.TravelABTest;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEvent;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.data.TravelMemberInfoCheckerImpl;
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelDetailItemListAccommodationBinding;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageListRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelItemDetailPageRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.model.preference.TravelSharedPref;
import com.telvilia.mobile.domain.travel.tdp.adapter.ItemListRecyclerViewAccommodationAdapter;
import com.telvilia.mobile.domain.travel.tdp.handlebar.model.TravelHandleBarVO;
import com.telvilia.mobile.domain.travel.tdp.handlebar.view.TravelHandleBar;
import com.telvilia.mobile.domain.travel.tdp.idp.data.ItemReservationRequestData;
import com.telvilia.mobile.domain.travel.tdp.idp.interactor.TravelItemReservationInteractorImpl;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.DetailPageItemListLoadAccommodationInteractor;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListAccommodationSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListHeaderSource;
import com.telvilia.mobile.domain.travel.tdp.presenter.LoyaltyEventObserver;
import com.telvilia.mobile.domain.travel.tdp.presenter.TravelDetailItemListAccommodationPresenter;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceAccommodationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailItemListAccommodationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackSummaryVO;
import com.telvilia.mobile.domain.travel.tdp.widget.AdultChildSelectBottomDialog;
import com.telvilia.mobile.domain.travel.tdp.widget.ItemListHeaderView;
import com.telvilia.mobile.domain.travel.util.AvailabilityStatusHolder;
import com.telvilia.mobile.domain.travel.util.TravelDateUtil;
import com.telvilia.mobile.domain.travel.util.TravelDialogFragmentUtil;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.widget.calendar.TravelCalendarSelectDialogFragment;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.member.init.Member;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

/**
 * Acts as the view for TravelDetailItemListAccommodationPresenter and as the adapter's event
 * listener; the adapter's click callbacks are forwarded to the presenter, mostly only after a null
 * check because the presenter may not exist yet.
 */
@AndroidEntryPoint
public class TravelDetailItemListAccommodationFragment extends Hilt_TravelDetailItemListAccommodationFragment<TravelDetailItemListAccommodationView, TravelDetailItemListAccommodationPresenter>
        implements TravelDetailItemListAccommodationView, ItemListRecyclerViewAccommodationAdapter.OnEventListener {
    /**
     * Created in onCreateView and used by most view methods, so these methods assume the view has
     * been inflated; only getRecyclerView checks it for null.
     */
    private FragmentTravelDetailItemListAccommodationBinding binding;
    /**
     * Null until initList runs; updateList checks this so data arriving before the list exists is
     * dropped rather than crashing.
     */
    private ItemListRecyclerViewAccommodationAdapter adapter;
    @Inject SchemeHandler schemeHandler;
    @Inject CoupangNetwork coupangNetwork;
    @Inject DeviceUser deviceUser;
    @Inject ResourceWrapper resourceWrapper;
    @Inject Provider<CheckoutRemoteIntentBuilder> checkoutBuilderProvider;
    @Inject Provider<PurchaseRemoteIntentBuilder> purchaseBuilderProvider;
    @Inject TravelModelProvider modelProvider;
    @Inject TravelFragmentEventManager fragmentEventManager;
    /**
     * Filled by readArguments from the "SOURCE" argument and passed to the presenter, the adapter
     * and the calendar dialog; it stays null when the fragment has no arguments.
     */
    private TravelDetailItemListAccommodationSource source;
    /**
     * Built lazily on the first openHandleBar call and then reused, so its data and fallback
     * listener are replaced on each later call.
     */
    private TravelHandleBar handleBar;

    /**
     * Stores a freshly created default source under "SOURCE", the same key readArguments reads, so
     * the presenter always starts with a non-null source.
     */
    public static TravelDetailItemListAccommodationFragment newInstance() {
        Bundle args = new Bundle();
        args.putSerializable("SOURCE", TravelDetailItemListAccommodationSource.create());

        TravelDetailItemListAccommodationFragment fragment = new TravelDetailItemListAccommodationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null source falls back to newInstance, so both factories produce arguments that carry a
     * source.
     */
    public static TravelDetailItemListAccommodationFragment newInstanceWithSource(TravelDetailItemListAccommodationSource source) {
        if (source != null) {
            Bundle args = new Bundle();
            args.putSerializable("SOURCE", source);
            TravelDetailItemListAccommodationFragment fragment = new TravelDetailItemListAccommodationFragment();
            fragment.setArguments(args);
            return fragment;
        } else {
            return newInstance();
        }
    }

    /**
     * Forwards the header data to the contents fragment with the DATA_UPDATED operation and the
     * "ILP_HEADER_UPDATED" reason; the flag travels under "on_sale", the same key
     * updateWowCashBackSummary uses.
     */
    private void sendItemListHeaderUpdate(TravelDetailItemListHeaderSource headerSource, boolean isOlderSale) {
        sendToEvent(TravelBundleWrapper.from(getClass()).to(TravelDetailContentsAccommodationFragment.class)
                .setOperation(TravelBundleWrapper.Operation.DATA_UPDATED)
                .setReason("ILP_HEADER_UPDATED")
                .setBooleanValue("on_sale", isOlderSale)
                .setSerializable(headerSource));
    }

    @Override
    public TravelDetailItemListAccommodationPresenter createPresenter() {
        // Builds the presenter from the source field, so readArguments must already have run; a
        // missing argument makes the presenter receive a null source.
        return new TravelDetailItemListAccommodationPresenter(source,
                new TravelMemberInfoCheckerImpl(deviceUser),
                DetailPageItemListLoadAccommodationInteractor.newInstance(coupangNetwork, deviceUser),
                TravelItemReservationInteractorImpl.create(modelProvider),
                new InternalLogImpl(),
                resourceWrapper,
                TravelLogger.empty(),
                deviceUser,
                AvailabilityStatusHolder.create()
        );
    }

    public ItemListRecyclerViewAccommodationAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void readArguments() {
        super.readArguments();

        // getArguments can be null when the fragment was created without a factory; the source
        // then stays null.
        Bundle b = getArguments();
        if (b != null) {
            source = (TravelDetailItemListAccommodationSource) b.getSerializable("SOURCE");
        }
    }

    @Override
    protected TravelFragmentEventManager getEventManager() {
        return fragmentEventManager;
    }

    @Override
    protected void onViewReady(View view) {
        // The retry button of the failure layout shown for EmptyStatus.FAIL is wired here once; it
        // asks the presenter to refresh the list.
        ClickHookDispatcher.setOnClickListener(binding.emptyView.retryButton, this::onBottomButtonClicked);
    }

    /**
     * Builds three attribute lists of styled text: the first holds two segments with different
     * expression types, the next two hold one segment each, all read from string resources, so it
     * needs an attached context.
     */
    @Override
    public List getEmptyMessage() {
        return ListUtil.copyToArrayListOrEmpty(Arrays.asList(
                new TravelTextAttributeListVO(ListUtil.copyToArrayListOrEmpty(Arrays.asList(
                        new TravelTextAttributeVO(getString(R.string.travel_accommodation_no_check_in_check_out_1),
                                TravelTextExpressionType.MINT_20_CENTER),
                        new TravelTextAttributeVO(getString(R.string.travel_accommodation_no_check_in_check_out_2),
                                TravelTextExpressionType.ONYX_20_CENTER)))),
                new TravelTextAttributeListVO(ListUtil.copyToArrayListOrEmpty(Collections.singletonList(
                        new TravelTextAttributeVO(getString(R.string.travel_accommodation_no_check_in_check_out_3),
                                TravelTextExpressionType.ONYX_20_CENTER)))),
                new TravelTextAttributeListVO(ListUtil.copyToArrayListOrEmpty(Collections.singletonList(
                        new TravelTextAttributeVO(getString(R.string.travel_accommodation_no_check_in_check_out_4),
                                TravelTextExpressionType.GRAY_888888_14_CENTER))))));
    }

    public RecyclerView getRecyclerView() {
        // Returns null until onCreateView has created the binding.
        return binding != null ? binding.recyclerView : null;
    }

    /**
     * Sums the heights of the first index children currently laid out in the list; for child
     * heights 100, 150 and 200 and index 2 the result is 250. When fewer than index + 1 children
     * are attached it returns 0, and only attached children count, not every adapter item.
     */
    private int getChildrenHeight(int index) {
        int childrenHeight = 0;

        int childCount = binding.recyclerView.getChildCount();
        if (childCount > index) {
            for (int i=0; i < index; i++) {
                childrenHeight += binding.recyclerView.getChildAt(i).getHeight();
            }
        }

        return childrenHeight;
    }

    @Override
    protected void onTravelFragmentEvent(TravelFragmentEvent event) {
        super.onTravelFragmentEvent(event);

        // Events from another activity context are ignored, as is everything before the presenter
        // exists.
        if (presenter == null || event == null
                || event.isForOtherContext(getActivity())) {
            return;
        }

        TravelBundleWrapper w = TravelBundleWrapper.with(event.getBundle());
        // The close-sale broadcast is handled before the target check because
        // sendChangeToCloseSaleEvent sends it without a receiver class; it shows the closed-sale
        // state only when "close_sale" is true and stops either way.
        if (w.getOperation().isDataUpdated() && "ON_SALE_UPDATED".equals(w.getReason())) {
            if (w.getBooleanValue("close_sale", false)) {
                presenter.showClosedSale();
            }
            return;
        } else if (TravelABTest.isStayBottomSheetWebViewEnabled()
                && w.getReason().equals("TDP_BOTTOM_SHEET_WEBVIEW_DISMISSED")) {
            if (!w.getOperation().isDataUpdated()) {
                return;
            }
            presenter.reloadList();
        }

        if (!w.isTo(getClass())) {
            // 본인에게 해당하는 이벤트가 아니므로 무시
            return;
        }

        // Only item-selected events from the contents fragment are acted on; the reason string
        // picks between the calendar and the adult/child picker, and other reasons do nothing.
        if (w.isFrom(TravelDetailContentsAccommodationFragment.class)) {
            if (!w.getOperation().isItemSelected()) {
                return;
            }

            if ("onCalendarClicked".equals(w.getReason())) {
                presenter.onCalendarClicked();
            } else if ("onAdultChildClicked".equals(w.getReason())) {
                presenter.onAdultChildClicked();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding has to exist before onViewReady runs, because onViewReady attaches the retry
        // listener to a view inside it.
        binding = FragmentTravelDetailItemListAccommodationBinding.inflate(inflater, container, false);
        LinearLayout linearLayout = binding.getRoot();
        onViewReady(linearLayout);
        return linearLayout;
    }

    @Override
    public void initList() {
        // The adapter reports clicks back through this fragment's OnEventListener methods; log
        // data comes from the source and is null when there is no source.
        adapter = ItemListRecyclerViewAccommodationAdapter.newInstance(getContext(), resourceWrapper, TravelLogger.empty())
                .setOnEventListener(this);
        adapter.setLogDataInfo(source == null ? null : source.getLogDataInfo());
        binding.recyclerView.setAdapter(adapter);
        // Removing the item animator means setData changes show at once, with no change
        // animations.
        binding.recyclerView.setItemAnimator(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off; scrolling to a rate plan is instead requested from the contents
        // fragment through the pixel offsets sent by needRecyclerViewScroll and scrollToListTop.
        binding.recyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    public void moveToImageList(String imageUrlPrefix, List listDetailImages, int imageIndex) {
        if (presenter != null) {
            presenter.openImageViewer(imageUrlPrefix, listDetailImages, imageIndex);
        }
    }

    @Override
    public void moveToItemDetailPage(String itemId, String vendorItemPackageId, String landingUrl, String imageUrlPrefix, String sdpShippingFee) {
        if (presenter != null) {
            presenter.openItemDetailPage(itemId, vendorItemPackageId, landingUrl, imageUrlPrefix, sdpShippingFee);
        }
    }

    @Override
    public void moveToReservationPage(String vendorItemId,
                                      String rateCategoryId,
                                      String totalSalesPrice,
                                      String totalDiscountedPrice,
                                      String itemId,
                                      String wowDiscountRateValue,
                                      String blockId) {
        // Reservations start only after the presenter reports it is ready to display, so clicks
        // made while loading are ignored.
        if (presenter != null && presenter.isReadyToDisplay()) {
            presenter.requestReservation(vendorItemId, rateCategoryId, totalSalesPrice, totalDiscountedPrice, itemId, wowDiscountRateValue, blockId);
        }
    }

    /**
     * Listener for the retry button bound in onViewReady.
     */
    private void onBottomButtonClicked(View v) {
        if (presenter != null) {
            presenter.refreshList();
        }
    }

    /**
     * Called by LoyaltyEventObserver on its refresh event to resend the reservation the presenter
     * kept as pending.
     */
    private void onLoyaltyEventRefresh() {
        if (presenter != null) {
            presenter.retryPendingReservation();
        }
    }

    /**
     * Called on the observer's expiry event to reload the list; returning Unit lets the method
     * reference fit a Kotlin function type.
     */
    private Unit onLoyaltyEventExpired() {
        if (presenter != null) {
            presenter.reloadList();
        }
        return null;
    }

    /**
     * Fallback of the handle bar: sends the reservation data captured when the bar was opened.
     */
    private Unit onHandleBarConfirmed(ItemReservationRequestData info) {
        presenter.requestPendingReservation(info);
        return null;
    }

    @Override
    public void moveToSchemeHandler(String landingUrl) {
        schemeHandler.handleUrl(getContext(), landingUrl);
    }

    @Override
    public void needRecyclerViewScroll(int ratePlanListHeight) {
        // Turns the rate-plan index into a pixel offset by adding the header height to the heights
        // of the rows above it; with a header of 120 and rows of 100 and 150 above index 2, it
        // sends 370 as "view_height".
        ratePlanListHeight = binding.itemListHeaderView.getHeight() + getChildrenHeight(ratePlanListHeight);

        sendToEvent(TravelBundleWrapper.from(getClass()).to(TravelDetailContentsAccommodationFragment.class)
                .setReason("ILP_ITEM_SCROLL_TO_POSITION")
                .setIntValue("view_height", ratePlanListHeight));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (presenter == null) {
            return;
        }
        // Results are handled only when they are RESULT_OK with intent data; cancelled screens
        // change nothing.
        if (Activity.RESULT_OK == resultCode && data != null) {
            // 400 is the target request code set in showCalendarDialog; the chosen dates come back
            // under "calendar_select_intent_data".
            if (requestCode == 400) {
                CalendarSelectSource model = (CalendarSelectSource) data.getSerializableExtra("calendar_select_intent_data");
                presenter.onCalendarDateSelected(model);
            } else if (requestCode == 500) {
                Bundle loginData = data.getBundleExtra("login_params");
                presenter.requestReservation(
                        loginData.getString("vendorItemId"),
                        loginData.getString("rateCategoryId"),
                        loginData.getString("totalSalesPrice"),
                        loginData.getString("totalDiscountedPrice"),
                        loginData.getString("itemId"),
                        loginData.getString("wowDiscountRateValue"),
                        loginData.getString("blockId")
                );
            } else if (requestCode == 700) {
                TravelDetailUpdateCondition updateCondition = (TravelDetailUpdateCondition) data.getSerializableExtra("UPDATE_CONDITION");
                presenter.onDetailUpdated(updateCondition);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // Runs on every resume, so a login completed on another screen is picked up when the
            // user returns.
            presenter.onLoginStateChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is reset only on a fresh creation; after recreation with saved state it is left
        // as is.
        if (presenter != null && savedInstanceState == null) {
            presenter.resetList();
        }
        // The observer is added each time a view is created, tying loyalty refresh and expiry
        // callbacks to this fragment's lifecycle.
        getLifecycle().addObserver(
                new LoyaltyEventObserver(
                        this::onLoyaltyEventRefresh,
                        this::onLoyaltyEventExpired
                )
        );
    }

    @Override
    public void openHandleBar(TravelHandleBarVO data, ItemReservationRequestData pendingInfo) {
        // Does nothing until the presenter is ready; otherwise the pending reservation is stored
        // first so the loyalty refresh callback can resend it.
        if (presenter == null || !presenter.isReadyToDisplay()) {
            return;
        }
        presenter.setPendingReservation(pendingInfo);
        if (handleBar == null) {
            handleBar = new TravelHandleBar.Builder(requireContext())
                    .build();
        }
        handleBar.show();
        handleBar.setHandleBarData(data);
        // The listener captures this call's pendingInfo and replaces the one from any earlier
        // call.
        handleBar.setFallbackListener(() -> onHandleBarConfirmed(pendingInfo));
    }

    @Override
    public void scrollToListTop() {
        // Scrolling to the list top means an offset equal to the header height alone, sent with
        // the same reason as needRecyclerViewScroll.
        int ratePlanListHeight = binding.itemListHeaderView.getHeight();

        sendToEvent(TravelBundleWrapper.from(getClass()).to(TravelDetailContentsAccommodationFragment.class)
                .setReason("ILP_ITEM_SCROLL_TO_POSITION")
                .setIntValue("view_height", ratePlanListHeight));
    }

    @Override
    public void sendChangeToCloseSaleEvent() {
        // Sent with no receiver class; onTravelFragmentEvent handles this reason before its target
        // check.
        sendToEvent(TravelBundleWrapper.from(getClass())
                .setOperation(TravelBundleWrapper.Operation.DATA_UPDATED)
                .setReason("ON_SALE_UPDATED")
                .setBooleanValue("close_sale", true));
    }

    @Override
    public void showAdultChildDialog(AdultChildData data) {
        // The confirmed adult/child data goes straight to the presenter; cancelling the dialog
        // leaves the presenter untouched.
        AdultChildSelectBottomDialog.show(getContext(), data, new AdultChildSelectBottomDialog.OnConfirmListener() {
            @Override
            public void onConfirm(AdultChildData data) {
                if (presenter != null) {
                    presenter.onAdultChildChanged(data);
                }
            }
        });
    }

    @Override
    public void showCalendarDialog(CalendarSelectSource selectSource) {
        // Without a source, the product id stays null and the passed selection is shown unchanged;
        // otherwise the source's current value, when present, overwrites the selection's.
        String productId = null;
        if (source != null) {
            productId = source.getProductId();
            if (source.getCurrentValue() != null) {
                selectSource.setCurrentValue(source.getCurrentValue());
            }
        }

        TravelCalendarSelectDialogFragment dialogFragment = TravelCalendarSelectDialogFragment.newInstanceWithProductId(selectSource, TravelProductType.ACCOMMODATION, true, false, productId);
        // Request code 400 ties the calendar result to the matching branch of onActivityResult.
        dialogFragment.setTargetFragment(this, 400);
        TravelDialogFragmentUtil.showDialogNow(this, dialogFragment);
    }

    @Override
    public void showDelayedCalendarDialog(CalendarSelectSource selectSource, int delayMs) {
        // Zero or negative delays show the dialog at once; larger delays post it on a Handler
        // bound to the calling thread's looper.
        if (delayMs <= 0) {
            showCalendarDialog(selectSource);
            return;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showCalendarDialog(selectSource);
            }
        }, delayMs);
    }

    @Override
    public void showRequestReservationAlertDialog(String alertMessage) {
        if (getContext() != null) {
            // Shows nothing when the fragment has no context, such as after it has been detached.
            CommonDialog.showAlertMixed(getContext(),
                    getString(R.string.travel_item_detail_page_request_price_fail_title),
                    alertMessage,
                    com.telvilia.mobile.commonui.R.string.str_identify,
                    0,
                    null);
        }
    }

    @Override
    public void showSelectionDefaultDateDialog(String nextDateStr, String nextDateStr2) {
        // The dialog is offered when no date is stored or when TravelDateUtil.isDateAfterToday
        // accepts the stored one; otherwise the list is reloaded directly without asking.
        String fixedDate = TravelSharedPref.getDefaultDateSelectionDate();
        if (fixedDate.isEmpty() || TravelDateUtil.isDateAfterToday(fixedDate, false)) {
            if (getContext() == null) return;
            String msg = String.format(getContext().getString(R.string.travel_date_selection_dialog_title),
                    TravelDateUtil.formatShortDate(nextDateStr),
                    TravelDateUtil.formatShortDate(nextDateStr2));
            String buttonRight = getContext().getString(R.string.travel_date_selection_dialog_another_button_text);
            String buttonMiddle = "";
            String buttonLeft = getContext().getString(R.string.travel_date_selection_dialog_today_button_text);

            TouchHookDispatcher.showDialog(CommonDialog.buildAlert(getContext(), null, msg, buttonRight, buttonMiddle, buttonLeft,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The left button keeps the proposed dates, writes them into the
                            // presenter's availability status, and stores today's date key so the
                            // stored-date check above governs the next offer.
                            if (which == DialogInterface.BUTTON_NEGATIVE) { // Left button clicked: 오늘부터
                                presenter.getModel().getAvailabilityStatus().setStartDate(nextDateStr);
                                presenter.getModel().getAvailabilityStatus().setEndDate(nextDateStr2);
                                TravelSharedPref.setDefaultDateSelectionDate(TravelDateUtil.formatDateKey(new Date()));
                                dialog.dismiss();
                            } else { // Right button clicked:다른 날짜로 선택
                                // The right button resets the source so another date can be
                                // chosen; any failure is logged instead of thrown.
                                try {
                                    presenter.initializeSource();
                                } catch (Exception e) {
                                    new InternalLogImpl().log(getClass(), e);
                                }
                            }
                        }
                    },
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Dismissal reloads the list in every case, so the list is fetched
                            // again with whatever dates the buttons left in place.
                            presenter.reloadList();
                        }
                    }));
        } else {
            presenter.reloadList();
        }
    }

    @Override
    public void startImageDetailActivity(TravelDetailPageImageDetailRemoteIntentBuilder.IntentBuilder builder) {
        builder.start(getActivity());
    }

    @Override
    public void startImageListActivity(TravelDetailPageImageListRemoteIntentBuilder.IntentBuilder builder) {
        builder.start(getActivity());
    }

    @Override
    public void startItemDetailPageActivity(TravelItemDetailPageRemoteIntentBuilder.IntentBuilder b) {
        // Request code 700 ties the result to the update-condition branch of onActivityResult.
        b.startForResult(getActivity(), 700);
    }

    @Override
    public void startLogin(String vendorItemId,
                           String rateCategoryId,
                           String totalSalesPrice,
                           String totalDiscountedPrice,
                           String itemId,
                           String wowDiscountRateValue,
                           String blockId) {
        Activity activity = getActivity();
        // Login is skipped when the fragment is detached or its activity is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The keys stored here are read back under the same names in onActivityResult once login
        // completes.
        Bundle bundle = new Bundle();
        bundle.putString("vendorItemId", vendorItemId);
        bundle.putString("rateCategoryId", rateCategoryId);
        bundle.putString("totalSalesPrice", totalSalesPrice);
        bundle.putString("totalDiscountedPrice", totalDiscountedPrice);
        bundle.putString("itemId", itemId);
        bundle.putString("wowDiscountRateValue", wowDiscountRateValue);
        bundle.putString("blockId", blockId);

        LoginParam loginParam = new LoginParam.Builder()
                .setExtraBundle(bundle)
                .build();
        Member.INSTANCE.login(activity, loginParam, 500);
    }

    @Override
    public void startPurchaseWebView(String landingUrl) {
        // App scheme URLs are routed through the scheme handler instead of opening the purchase
        // web view.
        if (SchemeUtil.isCoupangSchemeUrl(landingUrl)) {
            schemeHandler.handleUrl(getContext(), landingUrl);
            return;
        }

        // Each call takes a new builder from the provider, so settings from an earlier purchase do
        // not carry over.
        purchaseBuilderProvider.get()
                .setAccessType("TRAVEL_BOOKING")
                .setWebUrl(landingUrl)
                .setType("direct")
                .setAtTitle(getString(com.telvilia.mobile.commonui.R.string.title_text_14))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(getContext());
    }

    @Override
    public void toCheckout(String url, Map params) {
        // An empty URL opens nothing; parameters are attached as a landing DTO only when the map
        // is non-null and non-empty.
        if (StringUtil.isNotEmpty(url)) {
            CheckoutRemoteIntentBuilder checkoutBuilder = checkoutBuilderProvider.get();
            checkoutBuilder.setWebUrl(url)
                    .setAtTitle(getString(com.telvilia.mobile.commonui.R.string.title_text_14))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            if (null != params && !params.isEmpty()) {
                CheckoutLandingDTO checkoutLandingDTO = new CheckoutLandingDTO(url, params, null);
                checkoutBuilder.setCheckoutLandingDTO(checkoutLandingDTO);
            }

            checkoutBuilder.start(getActivity());
        }
    }

    @Override
    public void updateEmptyView(TravelDetailItemListAccommodationView.EmptyStatus status, String buttonText, String productId, List atList) {
        // Each status branch sets only some of the empty view's children; children a branch does
        // not touch keep the visibility an earlier call gave them.
        if (status == EmptyStatus.NONE) {
            binding.emptyView.getRoot().setVisibility(View.GONE); // 빈 화면 전체 가리기
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.bottomButtonLayout.setVisibility(View.GONE); // 하단 버튼 숨기기
        } else if (status == EmptyStatus.LOADING) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.emptyMessageLayout.setVisibility(View.GONE); // 빈 메시지 영역 문구 가리기
            binding.emptyView.loadingView.setVisibility(View.VISIBLE);
            binding.emptyView.getRoot().setVisibility(View.VISIBLE); // 빈 화면 표시
            binding.emptyView.bottomButtonLayout.setVisibility(View.GONE); // 하단 버튼 숨기기
        } else if (status == EmptyStatus.FAIL) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.loadingView.setVisibility(View.GONE);
            binding.emptyView.getRoot().setVisibility(View.VISIBLE); // 빈 화면 표시
            binding.emptyView.emptyMessageLayout.setVisibility(View.GONE);
            binding.emptyView.failLayout.setVisibility(View.VISIBLE);
            binding.emptyView.bottomButtonLayout.setVisibility(View.GONE); // 하단 버튼 숨기기
        } else if (status == EmptyStatus.NO_RESULTS_FOUNDS) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.loadingView.setVisibility(View.GONE);
            binding.emptyView.getRoot().setVisibility(View.VISIBLE); // 빈 화면 표시
            binding.emptyView.emptyMessageLayout.setVisibility(View.VISIBLE);
            if (TravelSpannedUtil.isNullOrEmpty(atList)) {
                binding.emptyView.emptyMessageText.setVisibility(View.VISIBLE);
                binding.emptyView.emptyMessageText.setText(R.string.travel_detail_page_list_no_list_msg);
                binding.emptyView.emptyAttributeTextView.setVisibility(View.GONE);
            } else {
                binding.emptyView.emptyMessageText.setVisibility(View.GONE);
                binding.emptyView.emptyAttributeTextView.setVisibility(View.VISIBLE);
                binding.emptyView.emptyAttributeTextView.setTextAttributeList(atList, -0.05f);
            }
            binding.emptyView.failLayout.setVisibility(View.GONE);
            binding.emptyView.bottomButtonLayout.setVisibility(View.GONE); // 하단 버튼 숨기기
            binding.emptyView.bottomButtonLayout.setVisibility(View.VISIBLE); // 하단 버튼 표시
            binding.emptyView.bottomButton.setText(R.string.travel_detail_page_list_no_list_button);
            ClickHookDispatcher.setOnClickListener(binding.emptyView.bottomButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        presenter.onChangeDateClick();
                    }
                }
            });
        } else if (status == EmptyStatus.NO_CHECK_IN_CHECK_OUT) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.loadingView.setVisibility(View.GONE);
            binding.emptyView.getRoot().setVisibility(View.VISIBLE); // 빈 화면 표시
            binding.emptyView.emptyMessageLayout.setVisibility(View.VISIBLE);
            if (TravelSpannedUtil.isNullOrEmpty(atList)) {
                binding.emptyView.emptyMessageText.setVisibility(View.VISIBLE);
                binding.emptyView.emptyMessageText.setText(R.string.travel_detail_page_list_no_list_msg);
                binding.emptyView.emptyAttributeTextView.setVisibility(View.GONE);
            } else {
                binding.emptyView.emptyMessageText.setVisibility(View.GONE);
                binding.emptyView.emptyAttributeTextView.setVisibility(View.VISIBLE);
                binding.emptyView.emptyAttributeTextView.setTextAttributeList(atList, -0.05f);
            }
            binding.emptyView.bottomButton.setText(R.string.travel_detail_page_list_no_list_button);
            ClickHookDispatcher.setOnClickListener(binding.emptyView.bottomButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        presenter.onChangeDateClick();
                    }
                }
            });
            binding.emptyView.failLayout.setVisibility(View.GONE);
            binding.emptyView.bottomButtonLayout.setVisibility(View.VISIBLE);
        } else if (status == EmptyStatus.CLOSED_SALE) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.loadingView.setVisibility(View.GONE);
            binding.emptyView.getRoot().setVisibility(View.VISIBLE); // 빈 화면 표시
            binding.emptyView.emptyMessageLayout.setVisibility(View.VISIBLE);
            binding.emptyView.emptyMessageText.setVisibility(View.GONE);
            if (TravelSpannedUtil.isNullOrEmpty(atList)) {
                binding.emptyView.emptyAttributeTextView.setVisibility(View.GONE);
            } else {
                binding.emptyView.emptyAttributeTextView.setVisibility(View.VISIBLE);
                binding.emptyView.emptyAttributeTextView.setTextAttributeList(atList, -0.05f);
            }
            binding.emptyView.failLayout.setVisibility(View.GONE);
            binding.emptyView.bottomButtonLayout.setVisibility(View.VISIBLE);

            if (StringUtil.isAnyEmpty(buttonText, productId)) {
                binding.emptyView.bottomButtonLayout.setVisibility(View.GONE);
            } else {
                binding.emptyView.bottomButtonLayout.setVisibility(View.VISIBLE);
                binding.emptyView.bottomButton.setText(buttonText);
                ClickHookDispatcher.setOnClickListener(binding.emptyView.bottomButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (presenter != null) {
                            presenter.onGoOtherProductClick(productId);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void updateHeader(TravelDetailItemListHeaderSource headerSource, boolean isOlderSale) {
        // A null header hides the header view and sends nothing to the contents fragment.
        if (headerSource == null) {
            binding.itemListHeaderView.setVisibility(View.GONE);
            return;
        }

        // The header view itself stays hidden; it still gets the data and click listeners, and the
        // data is forwarded so the contents fragment can show it.
        binding.itemListHeaderView.setVisibility(View.GONE);
        binding.itemListHeaderView.updateStickyBar(headerSource, isOlderSale);
        binding.itemListHeaderView.setOnEventListener(new ItemListHeaderView.OnEventListener() {
            @Override
            public void onClickAdultChild() {
                if (presenter != null) {
                    presenter.onHeaderAdultChildClicked();
                }
            }

            @Override
            public void onClickDateTime() {
                if (presenter != null) {
                    presenter.onHeaderDateTimeClicked();
                }
            }
        });
        sendItemListHeaderUpdate(headerSource, isOlderSale);
    }

    @Override
    public void updateList(TravelDetailItemListAccommodationVO data) {
        // Data that arrives before initList has created the adapter is dropped.
        if (adapter == null) return;

        // Product and package ids are set before setData so the new data is bound with the current
        // ids.
        if (source != null) {
            adapter.setProductId(source.getProductId());
            adapter.setVendorItemPackageId(source.getVendorItemPackageId());
        }

        adapter.setData(data);
    }

    @Override
    public void updateRepresentativePrice(PriceAccommodationVO priceData) {
        // The representative price is shown by the contents fragment, so it is only forwarded as a
        // DATA_UPDATED event.
        sendToEvent(
                TravelBundleWrapper.from(getClass())
                        .to(TravelDetailContentsAccommodationFragment.class)
                        .setOperation(TravelBundleWrapper.Operation.DATA_UPDATED)
                        .setReason("ILP_REPRESENTATIVE_UPDATED")
                        .setSerializable(priceData)
        );
    }

    @Override
    public void updateWowCashBackSummary(TravelWowCashBackSummaryVO wowCashbackSummaryVO, boolean isOlderSale) {
        // Forwards the cash-back summary with the same "on_sale" flag key that
        // sendItemListHeaderUpdate uses.
        sendToEvent(
                TravelBundleWrapper.from(getClass())
                        .to(TravelDetailContentsAccommodationFragment.class)
                        .setOperation(TravelBundleWrapper.Operation.DATA_UPDATED)
                        .setReason("ILP_WOW_CASH_BACK_SUMMARY_UPDATED")
                        .setBooleanValue("on_sale", isOlderSale)
                        .setSerializable(wowCashbackSummaryVO)
        );
    }
}
