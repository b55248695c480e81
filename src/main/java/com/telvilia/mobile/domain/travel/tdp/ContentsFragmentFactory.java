/*
 * Chooses which detail fragment to build for a travel product type, using two separate mappings:
 * one for the item detail page and one for the contents area. Both treat a null type as DEFAULT,
 * and any type not listed falls through to a generic fragment.
 */
package com.telvilia.mobile.domain.travel.tdp;

import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.idp.view.TravelItemDetailPageAccommodationFragment;
import com.telvilia.mobile.domain.travel.tdp.idp.view.TravelItemDetailPageFragment;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailContentsAccommodationFragment;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailContentsBaseFragment;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailContentsFragment;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailDefaultContentsFragment;

public class ContentsFragmentFactory {
    public static TravelDetailContentsBaseFragment createItemDetailPageFragment(TravelProductType productType) {
        // The null check must come before the switch, because switching on a null enum reference
        // throws NullPointerException.
        if (productType == null) {
            productType = TravelProductType.DEFAULT;
        }
        switch (productType) {
            case ACCOMMODATION :
                return TravelItemDetailPageAccommodationFragment.newInstance();
            default :
                return TravelItemDetailPageFragment.newInstance();
        }
    }
    public static TravelDetailContentsBaseFragment createContentsFragment(TravelProductType productType) {
        if (productType == null) {
            productType = TravelProductType.DEFAULT;
        }

        switch (productType) {
            case ACCOMMODATION :
                return TravelDetailContentsAccommodationFragment.newInstance();
            // Tour, ticket and rental car share one contents fragment; every other type, including
            // DEFAULT, gets the default contents fragment.
            case TOUR:
            case TICKET:
            case RENTAL_CAR:
                return TravelDetailContentsFragment.newInstance();
            default :
                return TravelDetailDefaultContentsFragment.newInstance();
        }
    }
}
