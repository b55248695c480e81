/*
 * Holds a single shared public float constant, OOS_OPAQUE_RATIO, set to 0.4.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup;

public final class PricingUnitHorizontalLargeKt {

	/**
	 * A fraction between 0 and 1; 0.4 keeps 40 percent opacity.
	 */
	public static final float OOS_OPAQUE_RATIO = 0.4f;
}
