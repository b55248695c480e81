/*
 * The contract for the full search wizard view. On top of the inherited date and customer updates,
 * it adds cursor control, destination, calendar and product-type changes, folding and category
 * refresh.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelTypeCategoryVO;
import com.telvilia.mobile.domain.travel.input.vo.TravelChannelKeywordCategory;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;

import java.util.List;

public interface TravelGatewaySearchWizardViewAble extends TravelSearchWizardDateCustomerAble {
    void showCursor();

    void hideCursor();

    void changeDestination(TravelChannelKeywordCategory category);

    void changeCalendarSelectSource(CalendarSelectSource source, TravelProductType productType);

    void updateViewByFolding(boolean isFolded);

    void updateView(List<TravelTypeCategoryVO> categories);

    void productTypeChanged(TravelProductType productType);

    /**
     * Takes the calendar source and the adult/child selection together, unlike the separate
     * inherited date and customer update methods.
     */
    void changeCheckInCheckOutAndAdultChild(CalendarSelectSource source, AdultChildData userSelectedAdultChildCustomer);

    int getInflateResourceId();
}
