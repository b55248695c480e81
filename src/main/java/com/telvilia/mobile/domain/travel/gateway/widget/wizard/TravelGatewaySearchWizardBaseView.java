/*
 * Provides the shared base for travel search-wizard widgets: a LinearLayout that inflates a
 * subclass-supplied layout in every constructor, looks up its child input, radio, button and
 * optional date/customer views, and pairs with a presenter built from application-level Hilt entry
 * points. The presenter drives the view through the MvpView callbacks. Incoming events, such as
 * destination or calendar changes, are filtered by isMyProductType before they reach the
 * presenter. Destination search opens one of four remote input screens for a result, chosen by
 * whether a channel category item is present and whether the input comes from the gateway.
 * Subclasses must override getInflateResourceId and isMyProductType, because both throw here.
 */
package com.telvilia.mobile.domain.travel.gateway.widget.wizard;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.KeywordData;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelRentalCarDisplayCodeVO;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelSearchWizardVO;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelTypeCategoryVO;
import com.telvilia.mobile.domain.travel.gateway.model.TravelGatewaySearchCondition;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardDateCustomerView;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardRadioScopeView;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardSearchInputView;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardSelectButtonView;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardTopSearchInputView;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardViewAble;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelSearchWizardSearchInputAble;
import com.telvilia.mobile.domain.travel.input.TravelSearchInputReason;
import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompleteCategoryItemVO;
import com.telvilia.mobile.domain.travel.input.vo.TravelChannelKeywordCategory;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelGatewaySearchInputRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelGatewaySearchSubInputRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelListSearchInputRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelListSearchSubInputRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import java.util.List;

/**
 * Plays three roles at once: the MVP view that the presenter calls, and two widget interfaces
 * through which the surrounding screen forwards calendar, destination and product-type events.
 */
public abstract class TravelGatewaySearchWizardBaseView extends MvpLinearLayout<TravelGatewaySearchWizardMvpView, TravelGatewaySearchWizardViewPresenter>
        implements TravelGatewaySearchWizardMvpView, TravelSearchWizardSearchInputAble, TravelGatewaySearchWizardViewAble {

    /**
     * These child views are found by id in initView, and findViewById leaves any of them null when
     * the inflated layout lacks that id. Methods such as hideCursor, updateSearchText and
     * refreshTypeCategories call them directly, so subclass layouts are expected to contain these
     * ids.
     */
    TravelGatewaySearchWizardTopSearchInputView topSearchInputView;
    ViewGroup unfoldedSearchInputLayout;
    TravelGatewaySearchWizardRadioScopeView radioScopeView;
    TravelGatewaySearchWizardSelectButtonView selectButtonView;
    TravelGatewaySearchWizardSearchInputView searchInputView;
    /**
     * Set only when the date_customer_layout view exists and is of exactly this widget type. Every
     * method that forwards to it checks for null, so layouts without it simply skip date and
     * customer updates.
     */
    @Nullable
    private TravelGatewaySearchWizardDateCustomerView dateCustomerView;

    /**
     * Each constructor runs initView right after super, so the layout is inflated during
     * construction, before any subclass field initializers run.
     */
    public TravelGatewaySearchWizardBaseView(Context context) {
        super(context);
        initView();
    }

    public TravelGatewaySearchWizardBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TravelGatewaySearchWizardBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Calendar changes tagged with a product type this view does not accept return here without
     * reaching the presenter.
     */
    @Override
    public void changeCalendarSelectSource(final CalendarSelectSource calendarSelectSource, final TravelProductType productType) {
        if (!isMyProductType(productType)) {
            return;
        }

        presenter.onCalendarSelected(calendarSelectSource);
    }

    @Override
    public void changeCheckInCheckOutAndAdultChild(final CalendarSelectSource calendarSelectSource, @Nullable final AdultChildData adultChildData){
        // Nothing to do
    }

    /**
     * Returns early on a null category, a category without an item, or an item whose product-type
     * string maps to a type this view does not accept. Only after all three checks pass does the
     * presenter receive the keyword.
     */
    @Override
    public void changeDestination(final TravelChannelKeywordCategory channelKeywordCategory) {
        if (channelKeywordCategory == null || channelKeywordCategory.getItem() == null
                || !isMyProductType(TravelProductType.findType(channelKeywordCategory.getItem().getProductType()))) {
            return;
        }
        presenter.onKeywordSelected(channelKeywordCategory);
    }

    /**
     * Resolves the resource wrapper, device user and network from application-scoped Hilt entry
     * points instead of field injection, and gives the presenter an empty logger.
     */
    @Override
    public TravelGatewaySearchWizardViewPresenter createPresenter() {
        final ResourceWrapper resourceWrapper = EntryPointAccessors.fromApplication(getContext(), CommonUiModuleEntryPoint.class).getResourceWrapper();
        final DeviceUser deviceUser = EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class).getDeviceUser();
        final CoupangNetwork coupangNetwork = EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class).getNetwork();

        return new TravelGatewaySearchWizardViewPresenter(resourceWrapper, TravelLogger.empty(), deviceUser, coupangNetwork);
    }

    /**
     * Must be overridden: initView calls it from every constructor, so leaving this default makes
     * construction throw.
     */
    @Override
    public int getInflateResourceId() {
        throw new RuntimeException("Unexpected call");
    }

    @Override
    public void hideCursor() {
        searchInputView.hideCursor();
        topSearchInputView.hideCursor();
    }

    public void hideCustomerLayout() {
        if (dateCustomerView != null) {
            dateCustomerView.hideCustomerLayout();
        }
    }

    public void updateSearchCondition(final TravelSearchWizardVO searchWizardVO, final TravelGatewaySearchCondition initialSearchCondition) {
        presenter.bindSearchWizard(searchWizardVO, initialSearchCondition);
    }

    /**
     * Inflates the subclass layout into this view, then caches the child views by id. The clear
     * listener is wired only when the search input is present.
     */
    public void initView() {
        inflate(getContext(), getInflateResourceId(), this);
        // The date/customer layout is optional and may be of another view type
        try {
            final View view = findViewById(R.id.date_customer_layout);
            if (view instanceof TravelGatewaySearchWizardDateCustomerView) {
                dateCustomerView = (TravelGatewaySearchWizardDateCustomerView) view;
            } else {
                dateCustomerView = null;
            }
        } catch (Exception e) {
            // Any failure during the lookup is logged and treated as an absent date/customer view,
            // so construction does not fail.
            dateCustomerView = null;
            new InternalLogImpl().log(getClass(), e);
        }
        topSearchInputView = findViewById(R.id.top_search_input_layout);
        unfoldedSearchInputLayout = findViewById(R.id.search_input_unfolded_layout);
        searchInputView = findViewById(R.id.search_input_layout);
        radioScopeView = findViewById(R.id.radio_layout);
        selectButtonView = findViewById(R.id.select_button_layout);

        if (searchInputView != null) {
            searchInputView.setClearClickListener(this::onSearchInputClick);
        }
    }

    /**
     * Must be overridden by each subclass. It gates changeCalendarSelectSource, changeDestination
     * and updateVisibilityByProductType, and this default throws.
     */
    public boolean isMyProductType(final TravelProductType productType) {
        throw new RuntimeException("Unexpected call");
    }

    /**
     * The presenter can be null at bind time; in that case the view refresh is skipped.
     */
    @Override
    public void onViewBound() {
        if (presenter != null) {
            presenter.updateViews();
        }
    }

    /**
     * Hands the URL to the application scheme handler and returns whatever that handler reports.
     */
    @Override
    public boolean parseScheme(final String url) {
        return EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class).getSchemeHandler().handleUrl(getContext(), url);
    }

    @Override
    public void productTypeChanged(final TravelProductType productType) {
        presenter.onProductTypeChanged(productType);
    }

    /**
     * Only the backgrounds change here. Both search layouts get one drawable when the presenter
     * reports gateway home 3 and a different one otherwise. The wizard data and search condition
     * arguments are not read.
     */
    @Override
    public void refresh(final TravelSearchWizardVO searchWizardVO, final TravelGatewaySearchCondition initialSearchCondition) {
        if (presenter.isGatewayHome3()) {
            topSearchInputView.setBackgroundResource(R.drawable.travel_shape_green_bottom_01b599);
            unfoldedSearchInputLayout.setBackgroundResource(R.drawable.travel_shape_green_bottom_01b599);
        } else {
            topSearchInputView.setBackgroundResource(R.drawable.travel_shape_green_01b599);
            unfoldedSearchInputLayout.setBackgroundResource(R.drawable.travel_shape_green_01b599);
        }
    }

    /**
     * The selection callback passes the full category list along with the chosen item, so the
     * presenter sees the same list the radio view was built from.
     */
    @Override
    public void refreshTypeCategories(final List<TravelTypeCategoryVO> categories) {
        radioScopeView.updateCategories(categories, (view, typeCategoryVO) ->
                presenter.onTypeCategorySelected(categories, typeCategoryVO));
    }

    /**
     * Clears the presenter's category item whatever list is passed in.
     */
    @Override
    public void removeChannelItemIfPossible(final List<TravelTypeCategoryVO> categories) {
        presenter.clearCategoryItem();
    }

    /**
     * Shows the cursor only when no keyword has been entered. With a null presenter the keyword
     * check is skipped and the cursor is shown.
     */
    public void showCursor() {
        if (presenter != null && !presenter.isKeywordEmpty()) {
            return;
        }
        searchInputView.showCursor();
        topSearchInputView.showCursor();
    }

    /**
     * Does nothing without a presenter. A channel category that carries a category item opens the
     * sub-input screen. Otherwise the main input screen opens, carrying the original search text
     * and the first-step flag.
     */
    @Override
    public void showDestinationSearch(final String linkCode,
                                      final String title,
                                      final KeywordData keywordData,
                                      final String productType,
                                      final List<String> productDetailTypes,
                                      final TravelChannelKeywordCategory channelKeywordCategory,
                                      final String originSearchText,
                                      final boolean firstStep,
                                      final boolean gatewayInput) {
        if (presenter != null) {
            if (channelKeywordCategory != null && channelKeywordCategory.getCategoryItem() != null) {
                startSubSearchInputForResult(linkCode, title, keywordData,
                        productType, productDetailTypes, channelKeywordCategory, gatewayInput);
            } else {
                startSearchInputForResult(linkCode, title, keywordData, productType, productDetailTypes,
                        originSearchText, firstStep, gatewayInput);
            }
        }
    }

    public void showToast(@StringRes final int strId) {
        Toast.makeText(getContext(), strId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The close listener checks for the presenter when the chip is clicked, not when the chip is
     * set.
     */
    @Override
    public void updateCategoryItem(final TravelAutoCompleteCategoryItemVO categoryItem) {
        updateCategoryItem(categoryItem, view -> {
            if (presenter != null) {
                presenter.onCategoryChipClose();
            }
        });
    }

    /**
     * This and the date/customer update methods below are dropped when the layout has no
     * date/customer view.
     */
    @Override
    public void updateCustomerCount(String count) {
        if (dateCustomerView != null) {
            dateCustomerView.updateCustomerCount(count);
        }
    }

    @Override
    public void updateCustomerCountDescription(String description) {
        if (dateCustomerView != null) {
            dateCustomerView.updateCustomerCountDescription(description);
        }
    }

    @Override
    public void updateDateCustomerDescription(String dateDescription, String customerDescription){
        if (dateCustomerView != null) {
            dateCustomerView.updateDateCustomerDescription(dateDescription, customerDescription);
        }
    }

    @Override
    public void updateDateDescriptions(final String description) {
        // Nothing to do
    }

    @Override
    public void updateDateTimeText(String dateDescription, String customerDescription){
        if (dateCustomerView != null) {
            dateCustomerView.updateDateTimeText(dateDescription, customerDescription);
        }

    }

    /**
     * A null text leaves both inputs unchanged. Otherwise the same text is written to both the
     * main and the top search inputs so that they match.
     */
    public void updateSearchText(final String text) {
        if (text == null) {
            return;
        }

        searchInputView.updateSearchText(text);
        topSearchInputView.updateSearchText(text);
    }

    public void updateSelectButtonName(final String selectButtonName) {
        selectButtonView.setButtonText(selectButtonName);
    }

    /**
     * The calendar source is not read; this method just forwards two empty strings to
     * updateDateTimeText.
     */
    @Override
    public void updateStartEndDate(final CalendarSelectSource calendarSelectSource) {
        updateDateTimeText("", "");
    }

    /**
     * Updates the radio selection first, then calls updateView. That is a no-op here, and
     * subclasses can override it to react to the new categories.
     */
    @Override
    public void updateTypeCategories(final List<TravelTypeCategoryVO> categories) {
        radioScopeView.updateSelection(categories);
        updateView(categories);
    }

    @Override
    public void updateView(final List<TravelTypeCategoryVO> categories) {
        // Nothing to do
    }

    /**
     * The flag is not read: the top search input is always hidden and the unfolded layout is
     * always shown.
     */
    @Override
    public void updateViewByFolding(final boolean isFolding) {
        WidgetUtil.setVisibleOrGone(topSearchInputView, false);
        WidgetUtil.setVisibleOrGone(unfoldedSearchInputLayout, true);
    }

    /**
     * Hides the whole widget for product types it does not handle, then restores the unfolded
     * layout.
     */
    @Override
    public void updateVisibilityByProductType(final TravelProductType productType) {
        WidgetUtil.setVisibleOrGone(this, isMyProductType(productType));
        updateViewByFolding(false);
    }

    /**
     * The search input owns the category chip and its close listener, so this only delegates to
     * it.
     */
    @Override
    public void updateCategoryItem(final TravelAutoCompleteCategoryItemVO categoryItem,
                                   final View.OnClickListener listener) {
        searchInputView.updateCategoryItem(categoryItem, listener);
    }

    @Override
    public void updateDisplayCategoryCodes(List<TravelRentalCarDisplayCodeVO> displayCategoryCodes){
        // Nothing to do
    }

    @Override
    public void showCalendarDialog(final CalendarSelectSource calendarSelectSource, final TravelProductType productType){
        // Nothing to do
    }

    @Override
    public void showAdultChildDialog(final CalendarSelectSource calendarSelectSource, final AdultChildData adultChildData){
        // Nothing to do
    }

    /**
     * Both branches build the same search condition with the GATEWAY_WITH_PRESET reason. They
     * start for result with request code 100 on the activity found from the context. Only the
     * gateway builder receives the gateway-input flag.
     */
    private void startSearchInputForResult(String linkCode, String title, KeywordData keywordData, String productType, List<String> productDetailTypes, String originSearchText, boolean firstStep, boolean gatewayInput) {
        if (gatewayInput) {
            TravelGatewaySearchInputRemoteIntentBuilder.newBuilder()
                    .searchCondition(TravelSearchCondition.create()
                            .setTitle(title)
                            .setLinkCode(linkCode)
                            .setKeywordData(keywordData)
                            .setProductType(productType)
                            .setProductDetailTypes(productDetailTypes))
                    .reason(TravelSearchInputReason.GATEWAY_WITH_PRESET)
                    .searchText(originSearchText)
                    .isFirstStep(firstStep)
                    .isGatewayInput(gatewayInput)
                    .build()
                    .startForResult((Activity) FragmentComponentManager.findActivity(getContext()), 100);
        } else {
            TravelListSearchInputRemoteIntentBuilder.createBuilder()
                    .searchCondition(TravelSearchCondition.create()
                            .setTitle(title)
                            .setLinkCode(linkCode)
                            .setKeywordData(keywordData)
                            .setProductType(productType)
                            .setProductDetailTypes(productDetailTypes))
                    .reason(TravelSearchInputReason.GATEWAY_WITH_PRESET)
                    .searchText(originSearchText)
                    .isFirstStep(firstStep)
                    .build()
                    .startForResult((Activity) FragmentComponentManager.findActivity(getContext()), 100);
        }
    }

    /**
     * Works like the main input launch, with three differences: it uses GATEWAY_WITHOUT_PRESET,
     * passes the channel's category item instead of search text, and uses request code 200, which
     * keeps its result separate from the main input's 100. Callers guarantee that
     * channelKeywordCategory is non-null here.
     */
    private void startSubSearchInputForResult(String linkCode, String title, KeywordData keywordData, String productType, List<String> productDetailTypes, TravelChannelKeywordCategory channelKeywordCategory, boolean gatewayInput) {
        if (gatewayInput) {
            TravelGatewaySearchSubInputRemoteIntentBuilder.newBuilder()
                    .searchCondition(TravelSearchCondition.create()
                            .setTitle(title)
                            .setLinkCode(linkCode)
                            .setKeywordData(keywordData)
                            .setProductType(productType)
                            .setProductDetailTypes(productDetailTypes))
                    .reason(TravelSearchInputReason.GATEWAY_WITHOUT_PRESET)
                    .categoryItem(channelKeywordCategory.getCategoryItem())
                    .isGatewayInput(gatewayInput)
                    .build()
                    .startForResult((Activity) FragmentComponentManager.findActivity(getContext()), 200);
        } else {
            TravelListSearchSubInputRemoteIntentBuilder.createBuilder()
                    .searchCondition(TravelSearchCondition.create()
                            .setTitle(title)
                            .setLinkCode(linkCode)
                            .setKeywordData(keywordData)
                            .setProductType(productType)
                            .setProductDetailTypes(productDetailTypes))
                    .reason(TravelSearchInputReason.GATEWAY_WITHOUT_PRESET)
                    .categoryItem(channelKeywordCategory.getCategoryItem())
                    .build()
                    .startForResult((Activity) FragmentComponentManager.findActivity(getContext()), 200);
        }
    }

    /**
     * Bound as the search input's clear listener. Without a presenter the click is ignored and the
     * input is not reset.
     */
    private void onSearchInputClick(View view) {
        if (presenter != null) {
            searchInputView.reset();
            presenter.clearKeyword();
        }
    }
}
