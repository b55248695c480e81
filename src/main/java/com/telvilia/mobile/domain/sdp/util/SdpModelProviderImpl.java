/*
 * Implements SdpModelProvider by handing out the product detail HandleBar and SdpHandler
 * implementations.
 */
package com.telvilia.mobile.domain.sdp.util;

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.deeplink.HandleBarImpl;
import com.telvilia.mobile.domain.sdp.interfaces.model.SdpHandler;
import com.telvilia.mobile.domain.sdp.interfaces.module.SdpModelProvider;
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar;
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpHandlerImpl;

public final class SdpModelProviderImpl implements SdpModelProvider {
    @Override
    public HandleBar handleBar() {
        return (new HandleBarImpl());
    }

    @Override
    public SdpHandler newSdpHandler() {
        return (new SdpHandlerImpl());
    }
}
