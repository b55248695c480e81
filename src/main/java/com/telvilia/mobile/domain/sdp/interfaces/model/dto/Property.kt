/*
 * Holds one page's property data in a single mutable holder. Every field is nullable and starts as
 * null, so any subset may be present, and callers must null-check each value before use.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Because every parameter has a default, Kotlin also gives this class a no-argument constructor on
 * the JVM. The generated equals, hashCode and copy cover all 24 fields, and since the fields are
 * var, changing one after construction changes equality and hash.
 */
data class Property(
    var pageSession: PageSession? = null,
    var itemUpdate: EventUrls? = null,
    var itemDetail: VendorItem? = null,
    var optionDetail: OptionDetail? = null,
    var blockInfo: SdpBlockInfoVO? = null,
    var bundleDetail: BundleSeeMoreDetail? = null,
    var landingAfterActionDelayTime: String? = null,
    var landingAfterAction: ActionInfo? = null,
    var quickViewInfo: BottomSheetContainerVO? = null,
    var quickViewFallback: QuickViewFallbackVO? = null,
    var scrollSection: ScrollSectionVO? = null,
    var reloadAfterAction: ActionInfo? = null,
    var bypassLiveLogging: ByPassLiveLog? = null,
    var rdsLandingAfterAction: ActionVO<*>? = null,
    var rdsLandingAfterActionExposureStrategy: ExposureStrategyVO? = null,
    var common: SdpPageConfig? = null,
    var directPurchaseAbandonAction: ActionInfo? = null,
    var resultAction: Map<String, ActionInfo>? = null,
    var program: String? = null,
    var handleBarInfo: HandleBarInfoVO? = null,
    var searchKeywordParams: Map<String, String>? = null,
    var bottomGnb: BottomGnbInfoVO? = null,
    var loginPopupInfo: SdpLoginPopupInfoVO? = null,
    var pageStatus: PageStatus? = null
) : DTO
