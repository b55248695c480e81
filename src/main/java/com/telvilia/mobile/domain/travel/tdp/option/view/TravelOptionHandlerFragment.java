/*
 * Runs the screen where a user picks options for one travel product, lists the picked options with
 * quantities and prices, and hands off to reservation, purchase, checkout or login. The fragment
 * is a passive MVP view. Clicks and adapter events go unchanged to the presenter, and the
 * presenter calls back the view methods here to switch the status layout, change the
 * selected-options list, redraw prices and toggle the bottom buttons. One
 * TravelOptionHandlerSelectedListAdapter instance is shared with the presenter through
 * setSelectedListAdapter. Both sides read selection count, price sums and login state from it.
 * Dialogs and login report back through onActivityResult, matched by request codes 400 (calendar),
 * 800 (product) and 500 (login).
 */
package com.telvilia.mobile.domain.travel.tdp.option.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.event.channel.Disposer;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.network.CoupangNetwork;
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
import com.telvilia.mobile.domain.travel.TravelDetailUpdateCondition;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEvent;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider;
import com.telvilia.mobile.domain.travel.data.TravelMemberInfoCheckerImpl;
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelOptionHandlerViewBinding;
import com.telvilia.mobile.domain.travel.legacy.base.fragment.TravelBaseFragment;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.option.ProductSelectSource;
import com.telvilia.mobile.domain.travel.tdp.option.SelectOptionSource;
import com.telvilia.mobile.domain.travel.tdp.option.data.TravelOptionHandlerPageIntentData;
import com.telvilia.mobile.domain.travel.tdp.option.interactor.TravelOptionHandlerDataLoadInteractor;
import com.telvilia.mobile.domain.travel.tdp.option.interactor.TravelOptionHandlerPriceDataLoadInteractor;
import com.telvilia.mobile.domain.travel.tdp.option.presenter.TravelOptionHandlerPresenter;
import com.telvilia.mobile.domain.travel.tdp.option.widget.TravelOptionHandlerListView;
import com.telvilia.mobile.domain.travel.tdp.presenter.LoyaltyEventObserver;
import com.telvilia.mobile.domain.travel.tdp.reserve.interactor.TravelReservationInteractorImpl;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailMessageLinkVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelOptionNodeVO;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelClosedSaleAndNoResultsFoundsLayout;
import com.telvilia.mobile.domain.travel.util.TravelDialogFragmentUtil;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.widget.calendar.TravelCalendarOptionHandlerDialogFragment;
import com.telvilia.mobile.domain.travel.widget.optionhandler.TravelOptionHandlerSelectedListAdapter;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.platform.member.init.Member;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

@AndroidEntryPoint
public class TravelOptionHandlerFragment extends Hilt_TravelOptionHandlerFragment<TravelOptionHandlerMvpView, TravelOptionHandlerPresenter> implements TravelOptionHandlerMvpView, TravelBaseFragment {

    /**
     * Created in onCreateView. Every view method reaches its widgets through this binding, so
     * presenter callbacks must come after the view is built.
     */
    private FragmentTravelOptionHandlerViewBinding binding;

    /**
     * Set in setupTitleBar from the builder, which may return null, so each use checks it first.
     */
    private BaseTitleBar titleBar;
    /**
     * Subscription handle for fragment events. It is non-null only between startEventHandling and
     * stopEventHandling.
     */
    private Disposer eventDisposer;
    /**
     * Holds the selected options and the option dropdowns. The fragment reads totals, price
     * difference, login URL and login-required state from it, and the presenter gets the same
     * instance.
     */
    private TravelOptionHandlerSelectedListAdapter selectedListAdapter;

    @Inject
    TravelModelProvider modelProvider;
    @Inject
    TravelFragmentEventManager eventManager;
    /**
     * Raw Provider. startPurchaseWebView casts what it returns to PurchaseRemoteIntentBuilder.
     */
    @Inject
    Provider purchaseIntentBuilderProvider;
    /**
     * Raw Provider. toCheckout casts what it returns to CheckoutRemoteIntentBuilder.
     */
    @Inject
    Provider checkoutIntentBuilderProvider;
    @Inject
    TitleBarBuilder titleBarBuilder;
    @Inject
    ResourceWrapper resourceWrapper;
    @Inject
    DeviceUser deviceUser;
    @Inject
    CoupangNetwork network;
    @Inject
    SchemeHandler schemeHandler;

    /**
     * Product being configured, set by initArguments. It stays null when the arguments carry no
     * page data; updateReservationButtonText handles that case.
     */
    private SelectOptionSource selectOptionSource;

    /**
     * Builds the presenter from selectOptionSource as it stands at call time, so the source must
     * already be read from the arguments for the presenter to receive it. The data, price and
     * reservation interactors share the injected network, user and model provider, and logging
     * goes to an empty logger.
     */
    @Override
    public TravelOptionHandlerPresenter createPresenter() {
        return new TravelOptionHandlerPresenter(
                selectOptionSource,
                resourceWrapper,
                TravelLogger.empty(),
                TravelOptionHandlerDataLoadInteractor.create(network, deviceUser),
                TravelOptionHandlerPriceDataLoadInteractor.create(network, deviceUser),
                TravelReservationInteractorImpl.create(modelProvider),
                new TravelMemberInfoCheckerImpl(deviceUser));
    }

    /**
     * A non-null source is stored under the "SOURCE" key. A null source yields a fragment with no
     * arguments at all.
     */
    public static TravelOptionHandlerFragment newInstance(SelectOptionSource source) {
        if (source != null) {
            Bundle args = new Bundle();
            args.putSerializable("SOURCE", source);
            TravelOptionHandlerFragment fragment = new TravelOptionHandlerFragment();
            fragment.setArguments(args);
            return fragment;
        }

        return new TravelOptionHandlerFragment();
    }

    /**
     * Looks up the page data in the arguments by its class through TravelBundleWrapper. If the
     * arguments or the page data are missing, selectOptionSource keeps its previous value.
     */
    @Override
    protected void initArguments() {
        super.initArguments();

        Bundle args = getArguments();

        if (args != null) {
            TravelOptionHandlerPageIntentData tdpData = TravelBundleWrapper.with(args).getSerializable(TravelOptionHandlerPageIntentData.class);

            if (tdpData != null) {
                selectOptionSource = tdpData.getSelectOptionSource();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The observer is tied to this fragment's lifecycle and routes each loyalty event to
        // presenter.onLoyaltyEvent.
        getLifecycle().addObserver(new LoyaltyEventObserver(this::onLoyaltyEvent));
    }

    @Override
    public View onCreateView(LayoutInflater v, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentTravelOptionHandlerViewBinding.inflate(v, container, false);

        View view = binding.getRoot();

        // Must run after binding is assigned, since every setup step reads views from it.
        setupViews(view);

        // The status bar is also applied inside setupTitleBar. This call runs once the whole
        // layout is set up.
        NewGnbUtils.applyStatusBar(getActivity());

        return view;
    }

    /**
     * Builds the title bar first, then the option list. The list step creates the adapter and
     * hands it to the presenter, which the status-layout and click callbacks later use. Next the
     * status layout goes into LOADING, the button label is set from the product type, and the
     * three bottom buttons are wired.
     */
    private void setupViews(final View view) {

        setupTitleBar(view);

        setupOptionList();

        setupStatusLayout();

        updateReservationButtonText();

        // Left and reservation buttons forward to the presenter. The login button opens the
        // adapter's login URL.
        ClickHookDispatcher.setOnClickListener(binding.leftButton, this::onBottomLeftClick);
        ClickHookDispatcher.setOnClickListener(binding.reservationButton, this::onBottomCenterClick);
        ClickHookDispatcher.setOnClickListener(binding.loginButton, this::onBottomRightClick);
    }

    /**
     * Ticket product types show the purchase label. Every other type, and a null source, shows the
     * reservation label.
     */
    private void updateReservationButtonText() {
        if (selectOptionSource != null && TravelProductType.findType(selectOptionSource.getProductType()).isTicket()) {
            binding.reservationButton.setText(R.string.travel_purchase);
        } else {
            binding.reservationButton.setText(R.string.travel_reservation);
        }
    }

    private void setupStatusLayout() {
        // The screen shows LOADING until the presenter reports a result through one of the data*
        // methods.
        binding.statusLayout.setStatus(TravelClosedSaleAndNoResultsFoundsLayout.Status.LOADING);

        binding.statusLayout.setOnClickEventListener(new TravelClosedSaleAndNoResultsFoundsLayout.OnClickEventListener() {
            @Override
            public void closedSaleLink() {
                // The closed-sale link lets the presenter move the user to another product.
                presenter.onGoOtherProduct();
            }

            // The no-start/end-date case has no action here, as with updateNoStartEndDate.
            @Override
            public void noStartEndDate() {
            }

            @Override
            public void noResultsFounds() {
                // Passes whether any option is already selected, read from the adapter at click
                // time.
                presenter.onChangeDateRequested(selectedListAdapter.hasSelectedOptions());
            }

            @Override
            public void retry() {
                // Asks the presenter to reload after a failed load.
                presenter.retryLoad();
            }
        });
    }

    /**
     * Creates the adapter bound to the list view and relays every adapter event to the presenter
     * with the same arguments. It then attaches the adapter with a vertical LinearLayoutManager
     * and shares the same adapter with the presenter.
     */
    private void setupOptionList() {
        selectedListAdapter = new TravelOptionHandlerSelectedListAdapter(binding.optionListView);
        selectedListAdapter.setOnOptionHandlerAdapterListener(new TravelOptionHandlerSelectedListAdapter.OnOptionHandlerAdapterListener() {
            @Override
            public void onSelectedOptionRemoved(TravelOptionNodeVO optionNode) {
                presenter.onSelectedOptionRemoved(optionNode);
            }

            @Override
            public void onNewOptionAdded(TravelOptionNodeVO optionNode) {
                presenter.onNewOptionAdded(optionNode);
            }

            @Override
            public void onBenefitOptionChanged(int selectedIndex) {
                presenter.onBenefitOptionChanged(selectedIndex);
            }

            @Override
            public void onStockCountChanged(TravelOptionNodeVO optionNode, long stockCount) {
                presenter.onStockCountChanged(optionNode, stockCount);
            }

            @Override
            public void sendQuantityClickLog(boolean increase) {
                presenter.sendQuantityClickLog(increase);
            }
        });
        binding.optionListView.setAdapter(selectedListAdapter);
        binding.optionListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // presenter is dereferenced here, so it must already exist when the view is created.
        presenter.setSelectedListAdapter(selectedListAdapter);
    }

    private void setupTitleBar(final View view) {
        // The builder attaches a white back-and-title bar to the given view and may return null.
        titleBar = titleBarBuilder.build(getContext(), TitleBarStyle.WHITE_GNB_BACK_TITLE, view);
        NewGnbUtils.applyStatusBar(getActivity());
        if (titleBar != null) {
            // Starts with the generic "select product" title. updateTitle later replaces it with
            // the product name.
            titleBar.setTitle(getString(R.string.travel_select_product), null);
            if (null != titleBar.getButtonBack()) {
                ClickHookDispatcher.setOnClickListener(titleBar.getButtonBack(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // true marks a press on the title-bar back button. The system back path in
                        // onBackPressed passes false.
                        presenter.onBackPressed(true);
                    }
                });
            }
        }
    }

    /**
     * These three wrappers adapt the View.OnClickListener signature to the parameterless actions
     * below.
     */
    private void onBottomLeftClick(View view) {
        onLeftAction();
    }

    private void onBottomCenterClick(View view) {
        onCenterAction();
    }

    private void onBottomRightClick(View view) {
        onRightAction();
    }

    private void onLeftAction() {
        presenter.onLeftButtonClicked();
    }

    private void onCenterAction() {
        presenter.onReservationButtonClicked();
    }

    /**
     * Does nothing unless the adapter supplies a non-empty login URL. The presenter's
     * login-requested flag is set before the URL is handed to the scheme handler, so it is already
     * set when the user leaves the screen.
     */
    private void onRightAction() {
        String loginUrl = selectedListAdapter.getLoginUrl();
        if (StringUtil.isNotEmpty(loginUrl)) {
            presenter.setLoginRequested(true);
            schemeHandler.handleUrl(getContext(), loginUrl);
        }
    }

    private void onLoyaltyEvent() {
        presenter.onLoyaltyEvent();
    }

    /**
     * Installs the adapter's item listener. Calendar clicks also pass whether anything is
     * selected, and normal option clicks pass the section index and parent options unchanged.
     */
    @Override
    public void setItemClickListener(final CalendarSelectSource calendarData) {
        selectedListAdapter.setOnItemClickListener(new TravelOptionHandlerListView.OnItemClickListener() {
            @Override
            public void onCalendarOptionClicked(CalendarSelectSource source) {
                presenter.onCalendarOptionClicked(source, selectedListAdapter.hasSelectedOptions());
            }

            @Override
            public void onNormalOptionClicked(int sectionIndex, List<TravelOptionNodeVO> parentsOptionList) {
                presenter.onNormalOptionClicked(sectionIndex, parentsOptionList);
            }
        });
    }

    /**
     * Opens only for parent calendar options; child options return at once. The dialog gets
     * product id, type and log data from selectOptionSource. It reports back through
     * onActivityResult with request code 400 and the "calendar_select_intent_data" extra.
     */
    private void showCalendarOptionDialog(String title, CalendarSelectSource calendarData, boolean isParent, boolean isDepartureDate) {
        if (!isParent) {
            return;
        }

        TravelCalendarOptionHandlerDialogFragment dialogFragment = TravelCalendarOptionHandlerDialogFragment.newInstance(calendarData, selectOptionSource.getProductId(),
                TravelProductType.findType(selectOptionSource.getProductType()), selectOptionSource.getLogDataInfo(), false, title, isDepartureDate);
        dialogFragment.setTargetFragment(this, 400);
        TravelDialogFragmentUtil.showDialogNow(this, dialogFragment);
    }

    /**
     * The four data* methods always keep the bottom area visible and set the matching status.
     * Completed and no-results keep the option list visible, while failed and closed-sale hide it.
     */
    @Override
    public void dataCompleted() {
        WidgetUtil.setVisibleOrGone(binding.optionListView, true);
        WidgetUtil.setVisibleOrGone(binding.bottomLayout, true);
        binding.statusLayout.setStatus(TravelClosedSaleAndNoResultsFoundsLayout.Status.COMPLETED);
    }

    @Override
    public void dataFailed() {
        WidgetUtil.setVisibleOrGone(binding.optionListView, false);
        WidgetUtil.setVisibleOrGone(binding.bottomLayout, true);
        binding.statusLayout.setStatus(TravelClosedSaleAndNoResultsFoundsLayout.Status.FAILED);
    }

    @Override
    public void dataNoResultsFounds(boolean isPrices) {
        WidgetUtil.setVisibleOrGone(binding.optionListView, true);
        WidgetUtil.setVisibleOrGone(binding.bottomLayout, true);
        binding.statusLayout.setStatus(TravelClosedSaleAndNoResultsFoundsLayout.Status.NO_RESULTS_FOUNDS);
    }

    @Override
    public void dataClosedSale() {
        WidgetUtil.setVisibleOrGone(binding.optionListView, false);
        WidgetUtil.setVisibleOrGone(binding.bottomLayout, true);
        binding.statusLayout.setStatus(TravelClosedSaleAndNoResultsFoundsLayout.Status.CLOSED_SALE);
    }

    @Override
    public void updateNoStartEndDate() {
    }

    /**
     * Supplies the message and link text the status layout shows in its closed-sale and no-results
     * states.
     */
    @Override
    public void updateClosedSaleAndNoResultsFounds(TravelDetailMessageLinkVO closedSaleMessage, TravelDetailMessageLinkVO noResultsFoundsMessage) {
        binding.statusLayout.setMessageLinks(closedSaleMessage, noResultsFoundsMessage);
    }

    @Override
    public void showToast(int resId) {
        ToastUtil.showResourceToast(getContext(), resId);
    }

    /**
     * The adapter returns the inserted row position. A negative value means there is no row to
     * scroll to.
     */
    @Override
    public void insertSelectedOption(TravelOptionNodeVO optionNode) {
        int position = selectedListAdapter.insertSelectedOption(optionNode);
        if (position >= 0) {
            binding.optionListView.smoothScrollToPosition(position);
        }
    }

    /**
     * Removal is left entirely to the adapter; no scrolling follows.
     */
    @Override
    public void removeSelectedOption(TravelOptionNodeVO optionNode) {
        selectedListAdapter.removeSelectedOption(optionNode);
    }

    @Override
    public void removeAllSelectedOption() {
        selectedListAdapter.removeAllSelectedOption();
    }

    /**
     * Like insertSelectedOption, this scrolls only when the adapter returns a non-negative row for
     * the updated option.
     */
    @Override
    public void updateSelectedOption(TravelOptionNodeVO optionNode, long stockCount, PriceVO priceData) {
        int position = selectedListAdapter.updateSelectedOption(optionNode, stockCount, priceData);
        if (position >= 0) {
            binding.optionListView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void refreshViewByNoResultsFounds(CalendarSelectSource calendarData, int position) {
        selectedListAdapter.refreshViewByNoResultsFounds(calendarData, position);
    }

    /**
     * When reservation is possible but the adapter needs a login, only the login button shows.
     * Otherwise the reservation and left buttons show and the reservation button is enabled only
     * if an option is also selected. For example, enableReservation true with nothing selected
     * leaves it visible but disabled.
     */
    @Override
    public void updateBottomArea(boolean enableReservation) {
        if (enableReservation && selectedListAdapter.isLoginRequired()) {
            binding.reservationButton.setVisibility(View.GONE);
            binding.leftButton.setVisibility(View.GONE);
            binding.loginButton.setVisibility(View.VISIBLE);
        } else {
            binding.reservationButton.setVisibility(View.VISIBLE);
            binding.leftButton.setVisibility(View.VISIBLE);
            binding.loginButton.setVisibility(View.GONE);

            binding.reservationButton.setEnabled(enableReservation && selectedListAdapter.hasSelectedOptions());
        }
    }

    /**
     * Reports to the calling activity, under "UPDATE_CONDITION" with RESULT_OK, that the product
     * is no longer on sale. It is skipped when the fragment has no activity.
     */
    @Override
    public void sendOnClosedSaleEvent() {
        if (getActivity() == null) {
            return;
        }
        final TravelDetailUpdateCondition condition = new TravelDetailUpdateCondition();
        condition.setOnSale(false);
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("UPDATE_CONDITION", condition));
    }

    /**
     * When a login is required, both price lines are hidden because prices are not shown yet.
     * Otherwise the count, the price-difference sum and the total product price come from the
     * adapter and are drawn by the two render methods.
     */
    @Override
    public void updatePriceArea() {

        long totalCount;
        long priceDiffSum;
        long totalProductPrice;

        if (selectedListAdapter.isLoginRequired()) {
            binding.discountPriceText.setVisibility(View.GONE);
            binding.totalPriceText.setVisibility(View.GONE);
        } else {
            totalCount = selectedListAdapter.getTotalCount();
            priceDiffSum = selectedListAdapter.getPriceDiffSum();
            totalProductPrice = selectedListAdapter.getTotalProductPrice();

            renderDiscountPrice(totalCount, priceDiffSum);

            renderTotalPrice(totalCount, priceDiffSum, totalProductPrice);

        }
    }

    @Override
    public void moveToSchemeHandler(String schemaUrl) {
        // Forwards any URL chosen by the presenter to the scheme handler.
        schemeHandler.handleUrl(getContext(), schemaUrl);
    }

    /**
     * Starts login only for a live, non-finishing activity. The result returns with request code
     * 500, which onActivityResult maps to presenter.onLoginCompleted.
     */
    @Override
    public void startLogin() {
        final Activity activity = getActivity();

        if (activity != null && !activity.isFinishing()) {
            Member.INSTANCE.login(activity, null, Integer.valueOf(500));
        }
    }

    /**
     * The product picker gets the product name and candidate nodes. Its choice comes back with
     * request code 800 under the "SELECTED_OPTION_NODE" extra.
     */
    @Override
    public void showSelectProductDialog(final String productName, final int isDepartureDate, final List<TravelOptionNodeVO> optionNodes) {

        TravelSelectProductFragment dialog = TravelSelectProductFragment.newInstance(ProductSelectSource.create().setProductName(productName).setOptionNodes(optionNodes));
        dialog.setTargetFragment(this, 800);
        TravelDialogFragmentUtil.showDialogNow(this, dialog);
    }

    /**
     * Used for reloads. Unlike dataFailed or dataClosedSale, it keeps the list and bottom area
     * visible while showing LOADING.
     */
    @Override
    public void startLoading() {
        WidgetUtil.setVisibleOrGone(binding.optionListView, true);
        WidgetUtil.setVisibleOrGone(binding.bottomLayout, true);
        binding.statusLayout.setStatus(TravelClosedSaleAndNoResultsFoundsLayout.Status.LOADING);
    }

    @Override
    public void showOptionDropdownList(CalendarSelectSource selectedCalendar, List<TravelOptionNodeVO> parentsOptionList, boolean insert) {
        // The adapter draws the dropdown for the chosen calendar. insert is passed through
        // unchanged.
        selectedListAdapter.showOptionDropdownList(selectedCalendar, parentsOptionList, insert);
    }

    /**
     * Any non-OK result is ignored, including a cancelled login. Calendar (400) and product (800)
     * results also need an Intent with their extra, or they are dropped. Login (500) needs no
     * data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            // Do nothing
        } else if (requestCode == 400) {
            if (data == null) {
                return;
            }

            final CalendarSelectSource calendarSelectData = (CalendarSelectSource) data.getSerializableExtra("calendar_select_intent_data");
            presenter.onCalendarSelected(calendarSelectData);
        } else if (requestCode == 800) {

            if (data == null) {
                return;
            }

            final TravelOptionNodeVO optionNodeVO = (TravelOptionNodeVO) data.getSerializableExtra("SELECTED_OPTION_NODE");
            presenter.onProductSelected(optionNodeVO);
        } else if (requestCode == 500) {
            presenter.onLoginCompleted();
        }
    }

    /**
     * The presenter is told on every resume, including the return from a login opened by URL.
     */
    @Override
    public void onResume() {
        super.onResume();

        presenter.onViewResumed();
    }

    /**
     * This fragment takes no action on fragment events; registering still keeps the subscription
     * lifecycle in place.
     */
    @Override
    protected void onFragmentEvent(TravelFragmentEvent event) {
    }

    @Override
    protected TravelFragmentEventManager getFragmentEventManager() {
        return eventManager;
    }

    /**
     * A new Disposer is created for each start. stopEventHandling disposes it and clears the
     * field, so the receiver stays registered only between the two calls.
     */
    @Override
    public void startEventHandling() {
        eventDisposer = new Disposer();
        eventManager.registerReceiver(eventDisposer, this::onFragmentEvent);
    }

    @Override
    public void stopEventHandling() {
        if (eventDisposer != null) {
            eventDisposer.dispose();
            eventDisposer = null;
        }
    }

    /**
     * The presenter hears of the system back press with false, which separates it from the
     * title-bar button. The return value still comes from the base class.
     */
    @Override
    public boolean onBackPressed() {
        if (presenter != null) {
            presenter.onBackPressed(false);
        }

        return super.onBackPressed();
    }

    /**
     * A null or empty name falls back to the default "select product" title, and nothing happens
     * when no title bar was built.
     */
    @Override
    public void updateTitle(String productName) {
        if (titleBar != null) {
            titleBar.setTitle(!StringUtil.isNotEmpty(productName) ? getString(R.string.travel_select_product) : productName, null);
        }
    }

    @Override
    public void showRequestReservationAlertDialog(String message) {
        // Shows a one-button alert with a fixed title and the presenter's message.
        CommonDialog.showAlertMixed(getContext(), getString(R.string.travel_item_detail_page_request_price_fail_title), message, com.telvilia.mobile.commonui.R.string.str_identify, 0, null);
    }

    /**
     * Hidden when nothing is selected or the difference is not positive. Otherwise it is three
     * spans: label, a bold formatted amount at size 15 with a leading space, and the currency
     * text. For example, count 2 with priceDiffSum 3000 shows the discount label, then 3000
     * formatted, then the currency.
     */
    private void renderDiscountPrice(long totalCount, long priceDiffSum) {
        if (totalCount <= 0) {
            binding.discountPriceText.setVisibility(View.GONE);
        } else if (priceDiffSum > 0) {
            List priceComponent = ListUtil.newArrayList();

            priceComponent.add(TravelSpannedUtil.createAttribute(getString(R.string.travel_discount_price), "#111111", false, 14));
            priceComponent.add(TravelSpannedUtil.createAttribute(" " + NumberUtil.formatDoubleOrZero(priceDiffSum), "#111111", true, 15));
            priceComponent.add(TravelSpannedUtil.createAttribute(getString(R.string.travel_currency_text), "#111111", false, 14));

            binding.discountPriceText.setText(priceComponent);
        } else {
            binding.discountPriceText.setVisibility(View.GONE);
        }
    }

    /**
     * The count segment appears only when totalCount is above 1. For example, 3 gives the total
     * label, "3" with the count text, the product-price label, then the amount and currency. The
     * amount and currency switch to the highlight color when priceDiffSum is positive.
     */
    private void renderTotalPrice(long totalCount, long priceDiffSum, long totalProductPrice) {
        List totalPriceComponent = ListUtil.newArrayList();

        totalPriceComponent.add(TravelSpannedUtil.createAttribute(getString(R.string.travel_total) + " ", "#111111", false, 16));

        if (totalCount > 1) {
            totalPriceComponent.add(TravelSpannedUtil.createAttribute(NumberUtil.formatDoubleOrZero(totalCount) + getString(R.string.travel_count_text) + " ", "#111111", false, 16));
        }

        totalPriceComponent.add(TravelSpannedUtil.createAttribute(getString(R.string.travel_product_price_text) + " ", "#111111", false, 16));
        totalPriceComponent.add(TravelSpannedUtil.createAttribute(NumberUtil.formatDoubleOrZero(totalProductPrice), priceDiffSum > 0 ? "#AE0000" : "#111111", true, 18));
        totalPriceComponent.add(TravelSpannedUtil.createAttribute(getString(R.string.travel_currency_text), priceDiffSum > 0 ? "#AE0000" : "#111111", false, 18));

        binding.totalPriceText.setText(totalPriceComponent);
    }

    /**
     * Thin public entry to showCalendarOptionDialog, so the parent check applies here too.
     */
    @Override
    public void showCalendarOption(String title, CalendarSelectSource selectCalendar, boolean isParent, boolean isDepartureDate) {
        showCalendarOptionDialog(title, selectCalendar, isParent, isDepartureDate);
    }

    /**
     * URLs that SchemeUtil recognizes go to the scheme handler. Any other URL opens the purchase
     * web view with the reservation access type, the "direct" type, a fixed title and CLEAR_TOP.
     */
    @Override
    public void startPurchaseWebView(String url) {
        if (SchemeUtil.isCoupangSchemeUrl(url)) {
            schemeHandler.handleUrl(getContext(), url);
        } else {
            ((PurchaseRemoteIntentBuilder) purchaseIntentBuilderProvider.get())
                    .setAccessType("TRAVEL_DETAIL_RESERVATION").setWebUrl(url)
                    .setType("direct").setAtTitle(getString(com.telvilia.mobile.commonui.R.string.title_text_14))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start(getContext());
        }
    }

    /**
     * Wraps the bundle in an event tied to the current activity and sends it through the shared
     * event manager.
     */
    @Override
    public void sendToEvent(TravelBundleWrapper info) {
        eventManager.send(TravelFragmentEvent.create(getActivity(), info.getBundle()));
    }

    /**
     * An empty order URL does nothing. A landing DTO is attached only for a non-null, non-empty
     * parameter map. The builder is started from the activity rather than the fragment context.
     */
    @Override
    public void toCheckout(String orderUrl, Map<String, String> cartRqDataParams) {
        if (StringUtil.isNotEmpty(orderUrl)) {
            CheckoutRemoteIntentBuilder builder = (CheckoutRemoteIntentBuilder) checkoutIntentBuilderProvider.get();
            builder.setWebUrl(orderUrl)
                    .setAtTitle(getString(com.telvilia.mobile.commonui.R.string.title_text_14))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (cartRqDataParams != null && !cartRqDataParams.isEmpty()) {
                CheckoutLandingDTO checkoutLandingDTO = new CheckoutLandingDTO(orderUrl, cartRqDataParams, null);
                builder.setCheckoutLandingDTO(checkoutLandingDTO);
            }
            builder.start(getActivity());
        }
    }
}
