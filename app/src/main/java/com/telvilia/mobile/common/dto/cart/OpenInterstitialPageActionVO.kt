/*
 * Builds an ActionVO whose first constructor argument is always OPEN_INTERSTITIAL_PAGE, paired
 * with the given data.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.VO

class OpenInterstitialPageActionVO(
    data: OpenInterstitialPageData
): ActionVO<OpenInterstitialPageData>("OPEN_INTERSTITIAL_PAGE", data), VO
