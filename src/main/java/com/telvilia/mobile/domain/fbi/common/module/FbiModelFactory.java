/*
 * Declares factories for the tracking object, the add-to-cart interactor and the widget handler,
 * so callers obtain these collaborators without naming concrete classes.
 */
package com.telvilia.mobile.domain.fbi.common.module;

import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor;
import com.telvilia.mobile.domain.fbi.common.util.FbiTracking;
import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper;

public interface FbiModelFactory {
    FbiTracking createTracking(ContributionVO contributionVO);

    AddCartInteractor createAddCartInteractor(SdpNetworkHelper sdpNetworkHelper);

    FbiWidgetHandler createWidgetHandler();
}
