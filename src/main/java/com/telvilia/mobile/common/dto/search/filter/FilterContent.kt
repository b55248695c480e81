/*
 * Holds one piece of filter content as a Gson-readable, Serializable value object. Every property
 * is nullable with a null default, so absent JSON fields stay null. The expression lists are kept
 * separately for the normal, selected and disabled cases.
 */
package com.telvilia.mobile.common.dto.search.filter

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FilterContent(
    val type: Type? = null,
    val value: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val action: FilterContentAction? = null,
    val expressions: List<TextAttributeVO>? = null,
    val selectedExpressions: List<TextAttributeVO>? = null,
    val disabledExpressions: List<TextAttributeVO>? = null,
    val textExpressions: List<RichTextItemVO<*>>? = null,
    val tintColor: String? = null,
    val margin: MarginVO? = null,
    val exposureStrategy: ExposureStrategyVO? = null,
    val imageAltText: List<RichTextItemVO<*>>? = null,
    val maxLines: Int? = null,
    val scaleType: String? = null
) : VO, Serializable {

    enum class Type {
        @SerializedName("IMAGE") IMAGE,
        @SerializedName("TEXT") TEXT,
        @SerializedName("COLOR") COLOR,
        @SerializedName("ATTRIBUTED_TEXT") ATTRIBUTED_TEXT,
        @SerializedName("TAGGED_TEXT") TAGGED_TEXT,
        @SerializedName("RDS_TEXT_VIEW") RDS_TEXT_VIEW
    }
}
