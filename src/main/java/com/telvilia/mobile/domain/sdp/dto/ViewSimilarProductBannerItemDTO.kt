/*
 * Carries a similar-product banner item whose fields all default to null, with a check for whether
 * it holds none of its content fields.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

data class ViewSimilarProductBannerItemDTO (
    val description: List<RichTextItemVO<*>?>? = null,
    val action: ActionInfo? = null,
    val style: StyleVO? = null,
    val image: ProductDetailImage? = null,
    val params: Map<String,String>? = null,
    val requestUrl: String? = null,
    val liveLogging:LoggingVO? = null
): BaseItemDTO(){
    /**
     * True only when description, action, image and requestUrl are all null; style, params and
     * liveLogging are not checked.
     */
    fun sendLogOnly(): Boolean {
        return description == null && action == null && image == null && requestUrl == null
    }
}
