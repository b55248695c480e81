/*
 * Hosts the item list section of a travel detail page and passes every user action to a presenter,
 * which calls back through the view methods here. The presenter is built from the source field, so
 * it relies on initArguments having read that field from the "SOURCE" argument first. View
 * callbacks switch the list between visible and hidden and set the status layout's state. They
 * also send event bundles to TravelDetailContentsFragment, and that fragment's events come back in
 * through onTravelFragmentEvent. Calendar dialogs, login, the option page and the other-seller
 * page are started for a result, and onActivityResult routes each result back to the presenter by
 * its request code.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.TravelDetailUpdateCondition;
import com.telvilia.mobile.domain.travel.TravelPairType;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEvent;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.data.TravelMemberInfoCheckerImpl;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpRentalCarVendorItemListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpTravelItemListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpVendorItemListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.data.listitem.TravelOtherSellerBarListItem;
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelDetailItemListBinding;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelOptionHandlerPageRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.handlebar.model.TravelHandleBarVO;
import com.telvilia.mobile.domain.travel.tdp.handlebar.view.TravelHandleBar;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.TravelItemListPageInteractorImpl;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.TravelItemListRentalCarQuantityInteractor;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListHeaderSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailOtherSellerSource;
import com.telvilia.mobile.domain.travel.tdp.option.SelectOptionSource;
import com.telvilia.mobile.domain.travel.tdp.otherseller.view.TravelDetailOtherSellerPageActivity;
import com.telvilia.mobile.domain.travel.tdp.presenter.LoyaltyEventObserver;
import com.telvilia.mobile.domain.travel.tdp.presenter.TravelDetailItemListPresenter;
import com.telvilia.mobile.domain.travel.tdp.reserve.interactor.TravelReservationInteractorImpl;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailMessageLinkVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelOspLinkVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackSummaryVO;
import com.telvilia.mobile.domain.travel.tdp.widget.ItemListHeaderView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelClosedSaleAndNoResultsFoundsLayout;
import com.telvilia.mobile.domain.travel.util.TravelDialogFragmentUtil;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.widget.calendar.TravelCalendarRentalCarDialogFragment;
import com.telvilia.mobile.domain.travel.widget.calendar.TravelCalendarSelectDialogFragment;
import com.telvilia.mobile.domain.travel.widget.listitem.OnTravelAdapterEventListener;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelAdapterEventType;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.member.init.Member;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

@AndroidEntryPoint
public class TravelDetailItemListFragment extends Hilt_TravelDetailItemListFragment<TravelDetailItemListView, TravelDetailItemListPresenter>
        implements TravelDetailItemListView {

    /**
     * Assigned in onCreateView; every view callback dereferences it without a check, so those
     * callbacks assume the view has been created.
     */
    private FragmentTravelDetailItemListBinding binding;
    /**
     * Read from the "SOURCE" argument in initArguments and stays null when there are no arguments.
     * It supplies the product type, ids, log data and filters used when building dialogs and
     * navigation sources.
     */
    private TravelDetailItemListSource source;

    @Inject DeviceUser deviceUser;
    @Inject CoupangNetwork coupangNetwork;
    @Inject TravelModelProvider modelProvider;
    @Inject SchemeHandler schemeHandler;
    @Inject ResourceWrapper resourceWrapper;

    /**
     * Created lazily on the first rental car selection that carries handle bar data, then reused
     * for later selections.
     */
    @Nullable
    private TravelHandleBar handleBar;

    /**
     * Builders are taken through get() at each launch rather than held as fields.
     */
    @Inject
    Provider<CheckoutRemoteIntentBuilder> checkoutBuilderProvider;
    @Inject
    Provider<PurchaseRemoteIntentBuilder> purchaseBuilderProvider;
    @Inject CommonGsonProvider gsonProvider;

    @Inject TravelFragmentEventManager eventManager;

    /**
     * Hands the injected event manager to the superclass.
     */
    @Override
    protected TravelFragmentEventManager getEventManager() {
        return eventManager;
    }

    /**
     * Stores a default source under "SOURCE", the same key that initArguments reads back, so a
     * fragment made here always carries a source argument.
     */
    @NonNull
    public static TravelDetailItemListFragment newInstance() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SOURCE", TravelDetailItemListSource.create());

        TravelDetailItemListFragment fragment = new TravelDetailItemListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null source falls back to the no-argument factory, so the fragment still receives a
     * default source instead of none.
     */
    @NonNull
    public static TravelDetailItemListFragment newInstance(@Nullable TravelDetailItemListSource source) {
        if (source != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("SOURCE", source);

            TravelDetailItemListFragment fragment = new TravelDetailItemListFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
        return newInstance();
    }

    /**
     * Passes the source field as it is when this runs, together with interactors built from the
     * injected network, model and Gson providers. The logger given is TravelLogger.empty().
     */
    @Override
    public TravelDetailItemListPresenter createPresenter() {
        return new TravelDetailItemListPresenter(
                source,
                new TravelMemberInfoCheckerImpl(deviceUser),
                TravelItemListPageInteractorImpl.newInstance(modelProvider, gsonProvider),
                TravelReservationInteractorImpl.create(modelProvider),
                TravelItemListRentalCarQuantityInteractor.newInstance(coupangNetwork),
                new InternalLogImpl(),
                resourceWrapper,
                TravelLogger.empty(),
                deviceUser);
    }

    /**
     * If there are no arguments, source is left unset and stays null.
     */
    @Override
    protected void initArguments() {
        super.initArguments();
        Bundle bundle = getArguments();

        if (bundle != null) {
            source = (TravelDetailItemListSource) bundle.getSerializable("SOURCE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the returned view itself.
        binding = FragmentTravelDetailItemListBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // Called here so that listeners and the initial status are wired as soon as the binding
        // exists, before the view is returned.
        onViewReady(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The observer's callback routes loyalty events to refreshOnLoyaltyEvent, which asks the
        // presenter to act as after a login.
        getLifecycle().addObserver(new LoyaltyEventObserver(this::refreshOnLoyaltyEvent));
    }

    @Override
    protected void onViewReady(@NonNull View view) {
        super.onViewReady(view);

        // The list starts in LOADING until the presenter reports data through one of the data* or
        // update callbacks.
        binding.statusLayout.setStatus(TravelClosedSaleAndNoResultsFoundsLayout.Status.LOADING);
        // Each button on the status layout maps to one presenter action: message link, date bar,
        // calendar or retry.
        binding.statusLayout.setOnClickEventListener(new TravelClosedSaleAndNoResultsFoundsLayout.OnClickEventListener() {
            @Override
            public void closedSaleLink() {
                presenter.onMessageLinkClick();
            }

            @Override
            public void noResultsFounds() {
                presenter.onDateBarOrLinkClick();
            }

            @Override
            public void noStartEndDate() {
                presenter.onCalendarButtonClick();
            }

            @Override
            public void retry() {
                presenter.onRetry();
            }
        });

        // Shows a default header marked as on sale until updateHeader supplies real data.
        binding.headerView.updateStickyBar(TravelDetailItemListHeaderSource.create(), true);
        binding.headerView.setOnEventListener(new ItemListHeaderView.OnEventListener() {
            @Override
            public void onClickDateTime() {
                presenter.onStickyBarClick();
            }

            @Override
            public void onClickAdultChild() {
            }
        });

        bindAdapterEvents();
    }

    /**
     * Drops null events, events for another activity and events not addressed to this class. Two
     * kinds are then handled: a sale-closed data update, and item-selected events sent by
     * TravelDetailContentsFragment.
     */
    @Override
    protected void onTravelFragmentEvent(@Nullable TravelFragmentEvent event) {
        super.onTravelFragmentEvent(event);

        if (event == null || event.isForOtherContext(getActivity())) {
            return;
        }

        TravelBundleWrapper bundle = TravelBundleWrapper.with(event.getBundle());

        if (!bundle.isTo(getClass())) {
            return;
        }

        // For example, an event with operation DATA_UPDATED, reason "ON_SALE_UPDATED" and
        // close_sale true calls onClosedSale, while close_sale false does nothing. This is the
        // same shape that sendChangeToCloseSaleEvent builds.
        if (bundle.getOperation().isDataUpdated() && "ON_SALE_UPDATED".equals(bundle.getReason())) {
            if (bundle.getBooleanValue("close_sale", false)) {
                presenter.onClosedSale();
            }
        } else if (bundle.isFrom(TravelDetailContentsFragment.class)) {
            // Events from the contents fragment that are not item selections are ignored.
            if (!bundle.getOperation().isItemSelected()) {
                return;
            }

            // 옵션 선택시
            if ("onCalendarClicked".equals(bundle.getReason())) {
                presenter.showDateCalendar();
            } else if ("onBottomOptionSelectClicked".equals(bundle.getReason())) {
                // The OSP link is read from the bundle's serializable slot, where the sender put
                // it.
                TravelOspLinkVO ospLinkVO = bundle.getSerializable(TravelOspLinkVO.class);
                presenter.onOspLinkClick(ospLinkVO);
            }
        }
    }

    @Override
    public void initList() {
        binding.itemListView.setNestedScrollingEnabled(false);
    }

    /**
     * Only CLICK events are handled. The target presenter call is chosen from the item's runtime
     * type and from the params tag, which is compared by reference with TravelAdapterEventType
     * constants.
     */
    private void bindAdapterEvents() {
        binding.itemListView.setOnAdapterEventListener(new OnTravelAdapterEventListener() {
            @Override
            public void onAdapterEvent(ListItemEntity.ItemEvent event, View view, TravelListItemWrapper travelListItem, int position, Object params) {
                if (ListItemEntity.ItemEvent.CLICK == event) {
                    // Clicks that arrive before a presenter exists are ignored.
                    if (presenter == null) {
                        return;
                    }
                    if (travelListItem instanceof TravelIlpTravelItemListItem
                            && params == TravelAdapterEventType.ILP_RATE_ITEM_FOLDING) {
                        TravelIlpTravelItemListItem item = (TravelIlpTravelItemListItem) travelListItem;
                        presenter.onContentsMoreClick(item);
                    } else if (travelListItem instanceof TravelIlpVendorItemListItem
                            && params == TravelAdapterEventType.ILP_RATE_ITEM_SELECT) {
                        TravelIlpVendorItemListItem item = (TravelIlpVendorItemListItem) travelListItem;
                        presenter.onVendorItemClick(item);
                    } else if (travelListItem instanceof TravelOtherSellerBarListItem) {
                        TravelOtherSellerBarListItem item = (TravelOtherSellerBarListItem) travelListItem;
                        presenter.onOtherSellerClick(item);
                    } else if (travelListItem instanceof TravelIlpRentalCarVendorItemListItem) {
                        if (params == TravelAdapterEventType.ILP_RENTAL_CAR_QUANTITY_CHANGED) {
                            TravelIlpRentalCarVendorItemListItem item = (TravelIlpRentalCarVendorItemListItem) travelListItem;
                            presenter.onQuantityChange(item);
                        } else if (params == TravelAdapterEventType.ILP_RENTAL_CAR_ITEM_SELECT) {
                            TravelIlpRentalCarVendorItemListItem item = (TravelIlpRentalCarVendorItemListItem) travelListItem;
                            if (item.getHandleBar() != null) {
                                showHandleBarOnFragment(TravelDetailItemListFragment.this, item.getHandleBar(), item);
                                presenter.setPendingItem(item);
                            } else {
                                presenter.onRentalCarItemClick(item);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Guards against loyalty events that arrive while no presenter exists.
     */
    private void refreshOnLoyaltyEvent() {
        if (presenter != null) {
            presenter.onLoginCompleted();
        }
    }

    /**
     * The fallback listener is replaced on every call, so it always refers to the item that was
     * selected last, even though the bar itself is reused.
     */
    private void showHandleBar(@NonNull TravelHandleBarVO data, @NonNull TravelIlpRentalCarVendorItemListItem item) {
        if (handleBar == null) {
            handleBar = new TravelHandleBar.Builder(requireContext()).build();
        }
        handleBar.show();
        handleBar.setHandleBarData(data);
        handleBar.setFallbackListener(() -> onRentalCarOptionSelected(item));
    }

    /**
     * Static entry point, used by the adapter listener's anonymous class, that forwards to the
     * private showHandleBar.
     */
    static void showHandleBarOnFragment(TravelDetailItemListFragment fragment, TravelHandleBarVO data,
            TravelIlpRentalCarVendorItemListItem item) {
        fragment.showHandleBar(data, item);
    }

    /**
     * The closed-sale, completed, failed, loading and no-start-end-date callbacks each set the
     * list's visibility and the status layout's state in a matching pair.
     */
    @Override
    public void dataClosedSale() {
        WidgetUtil.setVisibleOrGone(binding.itemListView, false);
        binding.statusLayout.setStatus(TravelClosedSaleAndNoResultsFoundsLayout.Status.CLOSED_SALE);
    }

    @Override
    public void dataCompleted() {
        WidgetUtil.setVisibleOrGone(binding.itemListView, true);
        binding.statusLayout.setStatus(TravelClosedSaleAndNoResultsFoundsLayout.Status.COMPLETED);
    }

    @Override
    public void dataFailed() {
        WidgetUtil.setVisibleOrGone(binding.itemListView, false);
        binding.statusLayout.setStatus(TravelClosedSaleAndNoResultsFoundsLayout.Status.FAILED);
    }

    /**
     * clearAll decides list visibility: true keeps the list visible beside the no-results status,
     * and false hides it.
     */
    @Override
    public void dataNoResultsFounds(boolean clearAll) {
        WidgetUtil.setVisibleOrGone(binding.itemListView, clearAll);
        binding.statusLayout.setStatus(TravelClosedSaleAndNoResultsFoundsLayout.Status.NO_RESULTS_FOUNDS);
    }

    @Override
    public void scrollToListTop() {
        // No operation is set; only the reason tells the contents fragment to scroll.
        sendToEvent(TravelBundleWrapper.from(getClass())
                .to(TravelDetailContentsFragment.class)
                .setReason("ILP_ITEM_SCROLL_TO_POSITION"));
    }

    @Override
    public void sendChangeToCloseSaleEvent() {
        // No recipient is set here; the bundle carries DATA_UPDATED, "ON_SALE_UPDATED" and
        // close_sale true.
        sendToEvent(TravelBundleWrapper.from(getClass())
                .setOperation(TravelBundleWrapper.Operation.DATA_UPDATED)
                .setReason("ON_SALE_UPDATED")
                .setBooleanValue("close_sale", true));
    }

    /**
     * Rental car products get the rental car calendar, and all other types get the general
     * calendar. Both dialogs target this fragment with request code 400, so the chosen dates come
     * back through the 400 branch of onActivityResult.
     */
    @Override
    public void showCalendarDialog(CalendarSelectSource calendarSelectSource) {
        // Requires a non-null source; its product type string picks the dialog.
        if (TravelProductType.findType(source.getProductType()).isRentalCar()) {
            TravelCalendarRentalCarDialogFragment dialogFragment = TravelCalendarRentalCarDialogFragment.newInstance(
                    calendarSelectSource, TravelProductType.findType(source.getProductType()), false, false);
            dialogFragment.setTargetFragment(this, 400);
            TravelDialogFragmentUtil.showDialogNow(this, dialogFragment);
        } else {
            TravelCalendarSelectDialogFragment dialogFragment = TravelCalendarSelectDialogFragment.newInstance(
                    calendarSelectSource, TravelProductType.valueOf(source.getProductType()), true, false);
            dialogFragment.setTargetFragment(this, 400);
            TravelDialogFragmentUtil.showDialogNow(this, dialogFragment);
        }
    }

    /**
     * The delay is in milliseconds; zero or a negative value shows the dialog at once.
     */
    @Override
    public void showDelayedCalendarDialog(@NonNull CalendarSelectSource source, int delay) {
        if (delay <= 0) {
            showCalendarDialog(source);
            return;
        }

        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, normally the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showCalendarDialog(source);
            }
        }, delay);
    }

    @Override
    public void showRequestReservationAlertDialog(String message) {
        final Context context = getContext();
        // The alert is skipped when the fragment has no context, for example after it has been
        // detached.
        if (context != null) {
            CommonDialog.showAlertMixed(context,
                    getString(R.string.travel_item_detail_page_request_price_fail_title), message,
                    com.telvilia.mobile.commonui.R.string.str_identify, 0, null);
        }
    }

    @Override
    public void showToast(int messageId) {
        Toast.makeText(getContext(), messageId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startLoading() {
        WidgetUtil.setVisibleOrGone(binding.itemListView, false);
        binding.statusLayout.setStatus(TravelClosedSaleAndNoResultsFoundsLayout.Status.LOADING);
    }

    @Override
    public void startLogin(@Nullable TravelIlpRentalCarVendorItemListItem passingParam) {
        // A missing or finishing activity cancels the login without any callback.
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        final Bundle bundle = new Bundle();

        // When the item is given, it is stored under "KEY_PASSING_PARAM" so that it can be
        // recovered after login. Request code 500 routes the result to the login branch of
        // onActivityResult.
        if (passingParam != null) {
            bundle.putSerializable("KEY_PASSING_PARAM", passingParam);
        }

        LoginParam loginParamBuilder = new LoginParam.Builder()
                .setBundle(bundle)
                .build();
        Member.INSTANCE.login(activity, loginParamBuilder, Integer.valueOf(500));
    }

    /**
     * Used as the handle bar fallback; treats the pending item as a normal rental car click.
     */
    private Unit onRentalCarOptionSelected(TravelIlpRentalCarVendorItemListItem item) {
        presenter.onRentalCarItemClick(item);
        return null;
    }

    @Override
    public void startPurchaseWebView(String landingUrl) {
        // URLs in the app's own scheme are sent to the scheme handler; any other URL opens the
        // purchase web view with FLAG_ACTIVITY_CLEAR_TOP.
        if (SchemeUtil.isCoupangSchemeUrl(landingUrl)) {
           schemeHandler.handleUrl(getContext(), landingUrl);
        } else {
            purchaseBuilderProvider.get()
                    .setAccessType("TRAVEL_BOOKING")
                    .setWebUrl(landingUrl)
                    .setType("direct")
                    .setAtTitle(getString(com.telvilia.mobile.commonui.R.string.title_text_14))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .start(getContext());
        }
    }

    @Override
    public void toCheckout(String url, Map orderSheetsHeaders) {
        // An empty URL starts nothing.
        if (StringUtil.isNotEmpty(url)) {
            CheckoutRemoteIntentBuilder intentBuilder = checkoutBuilderProvider.get();
            intentBuilder.setWebUrl(url)
                    .setAtTitle(getString(com.telvilia.mobile.commonui.R.string.title_text_14))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // The landing DTO is attached only when there is at least one order sheet header;
            // otherwise checkout opens from the URL alone.
            if (orderSheetsHeaders != null && !orderSheetsHeaders.isEmpty()) {
                intentBuilder.setCheckoutLandingDTO(new CheckoutLandingDTO(url, orderSheetsHeaders, null));
            }
            intentBuilder.start(getActivity());
        }
    }

    @Override
    public void updateClosedSaleAndNoResultsFounds(TravelDetailMessageLinkVO closedSale, TravelDetailMessageLinkVO noResultsFounds) {
        binding.statusLayout.setMessageLinks(closedSale, noResultsFounds);
    }

    /**
     * Replaces one existing row in place; updateList swaps the whole list.
     */
    @Override
    public void updateEntity(TravelListItemWrapper entity) {
        binding.itemListView.updateItem(entity);
    }

    /**
     * Shows the header and sends the same header source and on_sale flag to the contents fragment,
     * so both views show matching data.
     */
    @Override
    public void updateHeader(TravelDetailItemListHeaderSource source, boolean onSale) {
        WidgetUtil.setVisibleOrGone(binding.headerView, true);
        binding.headerView.updateStickyBar(source, onSale);

        sendToEvent(TravelBundleWrapper.from(getClass())
                .to(TravelDetailContentsFragment.class)
                .setOperation(TravelBundleWrapper.Operation.DATA_UPDATED)
                .setReason("ILP_HEADER_UPDATED")
                .setBooleanValue("on_sale", onSale)
                .setSerializable(source));
    }

    @Override
    public void updateList(List items) {
        binding.itemListView.setItems(items);
    }

    @Override
    public void updateNoStartEndDate() {
        WidgetUtil.setVisibleOrGone(binding.itemListView, false);
        binding.statusLayout.setStatus(TravelClosedSaleAndNoResultsFoundsLayout.Status.NO_START_END_DATE);
    }

    @Override
    public void updateRepresentativePrice(PriceVO price) {
        // The price is delivered to the contents fragment through the bundle's serializable slot,
        // under the reason "ILP_REPRESENTATIVE_UPDATED".
        sendToEvent(TravelBundleWrapper.from(getClass())
                .to(TravelDetailContentsFragment.class)
                .setOperation(TravelBundleWrapper.Operation.DATA_UPDATED)
                .setReason("ILP_REPRESENTATIVE_UPDATED")
                .setSerializable(price));
    }

    @Override
    public void updateUnitPriceDescriptions(List<TravelTextAttributeVO> attributes) {
        // The attribute list is wrapped in a pair keyed "unitPriceDescriptions" so that it travels
        // as a single serializable value.
        sendToEvent(TravelBundleWrapper.from(getClass())
                .to(TravelDetailContentsFragment.class)
                .setOperation(TravelBundleWrapper.Operation.DATA_UPDATED)
                .setReason("ILP_UNIT_PRICE_DESCRIPTIONS_UPDATED")
                .setSerializable(TravelPairType.create("unitPriceDescriptions", attributes)));
    }

    @Override
    public void updateWowCashBackSummary(TravelWowCashBackSummaryVO wowCashBackSummary, boolean onSale) {
        // Carries both the cash back summary and the on_sale flag, like updateHeader does.
        sendToEvent(TravelBundleWrapper.from(getClass())
                .to(TravelDetailContentsFragment.class)
                .setOperation(TravelBundleWrapper.Operation.DATA_UPDATED)
                .setReason("ILP_WOW_CASH_BACK_SUMMARY_UPDATED")
                .setBooleanValue("on_sale", onSale)
                .setSerializable(wowCashBackSummary));
    }

    @Override
    public void moveToItemDetailPage(TravelIlpVendorItemListItem item, CalendarSelectSource calendarSelectSource) {

    }

    @Override
    public void moveToOptionHandlerPage(TravelOspLinkVO ospLinkVO, String vendorItemPackageId, int expectedOptionDepth, CalendarSelectSource calendarSelectSource) {
        // Builds the option source mostly from this fragment's source plus the given link,
        // calendar selection and expected depth. Request code 800 shares the update-condition
        // branch of onActivityResult with 700.
        TravelOptionHandlerPageRemoteIntentBuilder.createBuilder()
                .setOptionSource(SelectOptionSource.create().setCalendarSelectSource(calendarSelectSource)
                        .setLogDataInfo(source.getLogDataInfo()).setProductId(source.getProductId())
                        .setProductType(source.getProductType()).setVendorItemPackageId(source.getVendorItemPackageId())
                        .setReservationId(source.getReservationId()).setLink(ospLinkVO.getLink())
                        .setReservationType(source.getReservationType()).setVendorItemId(vendorItemPackageId)
                        .setExpectedOptionDepth(expectedOptionDepth))
                .startForResult(getActivity(), 800);
    }

    @Override
    public void moveToOtherSellerPage(TravelOtherSellerBarListItem item, CalendarSelectSource calendarSelectSource, String vendorItemId) {
        TravelDetailOtherSellerPageActivity.newIntentBuilder()
                .setOtherSellerSource(TravelDetailOtherSellerSource.create()
                        .setTitle(CollectionUtil.isNotEmpty(item.getTitle()) ? item.getTitle().get(0).getText() : null)
                        .setCalendarSelectSource(calendarSelectSource).setRequestUrl(item.getRequestUrl())
                        .setLogDataInfo(source.getLogDataInfo()).setProductId(source.getProductId())
                        .setProductType(source.getProductType()).setVendorItemPackageId(source.getVendorItemPackageId())
                        .setVendorItemId(vendorItemId).setDisplayCategoryCode(item.getDisplayCategoryCode())
                        .setSearchFilters(source.getSearchFilters()))
                .setLogData(source.getLogDataInfo())
                .startForResult(getActivity(), 900);
    }

    @Override
    public void moveToSchemeHandler(String landingUrl) {
        schemeHandler.handleUrl(getContext(), landingUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter re-checks the login state on every resume, which also covers returning
        // from the login screen.
        if (presenter != null) {
            presenter.onLoginStateChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored before the request code is
        // examined.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        if (requestCode == 400) {
            CalendarSelectSource calendarSelectSource = (CalendarSelectSource)
                    data.getSerializableExtra("calendar_select_intent_data");
            presenter.onCalendarSelected(calendarSelectSource);
        } else if (requestCode == 700 || requestCode == 800) {
            TravelDetailUpdateCondition condition = (TravelDetailUpdateCondition) data.getSerializableExtra("UPDATE_CONDITION");
            presenter.onUpdateCondition(condition);
        } else if (requestCode == 500) {
            // The login result carries a bundle under "KEY_PASSING_PARAM", and the item is read
            // from it under "login_params". No bundle means no reservation is attempted.
            Bundle loginBound = data.getBundleExtra("KEY_PASSING_PARAM");
            if (loginBound != null) {
                presenter.reserveItem((TravelIlpRentalCarVendorItemListItem) loginBound.getSerializable("login_params"));
            }
        }
    }
}
