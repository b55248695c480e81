/*
 * Carries a selling-point section: a main title and highlight blocks, each in a dynamic-layout
 * form and a deprecated FlexBox form, plus logging and an optional seller review popup. Every
 * field defaults to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class SellingPointVO(
    val sduiMainTitle: UDynamicLayoutVO? = null, // 동적레이아웃 메인타이틀
    @Deprecated("use sduiMainTitle") val mainTitle: FlexBoxVO? = null,
    val sduiDynamicHighlightSection: List<UDynamicLayoutVO>? = null, // 동적레이아웃 셀링포인트
    @Deprecated("use dynamicHighlightSection") val dynamicHighlightSection: List<FlexBoxVO>? = null,
    val logging: LoggingVO? = null,
    val sellerReviewPopupInfo: SellerReviewPopupInfo? = null
) : VO
