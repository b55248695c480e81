/*
 * Implements SdpRdsConfig by delegating to a static accessor.
 */
package com.telvilia.mobile.domain.sdp.util;

import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpCommonActionHandlerKt;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;

public final class SdpRdsConfigImpl implements SdpRdsConfig {
    @Override
    public RdsExtensionServiceProvider getServiceExtensionProvider() {
        return SdpCommonActionHandlerKt.getActionServiceProvider();
    }
}
