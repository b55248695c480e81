/*
 * The contract for an area view that displays one entry chosen from a list of rental-car display
 * codes.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import com.telvilia.mobile.domain.travel.dto.gateway.TravelRentalCarDisplayCodeVO;

import java.util.List;

public interface TravelSearchWizardAreaAble {
    void updateDisplayCategoryCodes(List<TravelRentalCarDisplayCodeVO> carCodes);

}
