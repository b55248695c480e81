/*
 * Declares the travel A/B tests and answers whether each one is enabled. Every Info constant wraps
 * an ABTestInfo with application lifecycle and manual logging. The static checks pass that info's
 * testId to the manager inherited from ABTestManagerHolder, so getManager() must return a manager
 * before any check is called.
 */
package com.telvilia.mobile.domain.travel.common;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.abtest.ABTestManagerHolder;

public class TravelABTest extends ABTestManagerHolder {
    public enum Info {
        TRAVEL_DYNAMIC_DISCOUNT 	(new ABTestInfo(4027, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL)),
        TLP_DYNAMIC_FILTER 			(new ABTestInfo(4039, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL)),
        TRAVEL_RENTAL_CAR_MIGRATION (new ABTestInfo(4976, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL)),
        ;

        public final ABTestInfo abTestInfo;

        Info(ABTestInfo abTestInfo) {
            this.abTestInfo = abTestInfo;
            // Writes the constant's name into the passed ABTestInfo, e.g. "TLP_DYNAMIC_FILTER".
            // Info does not override toString, so renaming a constant changes the key.
            abTestInfo.key = toString();
        }
    }

    public static boolean isDynamicDiscountEnabled() {
        return getManager().isEnabled(Info.TRAVEL_DYNAMIC_DISCOUNT.abTestInfo.testId);
    }

	public static boolean isRentalCarMigrationEnabled() {
		return getManager().isEnabled(Info.TRAVEL_RENTAL_CAR_MIGRATION.abTestInfo.testId);
	}

	public static boolean isDynamicFilterEnabled() {
		return getManager().isEnabled(Info.TLP_DYNAMIC_FILTER.abTestInfo.testId);
	}
}
