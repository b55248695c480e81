/*
 * Holds one shared RdsCustomExtensionServiceProvider, built once when the class is initialized, in
 * which SdpCommonActionHandler.INSTANCE is registered under RDS_SERVICE_ACTION_HANDLE.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider;
import com.telvilia.mobile.rds.extension.service.RdsServicesKt;

public final class SdpCommonActionHandlerKt {
    private static final RdsCustomExtensionServiceProvider actionServiceProvider;

    static {
        RdsCustomExtensionServiceProvider rdsCustomExtensionServiceProvider = new RdsCustomExtensionServiceProvider();
        rdsCustomExtensionServiceProvider.putService(RdsServicesKt.RDS_SERVICE_ACTION_HANDLE, SdpCommonActionHandler.INSTANCE);
        actionServiceProvider = rdsCustomExtensionServiceProvider;
    }

    /**
     * Every call returns the same provider object, so services put into it later are seen by all
     * callers.
     */
    public static final RdsCustomExtensionServiceProvider getActionServiceProvider() {
        return actionServiceProvider;
    }
}
