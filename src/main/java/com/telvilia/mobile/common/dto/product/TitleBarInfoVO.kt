/*
 * Models the title bar variants as a sealed hierarchy, so a when over TitleBarInfoVO can handle
 * all three cases exhaustively. Each variant holds its own data, and its type string sits in its
 * companion object.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 타이틀 바를 구성하는 클래스들이 상속하는 추상 클래스로, 타입 정보와 관련 데이터를 가진다.
 */
sealed class TitleBarInfoVO(val type: String? = null) : VO {

    data class RdsTitleBar(
        val leftButton: ImageVO? = null,
        val title: List<RichTextItemVO<*>>? = null
    ) : TitleBarInfoVO() {
        companion object {
            /**
             * The subclasses call TitleBarInfoVO() with no argument, so the inherited type
             * property stays null. This constant is reached as RdsTitleBar.type, not through an
             * instance.
             */
            const val type = "RDS_TYPE"
        }
    }

    data class SubscribeTitleBar(
        val entity: SubscribeTypeVO? = null
    ) : TitleBarInfoVO() {
        companion object {
            const val type = "SUBSCRIBE_TYPE"
        }

        /**
         * Both integer fields default to -1 rather than 0 when no value is given.
         */
        data class SubscribeTypeVO(
            val titleBarIntStyle: Int = -1,
            val title: String? = null,
            val wishButton: WishButtonVO? = null,
            val tooltipExposureCount: Int = -1,
            val tooltip: TooltipVO? = null
        ) :VO
    }

    data class CenterLogoTitleBar(
        val url: String? = null,
        val width: Int = 0,
        val height: Int = 0
    ) : TitleBarInfoVO() {
        companion object {
            const val type = "CENTER_LOGO_TYPE"
        }
    }
}
