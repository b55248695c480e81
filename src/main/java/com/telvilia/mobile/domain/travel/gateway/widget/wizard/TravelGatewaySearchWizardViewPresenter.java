/*
 * Drives a travel search wizard: it copies a server-supplied wizard description into a layout
 * model, pushes that model to the view, and turns taps and dialog results back into model changes.
 * bindSearchWizard must run before any other method, because every other method reads the product
 * type, calendar source, link and category lists it fills in. On search, buildSearchParams
 * flattens the model into a request map, and a scheme-load interactor posts it to the wizard's
 * link; the returned scheme (or its fallback) is handed to the view to open. Almost every user
 * action also sends a click event whose page name and event id depend on whether the search
 * condition is the gateway home.
 */
package com.telvilia.mobile.domain.travel.gateway.widget.wizard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.product.TravelAutoCompleteItemVO;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.review.common.R;
import com.telvilia.mobile.domain.travel.TravelPairType;
import com.telvilia.mobile.domain.travel.TravelSchemeResponse;
import com.telvilia.mobile.domain.travel.abtest.TravelABTest;
import com.telvilia.mobile.domain.travel.common.model.KeywordData;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarTime;
import com.telvilia.mobile.domain.travel.common.model.enums.RentalCarCalendarType;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelDateSearchType;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelRentalCarDisplayCodeVO;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelSearchWizardVO;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelTypeCategoryVO;
import com.telvilia.mobile.domain.travel.gateway.interactor.GatewaySchemeLoadInteractor;
import com.telvilia.mobile.domain.travel.gateway.interactor.GatewaySchemeLoadInteractorImpl;
import com.telvilia.mobile.domain.travel.gateway.model.TravelGatewaySearchCondition;
import com.telvilia.mobile.domain.travel.input.vo.TravelChannelKeywordCategory;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.util.TravelAdultChildTimeOptionUtil;
import com.telvilia.mobile.domain.travel.util.TravelListPageBaseUtil;
import com.telvilia.mobile.domain.travel.util.logger.Area;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.domain.travel.util.logger.Target;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.domain.travel.util.logger.sender.EventSender;
import com.telvilia.mobile.domain.travel.util.logger.sender.LumberjackSender;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelGatewaySearchWizardViewPresenter
        extends MvpBasePresenterModel<TravelGatewaySearchWizardMvpView, GatewaySearchWizardLayoutModel> {

    /**
     * Passed to the scheme-load interactor, which is created anew on each search click.
     */
    @NonNull
    private final DeviceUser deviceUser;
    /**
     * Network object given to the scheme-load interactor together with the device user.
     */
    @NonNull
    private final CoupangNetwork coupangNetwork;
    /**
     * Resolves localized strings: the people-count format and the logging event ids.
     */
    private ResourceWrapper resourceWrapper;
    private TravelLogger travelLogger;

    TravelGatewaySearchWizardViewPresenter(@NonNull final ResourceWrapper resourceWrapper,
                                           @NonNull final TravelLogger travelLogger,
                                           @NonNull final DeviceUser deviceUser,
                                           @NonNull final CoupangNetwork coupangNetwork) {
        this.resourceWrapper = resourceWrapper;
        this.travelLogger = travelLogger;
        this.deviceUser = deviceUser;
        this.coupangNetwork = coupangNetwork;
    }

    /**
     * Binds through the base class first, so the view is already attached when its own onViewBound
     * callback runs.
     */
    @Override
    public void bindView(@NonNull final TravelGatewaySearchWizardMvpView view) {
        super.bindView(view);
        view.onViewBound();
    }

    /**
     * The product type is stored first because both the calendar source built below and the
     * per-type branches read it back from the model. The first type category and, for rental cars,
     * the first display code are pre-selected, so the lookups used by buildSearchParams and
     * resolveLinkCode find a selection before the user picks one.
     */
    public void bindSearchWizard(@NonNull final TravelSearchWizardVO wizard,
                                 @Nullable final TravelGatewaySearchCondition searchCondition) {

        getModel().setProductType(TravelProductType.findType(wizard.getProductType()));
        getModel().setSuggestions(wizard.getProductDetailTypes());
        getModel().setQuery(wizard.getProductTypeName());
        getModel().setDateText(wizard.getPlaceholder());
        getModel().setCustomerText(wizard.getPresetLink());

        if (CollectionUtil.isNotEmpty(wizard.getTravelTypeCategories())) {
            wizard.getTravelTypeCategories().get(0).setSelected(true);
        }

        getModel().setRecommendations(wizard.getTravelTypeCategories());
        getModel().setSearchCondition(searchCondition);
        getModel().setCalendarSource(TravelListPageBaseUtil.createCalendarSelectSource(getModel().getProductType(), wizard.getCurrentValue(), wizard.getDateSearchType()));
        getModel().setLinkVo(wizard.getGatewaySearchLink());

        if (CommonABTest.isKeywordCarryOverEnabled() || CommonABTest.isKeywordCarryOverExtendedEnabled()) {
            getModel().setKeywordData(getModel().getSearchCondition().getKeywordData());
        }

        CalendarSelectSource calendarSelectSource = getModel().getCalendarSource();

        // Tickets and tours search on one day: the range collapses to its start date and the end
        // time is cleared.
        if (getModel().getProductType().isTicketOrTour()) {
            calendarSelectSource.setSingleType(true);
            calendarSelectSource.setEnd(calendarSelectSource.getStart());
            calendarSelectSource.setEndTime(null);

        } else if (getModel().getProductType().isRentalCar()) {
            getModel().setWizardItems(TravelAdultChildTimeOptionUtil.createTimeOptions(wizard.getSearchOptions()));

            calendarSelectSource.setSingleType(true);
            calendarSelectSource.setTimeOption(getModel().getWizardItems());

            // A start or end time that is missing or has an empty value falls back to the first
            // time option's value, so both times are filled whenever options exist.
            if (CollectionUtil.isNotEmpty(getModel().getWizardItems())) {
                if (calendarSelectSource.getStartTime() == null || StringUtil.isEmpty(calendarSelectSource.getStartTime().valueString())) {
                    calendarSelectSource.setStartTime(new CalendarTime(getModel().getWizardItems().get(0).getValue()));
                }

                if (calendarSelectSource.getEndTime() == null || StringUtil.isEmpty(calendarSelectSource.getEndTime().valueString())) {
                    calendarSelectSource.setEndTime(new CalendarTime(getModel().getWizardItems().get(0).getValue()));
                }
            }

            if (CollectionUtil.isNotEmpty(wizard.getDisplayCategoryCodes())) {
                wizard.getDisplayCategoryCodes().get(0).setSelected(true);
            }

            getModel().setPopularKeywords(wizard.getDisplayCategoryCodes());

        } else if (getModel().getProductType().isAccommodation()) {
            // Only accommodation gets adult and child data, which is what later shows the customer
            // row and adds head-count parameters.
            getModel().setAdultChildData(TravelAdultChildTimeOptionUtil.createAdultChildData(wizard.getCurrentValue(), wizard.getSearchOptions()));
        }

        getModel().setEnabled(wizard.isExistTab());
    }

    /**
     * Assumes bindSearchWizard has run, since the link must be set to read its name. The search
     * text shows the keyword when there is one, otherwise the wizard's placeholder.
     */
    public void updateViews() {
        updateCalendarViews();
        getView().updateSearchText(getSearchText());
        getView().updateSelectButtonName(getModel().getLinkVo().getName());
        getView().refreshTypeCategories(getModel().getRecommendations());
        getView().updateTypeCategories(getModel().getRecommendations());
        getView().updateDisplayCategoryCodes(getModel().getPopularKeywords());
    }

    /**
     * With no calendar source nothing is updated, not even the customer row. The customer row
     * shows only when adult and child data exists and says it can be shown; in every other case it
     * is hidden.
     */
    private void updateCalendarViews() {
        CalendarSelectSource source = getModel().getCalendarSource();
        if (source == null) {
            return;
        }

        String customer = getCustomerCountText();
        getView().updateStartEndDate(source);

        if (getModel().getAdultChildData() != null && getModel().getAdultChildData().canShow()) {
            getView().updateCustomerCount(customer);

        } else {
            getView().hideCustomerLayout();
        }
    }

    /**
     * A null result, such as a dismissed dialog, keeps the previous source but still redraws the
     * date and customer views.
     */
    public void onCalendarSelected(@Nullable final CalendarSelectSource selected) {
        if (selected != null) {
            getModel().setCalendarSource(selected);
        }
        updateCalendarViews();
    }

    /**
     * Each argument is applied only when non-null, so a dialog can return just one of the two
     * values.
     */
    public void onAdultChildSelected(@Nullable final CalendarSelectSource selected, @Nullable final AdultChildData adultChildData) {
        if (selected != null) {
            getModel().setCalendarSource(selected);
        }

        if (adultChildData != null) {
            getModel().setAdultChildData(adultChildData);
        }

        updateCalendarViews();
    }

    /**
     * Ignored unless both the category and its item are present. The keyword data keeps the
     * channel the keyword came from, and the view shows the keyword text and its category chip.
     */
    public void onKeywordSelected(final TravelChannelKeywordCategory channelCategory) {
        if (channelCategory != null && channelCategory.getItem() != null) {
            TravelAutoCompleteItemVO keyword = channelCategory.getItem();
            getModel().setKeywordCategory(channelCategory);
            getModel().setKeywordData(KeywordData.from(keyword).setChannel(channelCategory.getChannel()));

            getView().updateSearchText(keyword.getKeyword());
            getView().updateCategoryItem(channelCategory.getCategoryItem());
        }
    }

    private boolean hasKeyword() {
        return getModel().getKeywordData() != null && StringUtil.isNotEmpty(getModel().getKeywordData().getKeyword());
    }

    /**
     * Falls back to the placeholder stored as date text, and to an empty string when that is empty
     * as well.
     */
    private String getSearchText() {
        if (getModel().getKeywordData() != null && !StringUtil.isEmpty(getModel().getKeywordData().getKeyword())) {
            return getModel().getKeywordData().getKeyword();
        }

        return !StringUtil.isEmpty(getModel().getDateText()) ? getModel().getDateText() : "";
    }

    /**
     * Non-empty only for accommodation with a non-zero head count; for example, a total of 3 is
     * passed as "3" into the people-count format string.
     */
    @NonNull
    private String getCustomerCountText() {
        if (getModel().getProductType() == TravelProductType.ACCOMMODATION &&
                getModel().getAdultChildData() != null &&
                getModel().getAdultChildData().getTotalCustomerCount() != 0) {
            return String.format(resourceWrapper.getString(R.string.people_count), String.valueOf(getModel().getAdultChildData().getTotalCustomerCount()));
        }
        return "";
    }

    /**
     * The click is logged either way, carrying the keyword when one is set. When
     * checkAvailableSearch is true and there is no keyword, the view gets the cursor and a prompt
     * message, and no request is made.
     */
    public void onSearchClick(final boolean productChanged, final boolean checkAvailableSearch) {
        if (hasKeyword()) {
            EventSender sender = createFeatureEventSender(Area.WIZARD, Feature.SEARCH_BUTTON);
            sendEvent(sender.setKeyword(getModel().getKeywordData().getKeyword()));

        } else {
            logClick(Area.WIZARD, Feature.SEARCH_BUTTON);
        }

        if (checkAvailableSearch && !hasKeyword()) {
            getView().showCursor();
            getView().showToast(com.telvilia.mobile.domain.travel.R.string.travel_message_search_text);
            return;
        }

        GatewaySchemeLoadInteractorImpl.create(this.deviceUser, this.coupangNetwork).loadData(getModel().getLinkVo().getLink(),
                buildSearchParams(productChanged, checkAvailableSearch), new GatewaySchemeLoadInteractor.Callback() {
            @Override
            public void onDataLoad(@Nullable final TravelSchemeResponse schemeResponse) {
                // A null response goes to the error callback, which takes no action.
                if (schemeResponse == null) {
                    onLoadError();
                    return;
                }

                // The fallback scheme is tried only when the view reports that it could not handle
                // the primary scheme.
                if (!getView().parseScheme(schemeResponse.getScheme())) {
                    getView().parseScheme(schemeResponse.getFallbackScheme());
                }
            }

            @Override
            public void onLoadError() {
                // no-operation
            }
        });
    }

    /**
     * Plain date picking: the shared calendar source is set to the non-rental mode with an empty
     * time list before the dialog opens. The source is changed in place, so the next pick-up or
     * drop-off click sets its own mode and options again.
     */
    public void onDateClick() {
        logClick(Area.WIZARD, Feature.DATE);
        if (getModel().getCalendarSource() != null) {
            getModel().getCalendarSource().setRentalCarCalendarType(RentalCarCalendarType.NONE).setTimeOption(ListUtil.newArrayList());
            getView().showCalendarDialog(getModel().getCalendarSource(), getModel().getProductType());
        }
    }

    /**
     * Opens the calendar in pick-up mode with the rental-car time options built in
     * bindSearchWizard.
     */
    public void onPickUpDateTimeClick() {
        logClick(Area.WIZARD, Feature.PICKUP_DATE_DATE_TIME);
        if (getModel().getCalendarSource() != null) {
            getModel().getCalendarSource().setRentalCarCalendarType(RentalCarCalendarType.PICK_UP).setTimeOption(getModel().getWizardItems());
            getView().showCalendarDialog(getModel().getCalendarSource(), getModel().getProductType());
        }
    }

    /**
     * Same as pick-up, but in drop-off mode so the dialog edits the return date and time.
     */
    public void onDropOffDateTimeClick() {
        logClick(Area.WIZARD, Feature.DROP_OFF_DATE_TIME);
        if (getModel().getCalendarSource() != null) {
            getModel().getCalendarSource().setRentalCarCalendarType(RentalCarCalendarType.DROP_OFF).setTimeOption(getModel().getWizardItems());
            getView().showCalendarDialog(getModel().getCalendarSource(), getModel().getProductType());
        }
    }

    /**
     * The dialog receives the current calendar source along with the head count; it does not open
     * while there is no source.
     */
    public void onPersonClick() {
        logClick(Area.WIZARD, Feature.PERSON);
        if (getModel().getCalendarSource() != null) {
            getView().showAdultChildDialog(getModel().getCalendarSource(), getModel().getAdultChildData());
        }
    }

    /**
     * True only when a search condition exists and marks the gateway home; this choice sets both
     * the page name and the event id of every logged click.
     */
    public boolean isGatewayHome3() {
        return getModel().getSearchCondition() != null && getModel().getSearchCondition().isGatewayHome();
    }

    public boolean isKeywordEmpty() {
        return getModel().getKeywordData() == null || StringUtil.isEmpty(getModel().getKeywordData().getKeyword());
    }

    /**
     * The link code and product detail types passed on follow the current selection: a selected
     * type category's link code wins over the search condition's, and a keyword category item's
     * detail types win over the wizard's.
     */
    public void onKeywordClick() {
        logClick(Area.WIZARD, Feature.KEYWORD);
        getView().showDestinationSearch(
                resolveLinkCode(getModel().getSearchCondition().getLinkCode()),
                "",
                getModel().getKeywordData(),
                getModel().getProductType().name(),
                resolveProductDetailTypes(getModel().getSuggestions()),
                getModel().getKeywordCategory(),
                getModel().getCustomerText(),
                getModel().getSearchCondition().isGatewayHome(),
                getModel().isEnabled());
    }

    /**
     * Removing the category item makes later searches drop the item's query pairs and makes the
     * destination search use the wizard's own product detail types again.
     */
    public void onCategoryChipClose() {
        logClick(Area.WIZARD, Feature.CATEGORY_CHIP_CLOSE);
        if (getModel().getKeywordCategory() != null) {
            getModel().getKeywordCategory().setCategoryItem(null);
        }
    }

    public void clearKeyword() {
        getModel().getKeywordData().setKeyword("");
    }

    /**
     * The tab click is logged only when the view reports the type as its own, but visibility is
     * updated for every type.
     */
    public void onProductTypeChanged(final TravelProductType type) {
        if (getView().isMyProductType(type)) {
            logClick(Area.TAB, Feature.NONE);
        }

        getView().updateVisibilityByProductType(type);
    }

    /**
     * Logs the chosen region code only; the selection stored in the model does not change here.
     */
    public void onRegionSelected(final TravelRentalCarDisplayCodeVO displayCodeVO) {
        if (displayCodeVO == null) {
            return;
        }

        EventSender sender = createFeatureEventSender(Area.WIZARD, Feature.REGION);
        sendEvent(sender.setDisplayCategoryCode(displayCodeVO.getCode()));
    }

    /**
     * Unfolds the wizard view after logging the click.
     */
    public void onRegionClick() {
        logClick(Area.WIZARD, Feature.REGION);

        getView().updateViewByFolding(false);
    }

    public void onSimpleKeywordClick() {
        logClick(Area.WIZARD, Feature.SIMPLE_KEYWORD);

        getView().updateViewByFolding(false);
    }

    /**
     * Nothing happens unless the selected item is in the list. Afterwards only the entry identical
     * to the selected object stays selected, and that selection is what buildSearchParams and
     * resolveLinkCode read.
     */
    public void onTypeCategorySelected(final List<TravelTypeCategoryVO> recommendations, final TravelTypeCategoryVO selected) {
        if (CollectionUtil.isEmpty(recommendations) || selected == null || !recommendations.contains(selected)) {
            return;
        }

        for (TravelTypeCategoryVO categoryVO : recommendations) {
            categoryVO.setSelected(categoryVO == selected);
        }

        if (getModel().getKeywordCategory() != null) {
            getView().removeChannelItemIfPossible(recommendations);
        }

        getView().updateTypeCategories(recommendations);

        EventSender sender = createFeatureEventSender(Area.WIZARD, Feature.SUB_CATEGORY);
        sendEvent(sender.setDestinationType(selected.getDestinationType()));
    }

    /**
     * Returns an empty map when no product type is bound. Dates and head counts are added only
     * when productChanged is true, and the keyword only when checkAvailableSearch is true. Through
     * onSearchClick, a keyword is always present by then. Keys written later overwrite earlier
     * ones, so query pairs from a keyword category item replace type-category pairs with the same
     * key.
     */
    public Map buildSearchParams(final boolean productChanged, final boolean checkAvailableSearch) {
        Map params = new HashMap();

        TravelProductType productType = getModel().getProductType();
        if (productType == null) {
            return params;
        }

        params.put("productType", productType.name());

        if (CollectionUtil.isNotEmpty(getModel().getSuggestions())) {
            params.put("productDetailTypes", getModel().getSuggestions());
        }

        if (checkAvailableSearch && hasKeyword()) {
            params.put("keyword", getModel().getKeywordData().getKeyword());
        }

        if (productChanged) {
            putDateAndCustomerParams(productType, params);
        }

        // For rental cars the flag picks a single source of filters: when it is off only the
        // selected type category's query pairs are added, when it is on only the display category
        // code. Other product types add both.
        if (CollectionUtil.isNotEmpty(getModel().getRecommendations()) && (!productType.isRentalCar() || !TravelABTest.isEnabledByDefault())) {
            TravelTypeCategoryVO selected = getSelectedTypeCategory();

            if (selected != null) {
                CollectionUtil.forEach(selected.getQueries(), pair -> putQueryPair(params, pair));
            }
        }

        if (CollectionUtil.isNotEmpty(getModel().getPopularKeywords()) && (!productType.isRentalCar() || TravelABTest.isEnabledByDefault())) {
            TravelRentalCarDisplayCodeVO displayCodeVO = getSelectedDisplayCode();

            if (displayCodeVO != null) {
                params.put("displayCategoryCode", displayCodeVO.getCode());
            }
        }

        if (getModel().getKeywordCategory() != null && getModel().getKeywordCategory().getCategoryItem() != null) {
            CollectionUtil.forEach(getModel().getKeywordCategory().getCategoryItem().getQueries(), pair -> putItemQueryPair(params, pair));
        }

        return params;
    }

    /**
     * Returns the first selected display code, or null when the list is empty or nothing is
     * selected.
     */
    @Nullable
    private TravelRentalCarDisplayCodeVO getSelectedDisplayCode() {
        if (CollectionUtil.isNotEmpty(getModel().getPopularKeywords())) {
            for (TravelRentalCarDisplayCodeVO vo : getModel().getPopularKeywords()) {
                if (vo.isSelected()) {
                    return vo;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first selected type category; bindSearchWizard and onTypeCategorySelected keep
     * exactly one selected when the list is non-empty.
     */
    @Nullable
    private TravelTypeCategoryVO getSelectedTypeCategory() {
        if (CollectionUtil.isNotEmpty(getModel().getRecommendations())) {
            for (TravelTypeCategoryVO category : getModel().getRecommendations()) {
                if (category.isSelected()) {
                    return category;
                }
            }
        }

        return null;
    }

    /**
     * Tickets, and any source whose search type is already ALL, send only the ALL search type.
     * Other types send start and end date strings, and rental cars add start and end times as
     * well. Accommodation head counts are added even without a calendar source.
     */
    private void putDateAndCustomerParams(@NonNull final TravelProductType type, @NonNull final Map params) {
        CalendarSelectSource calendarSource = getModel().getCalendarSource();
        if (calendarSource != null) {
            if (type.isTicket() || calendarSource.getDateSearchType() == TravelDateSearchType.ALL) {
                params.put("dateSearchType", TravelDateSearchType.ALL);

            } else {
                params.put("dateSearchType", calendarSource.getDateSearchType());
                params.put("checkInDate", calendarSource.getStart().valueString());
                params.put("checkOutDate", calendarSource.getEnd().valueString());

                if (type.isRentalCar()) {
                    params.put("checkInTime", calendarSource.getStartTime().valueString());
                    params.put("checkOutTime", calendarSource.getEndTime().valueString());
                }
            }
        }

        if (type.isAccommodation() && getModel().getAdultChildData() != null) {
            String adultValue = getModel().getAdultChildData().getAdultValue();
            List<String> childAges = getModel().getAdultChildData().getChildAges();

            params.put("numberOfAdults", adultValue);
            params.put("childrenAges", childAges);
        }
    }

    /**
     * Copies one query pair into the request map, replacing any earlier value under the same key.
     */
    private static void putQueryPair(@NonNull final Map params, @NonNull final TravelPairType pair) {
        params.put(pair.getKey(), pair.getValue());
    }

    /**
     * Copies one pair from a keyword category item; the caller runs these after the type-category
     * pairs, so these values are the ones kept.
     */
    private static void putItemQueryPair(@NonNull final Map params, @NonNull final TravelPairType pair) {
        params.put(pair.getKey(), pair.getValue());
    }

    /**
     * Skips logging when either the area or the feature is null.
     */
    private void logClick(@Nullable final Area area, @Nullable final Feature feature) {
        if (area == null || feature == null) {
            return;
        }

        EventSender sender = createFeatureEventSender(area, feature);
        sendEvent(sender);
    }

    /**
     * Every event goes to the search-wizard click schema, tagged with the home or category page
     * name.
     */
    private void sendEvent(@Nullable final EventSender sender) {
        if (sender == null) {
            return;
        }

        sender.finishLumberjack()
                .setPageName(getPageNameType())
                .send(SchemaModelTarget.TGP_SEARCH_WIZARD_CLICK_ELEMENT);
    }

    /**
     * The target's event id is itself resolved as a string resource, chosen by the same
     * home-versus-category test as the page name.
     */
    @NonNull
    private String getTargetEventId() {
        return resourceWrapper.getString(isGatewayHome3() ? Target.TRAVEL_HOME_GATEWAY.getEventId() : Target.TRAVEL_CATEGORY_GATEWAY.getEventId());
    }

    @NonNull
    private LumberjackSender.PageNameType getPageNameType() {
        return isGatewayHome3() ? LumberjackSender.PageNameType.GW_HOME : LumberjackSender.PageNameType.GW_CATEGORY;
    }

    /**
     * Feature.NONE is logged with no feature value, as tab clicks are.
     */
    @NonNull
    private EventSender createFeatureEventSender(@NonNull final Area area, @Nullable final Feature feature) {
        return buildEventSender(area, feature != null && feature != Feature.NONE ? feature.getValue() : null);
    }

    /**
     * Reads the product type name, so it depends on bindSearchWizard having set a product type.
     */
    @NonNull
    private EventSender buildEventSender(@NonNull final Area area, @Nullable final String feature) {
        return travelLogger.createEventSender(getTargetEventId())
                .setArea(area)
                .setFeature(feature)
                .setProductType(getModel().getProductType().name());
    }

    /**
     * Any exception while reading the keyword category is logged and answered with the original
     * list, so opening the destination search never fails on it.
     */
    private List resolveProductDetailTypes(@Nullable final List originProductDetailTypes) {
        try {
            if (getModel().getKeywordCategory() == null || getModel().getKeywordCategory().getCategoryItem() == null) {
                return originProductDetailTypes;

            } else {
                return getModel().getKeywordCategory().getCategoryItem().getProductDetailTypes();
            }
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);

            return originProductDetailTypes;
        }
    }

    /**
     * A selected type category's non-empty link code takes priority; otherwise the given code,
     * which may be null, is returned unchanged.
     */
    @Nullable
    private String resolveLinkCode(@Nullable final String originLinkCode) {
        TravelTypeCategoryVO selectedTypeCategory = getSelectedTypeCategory();
        return selectedTypeCategory != null && StringUtil.isNotEmpty(selectedTypeCategory.getLinkCode()) ? selectedTypeCategory.getLinkCode() : originLinkCode;
    }

    /**
     * Builds the empty layout model that bindSearchWizard fills in.
     */
    @Override
    protected GatewaySearchWizardLayoutModel createModel() {
        return GatewaySearchWizardLayoutModel.create();
    }
}
