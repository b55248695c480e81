/*
 * Exposes one A/B test flag: isFeatureTraceEnabled asks the shared manager from
 * ABTestManagerHolder whether the test with the id held by the single Info constant is enabled.
 */
package com.telvilia.mobile.domain.rocketpay.common;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.abtest.ABTestManagerHolder;

public class RocketpayABTest extends ABTestManagerHolder {

    public static boolean isFeatureTraceEnabled() {
        return ABTestManagerHolder.getManager().isEnabled(Info.ROCKET_PAY_APP_FEATURE_TRACE.abTestInfo.id);
    }

    public enum Info {
        ROCKET_PAY_APP_FEATURE_TRACE(new ABTestInfo(4975, ABTestInfo.LifeCycle.NON_APPLICATION,
                ABTestInfo.LogType.ON_QUERY));

        public final ABTestInfo abTestInfo;

        Info(final ABTestInfo abTestInfo) {
            this.abTestInfo = abTestInfo;
            // Stamps the constant's ABTestInfo with the enum constant name, so its name becomes
            // ROCKET_PAY_APP_FEATURE_TRACE.
            this.abTestInfo.name = this.toString();
        }
    }
}
