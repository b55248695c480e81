/*
 * Holds the data for a bottom button bar: its buttons, wish and left image buttons, message box,
 * tooltip, head content, countdown, quantity picker and rolling badge header. The nested types
 * group the parts that need their own fields, and each part is nullable, so any of them may be
 * absent. The item also supplies implicit log data through ImplicitLogDataProvider.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.RdsButtonWrapper
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ToolTip
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the var
 * ones. So changing messageBoxClosed, needToMeasure, noMinimumSpendCountDown or quantityPicker
 * after creation changes how two items compare.
 */
data class BottomButtonItemDTO(
    val bottomButtonList: List<RdsButtonWrapper>? = null,
    val wishButton: WishInfo? = null,
    var messageBoxClosed: Boolean? = false,
    var needToMeasure: Boolean? = false,
    val messageBox: MessageBoxVO? = null,
    val tooltip: ToolTip? = null,
    val title: String? = null,
    val url: String? = null,
    val topDividerColor: String? = null,
    val head: HeadDTO? = null,
    val buttonOnLeft: ImageButtonInfo? = null,
    /** 장바구니 담기 버튼 클릭 시 애니메이션 위치 기본값 : 우상단 **/
    val atcAnimationDirection: CartAnimationDialog.AtcAnimationDirection = CartAnimationDialog.AtcAnimationDirection.TOP_RIGHT,
    /** CountDown 형태로 표시 **/
    var noMinimumSpendCountDown: NoMinimumSpendCountDown? = null,
    val pddFlexBox: FlexBoxVO? = null,
    /** 상품 수량 선택기 **/
    var quantityPicker: QuantityPickerDTO? = null,
    val rollingBadgeHeader: RollingBadgeHeaderDTO? = null
) : BaseItemDTO(), ImplicitLogDataProvider {
    /**
     * Returns the implicitLog value as it is, with no copy or check, so a null here means the item
     * supplies no implicit log.
     */
    override fun provideImplicitLog(): ImplicitLogData? = implicitLog

    /**
     * logging and ghostLoggingForBTFSellerPoints are var, so they can be replaced after the head
     * is built.
     */
    data class HeadDTO(
        val content: FlexBoxVO? = null,
        var logging: LoggingVO? = null,
        var ghostLoggingForBTFSellerPoints: LoggingVO? = null
    ) : DTO

    /**
     * finishTimeStamp is the only property with no default, so every instance must be given one.
     */
    data class NoMinimumSpendCountDown(
        val textExpression: List<RichTextItemVO<*>>? = null,
        val textExpressionAfterCountdown: List<RichTextItemVO<*>>? = null,
        val finishTimeStamp: Long,
        val timeTextIndex: Int = -1,
        val timeFormat: String? = null,
        val endText: List<RichTextItemVO<*>>? = null,
        val logging: LoggingVO? = null
    ) : DTO

    /**
     * Each of badges, style, trigger point and logging may be null, and maxExposeBadgeCount is 0
     * unless it is set.
     */
    data class RollingBadgeHeaderDTO(
        val badges: List<RollingBadgeVO>? = null,
        val maxExposeBadgeCount: Int = 0,
        val style: StyleVO? = null,
        val logging: LoggingVO? = null,
        val ghostLogging: LoggingVO? = null,
        val newBadgeGhostLoggingInfo: GhostLoggingInfo? = null,
        val triggerPoint: RollingBadgeHeaderTriggerViewType? = null,
        val directShow: Boolean? = null,
        // directShow 의 고스트 로깅
        val directShowGhostLogging: LoggingVO? = null
    ) : DTO {
        /**
         * Both layout fields are nullable, so a badge may carry the deprecated flexBox,
         * sduiFlexBox, both or neither.
         */
        data class RollingBadgeVO(
            @Deprecated("use sduiFlexbox instead")
            val flexBox: FlexBoxVO? = null,
            val sduiFlexBox: UDynamicLayoutVO? = null,
            val flexBoxAfterCountdown: FlexBoxVO? = null,
            val badgeId: String? = null,
            val logging: LoggingVO? = null,
            val countdown: CountdownInfo? = null
        ) : VO {

            /**
             * finishTimeStamp defaults to 0 when the source gives no value.
             */
            data class CountdownInfo(
                val finishTimeStamp: Long = 0,
                val finishedFlexBox: FlexBoxVO? = null
            ) : VO
        }

        /**
         * interval and logging are both nullable.
         */
        data class GhostLoggingInfo(
            val interval: Long? = null,
            val logging: LoggingVO? = null
        ) : VO
    }
}
