/*
 * Holds a notice row made of an icon, message text and button text.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO

data class NoticeEntity(val viewType: String?,val icon: ImageVO?, val message: List<TextAttributeVO>?, val button: List<TextAttributeVO>?) : CommonListEntity{
    /**
     * Resolves the view type from the viewType string on every access, so a null or unknown value
     * yields whatever findCommonViewType returns for it.
     */
    override val commonViewType: CommonViewType
        get() = CommonViewType.findCommonViewType(viewType)
    override val loggingVO: LoggingVO?
        get() = null
}
