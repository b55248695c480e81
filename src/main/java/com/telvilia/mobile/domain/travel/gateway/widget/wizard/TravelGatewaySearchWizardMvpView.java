/*
 * Declares the calls a search-wizard presenter makes on its view: binding and refresh, category
 * and keyword display, cursor and visibility control, date and customer text, dialogs, toasts, and
 * opening the destination search screen. The base view implements all of them, several as no-ops,
 * so one presenter can drive any wizard variant through the same contract.
 */
package com.telvilia.mobile.domain.travel.gateway.widget.wizard;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.telvilia.mobile.domain.travel.common.model.KeywordData;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelRentalCarDisplayCodeVO;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelSearchWizardVO;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelTypeCategoryVO;
import com.telvilia.mobile.domain.travel.gateway.model.TravelGatewaySearchCondition;
import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompleteCategoryItemVO;
import com.telvilia.mobile.domain.travel.input.vo.TravelChannelKeywordCategory;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface TravelGatewaySearchWizardMvpView extends MvpView {

    void hideCustomerLayout();

    /**
     * Lets the presenter ask whether a product type belongs to this view; each implementation
     * decides which types it accepts.
     */
    boolean isMyProductType(TravelProductType productType);

    void onViewBound();

    boolean parseScheme(String schemeUrl);

    void refresh(final TravelSearchWizardVO searchWizardVO, final TravelGatewaySearchCondition initialSearchCondition);

    void refreshTypeCategories(final List<TravelTypeCategoryVO> categories);

    void removeChannelItemIfPossible(final List<TravelTypeCategoryVO> categories);

    void showAdultChildDialog(final CalendarSelectSource calendarSelectSource, @Nullable final AdultChildData adultChildData);

    void showCalendarDialog(final CalendarSelectSource calendarSelectSource, final TravelProductType productType);

    void showCursor();

    /**
     * In the base implementation, a channel category with a category item selects the sub-input
     * screen, and isGatewayInput chooses between the gateway and list variants of that screen.
     */
    void showDestinationSearch(final String linkCode,
                               final String title,
                               final KeywordData keywordData,
                               final String productType,
                               final List<String> productDetailTypes,
                               final TravelChannelKeywordCategory channelKeywordCategory,
                               final String originSearchText,
                               final boolean isFirstStep,
                               final boolean isGatewayInput);

    void showToast(final @StringRes int strId);

    void updateCategoryItem(final TravelAutoCompleteCategoryItemVO categoryItem);

    void updateCustomerCount(String customerCount);

    void updateDisplayCategoryCodes(List<TravelRentalCarDisplayCodeVO> displayCategoryCodes);

    void updateSearchText(final String text);

    void updateSelectButtonName(final String selectButtonName);

    void updateStartEndDate(final CalendarSelectSource calendarSelectSource);

    void updateTypeCategories(final List<TravelTypeCategoryVO> categories);

    /**
     * The base implementation ignores the flag and always shows the unfolded layout.
     */
    void updateViewByFolding(final boolean isFolding);

    void updateVisibilityByProductType(final TravelProductType productType);
}
