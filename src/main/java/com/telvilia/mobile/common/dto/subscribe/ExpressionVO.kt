/*
 * Models display expressions as one closed family: each nested subclass of ExpressionVO carries
 * one kind of content, such as an image, text, buttons, a checkbox or a web view, in its entity
 * field. Some also carry padding or a line height. CheckBoxItemVO and WebViewVO are payloads for
 * the checkbox and web view variants, not expressions themselves.
 */
package com.telvilia.mobile.common.dto.subscribe

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.dto.widget.RdsTextButtonVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * The private constructor lets only classes nested here extend ExpressionVO. None of them passes
 * or overrides type, so it stays null for every shown variant.
 */
abstract class ExpressionVO private constructor(open val type: String? = null) : VO {

    // fallback
    class ExpressionFallbackVO : ExpressionVO()

    // image
    data class ExpressionImageVO(val entity: ImageVO? = null) : ExpressionVO()

    // text
    data class ExpressionTextVO(val entity: TextAttributeVO? = null, val lineHeight: Int = 0) : ExpressionVO()

    // rich text
    data class ExpressionRichTextVO(val entity: List<RichTextItemVO<*>>?, val padding: MarginVO?, val lineHeight: Int = 0) : ExpressionVO()

    // text button
    data class ExpressionTextButtonVO(val entity: RdsTextButtonVO? = null) : ExpressionVO()

    // trailing text button
    data class ExpressionTrailingTextButtonVO(val entity: RdsTextButtonVO? = null, val padding: StyleVO? = null) : ExpressionVO()

    // checkbox
    data class ExpressionCheckBoxVO(val entity: CheckBoxItemVO?, val padding: StyleVO?) : ExpressionVO()

    // webview
    data class ExpressionWebViewVO(val entity: WebViewVO? = null) : ExpressionVO()

    /**
     * Payload of ExpressionCheckBoxVO, where both fields may be null.
     */
    data class CheckBoxItemVO(
        val size: String? = null,
        val text: List<TextAttributeVO>? = null
    ) : VO

    /**
     * Payload of ExpressionWebViewVO; url, width and height are all nullable, so a consumer must
     * handle a missing address or size.
     */
    data class WebViewVO(
        val url: String?,
        val width: Int?,
        val height: Int?
    ) : VO
}
