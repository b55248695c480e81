/*
 * A/B test holder for the brand shop, built on ABTestManagerHolder, whose Info enum ties each
 * constant to an ABTestInfo.
 */
package com.telvilia.mobile.domain.brandshop.common;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder;

public class BrandshopABTest extends ABTestManagerHolder {
    public enum Info {

        ;
        public final ABTestInfo value;

        /**
         * Writes the constant's name into the given ABTestInfo's description, changing that object
         * in place.
         */
        Info(ABTestInfo value) {
            this.value = value;
            this.value.description = this.toString();
        }
    }
}
