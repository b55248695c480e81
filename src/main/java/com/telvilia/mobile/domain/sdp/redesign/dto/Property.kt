/*
 * Data class that groups a PageSession, EventUrls for item updates, a VendorItem, an OptionDetail
 * and an SdpBlockInfoVO. All of them are nullable vars that default to null.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpBlockInfoVO
import com.telvilia.mobile.foundation.dto.DTO

data class Property(
        var pageSession: PageSession? = null,
        var itemUpdate: EventUrls? = null,
        var itemDetail: VendorItem? = null,
        var optionDetail: OptionDetail? = null,
        var blockInfo: SdpBlockInfoVO? = null
) : DTO
