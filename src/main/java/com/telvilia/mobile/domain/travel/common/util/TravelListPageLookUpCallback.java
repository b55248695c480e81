/*
 * Single-method callback that receives the result of a travel list page look-up.
 */
package com.telvilia.mobile.domain.travel.common.util;

import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelLookUpResultVO;

public interface TravelListPageLookUpCallback {
    void onLookedUp(TravelLookUpResultVO searchResult);
}
