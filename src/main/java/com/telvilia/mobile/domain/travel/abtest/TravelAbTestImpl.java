/*
 * Implements TravelAbTest by forwarding the dynamic filter and discount checks to the static
 * TravelABTest lookups, while the rental car migration check answers false without any lookup.
 */
package com.telvilia.mobile.domain.travel.abtest;

import com.telvilia.mobile.domain.travel.common.TravelABTest;

public class TravelAbTestImpl implements TravelAbTest {
	@Override
	public boolean isDynamicFilterEnabled() {
		return TravelABTest.isDynamicFilterEnabled();
	}

	public boolean isDynamicDiscountEnabled() {
		return TravelABTest.isDynamicDiscountEnabled();
	}

	public boolean isRentalCarMigrationEnabled() {
		return false;
	}
}
