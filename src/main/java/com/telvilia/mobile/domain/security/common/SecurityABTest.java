/*
 * Exposes on/off checks for the security feature tests: each static method asks the shared test
 * manager whether the test id held by its Info constant resolves to variant B.
 */
package com.telvilia.mobile.domain.security.common;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.abtest.ABTestManagerHolder;

public class SecurityABTest extends ABTestManagerHolder {

    public static boolean isSecureBrowsingEnabled() {
        return ABTestManagerHolder.getManager().isVariantB(Info.SECURE_BROWSING.abTestInfo.testId);
    }

    public static boolean isDalsaLioProfileEnabled() {
        return ABTestManagerHolder.getManager().isVariantB(Info.DALSALIO_PROFILE.abTestInfo.testId);
    }

    public enum Info {
        DALSALIO_PROFILE(new ABTestInfo(3546, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        SECURE_BROWSING(new ABTestInfo(12756, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.ON_QUERY)); // 보안 브라우징 적용 유무

        @NonNull
        public final ABTestInfo abTestInfo;

        /**
         * Stamps the constant's name, such as SECURE_BROWSING, into the passed ABTestInfo as its
         * key, so each info object is changed once when the enum loads.
         */
        Info(@NonNull final ABTestInfo abTestInfo) {
            this.abTestInfo = abTestInfo;
            abTestInfo.key = this.toString();
        }
    }
}
