/*
 * Reads the wish scheme-param-page A/B test through the manager that the ABTestManagerHolder base
 * provides.
 */
package com.telvilia.mobile.domain.wish.common;

import androidx.annotation.NonNull;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder;

public class WishABTest extends ABTestManagerHolder {

    public static boolean isSchemeParamPageEnabled() {
        return fetchManager().isB(Info.ENABLE_WISH_SCHEME_PARAM_PAGE.value.testId);
    }

    public enum Info {
        ENABLE_WISH_SCHEME_PARAM_PAGE(new ABTestInfo(98545, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY))
        ;

        @NonNull
        public final ABTestInfo value;

        Info(@NonNull ABTestInfo value) {
            this.value = value;
            // Enum names are assigned before this body runs, so description receives the
            // constant's own name.
            this.value.description = toString();
        }
    }
}
