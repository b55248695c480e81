/*
 * Declares the seller A/B experiments and gives static access to one of them:
 * isSellerStoreNewUiEnabled asks the manager from getManager() whether the seller-store UI
 * experiment is on, and logSellerStoreNewUi records an exposure, both keyed by that experiment's
 * id.
 */
package com.telvilia.mobile.domain.seller.common;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.abtest.ABTestManagerHolder;

public class SellerABTest extends ABTestManagerHolder {

    public enum Info {
        FASHION_COLLECTION(new ABTestInfo(4629, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.MANUAL)),
        SELLER_STORE_NEW_UI(new ABTestInfo(5535, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.MANUAL)),
        ;

        public final ABTestInfo abTestInfo;

        Info(ABTestInfo abTestInfo) {
            this.abTestInfo = abTestInfo;
            // Each constant writes its own name onto its ABTestInfo, so renaming a constant
            // changes the reported test name.
            abTestInfo.testName = toString();
        }
    }

    public static boolean isSellerStoreNewUiEnabled() {
        return getManager().isEnabled(Info.SELLER_STORE_NEW_UI.abTestInfo.id);
    }

    public static void logSellerStoreNewUi() {
        getManager().logExposure(Info.SELLER_STORE_NEW_UI.abTestInfo.id);
    }
}
