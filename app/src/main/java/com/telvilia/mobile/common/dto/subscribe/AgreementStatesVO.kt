/*
 * Mutable VO of three nullable agreement-state strings, which start as null and can be reassigned
 * later.
 */
package com.telvilia.mobile.common.dto.subscribe

import com.telvilia.mobile.foundation.dto.VO

data class AgreementStatesVO(
    var marketingPush: String? = null,
    var collectInformation: String? = null,
    var receiveMarketingContents: String? = null
) : VO
