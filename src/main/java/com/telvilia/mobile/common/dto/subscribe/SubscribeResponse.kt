/*
 * Typed JSON response whose payload bundles a wish button, a toast and three opt-in popup
 * contents, each nullable.
 */
package com.telvilia.mobile.common.dto.subscribe

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.WishButtonVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

data class SubscribeResponse (private val rData: SubscribeVO): JsonResponse() {

    override fun getRdata(): SubscribeVO = rData

    /**
     * appOptInPopup nests a full PushOptInPopupVO, while the system and result opt-ins are single
     * popup contents.
     */
    data class SubscribeVO(
            val wishButton: WishButtonVO?,
            val toast: ToastPopupVO?,
            val appOptInPopup: PushOptInPopupVO?,
            val systemOptInPopup: PopupNudgingContentVO?,
            val resultOptInPopup: PopupNudgingContentVO?
    ) : VO {

        /**
         * The background stays a raw string and the title is a list of rich-text items of any
         * type.
         */
        data class ToastPopupVO(
                val image: ImageVO?,
                val background: String?,
                val title: List<RichTextItemVO<*>>?
        ) : VO
    }
}
