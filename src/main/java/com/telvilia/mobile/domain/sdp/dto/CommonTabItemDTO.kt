/*
 * CommonTabItemDTO holds the data for one selectable tab or chip item: its name text and rich-text
 * variants, description, price widget, image, stock and validity flags, and chip styles. Gson
 * fills it from JSON, and a few fields are declared var so they can be changed after parsing. The
 * helper methods reduce the nullable fields to simple answers: whether a name can be shown,
 * whether the item is grayed out, and which special view type applies.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.dto.ViewSizeRange
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.google.gson.annotations.SerializedName

open class CommonTabItemDTO : BaseItemDTO() {
    val spaceVerticalBetween: Int? = null
    var padding: MarginVO? = null
    var imagePadding: PaddingVO? = null
    val image: ProductDetailImage? = null
    val valueName: String? = null
    val valueNameAttribute: List<RichTextItemVO<*>>? = null
    val selectedValueNameAttribute: List<RichTextItemVO<*>>? = null
    val sduiPrice: UWidgetVO? = null
    val description: String? = null
    val descriptionAttribute: List<RichTextItemVO<*>>? = null
    val descriptionAttribute2: List<RichTextItemVO<*>>? = null
    val lowStockAttribute: List<RichTextItemVO<*>>? = null
    val selectedLowStockAttribute: List<RichTextItemVO<*>>? = null
    val soldOut: Boolean? = null
    val partialOOS: Boolean? = null
    val invalid: Boolean? = null
    var isPreMeasure: Boolean = false
    var preMeasuredHeight: Int? = null
    val adjustLogoSize: Boolean = true
    val adjustDeliveryBadgeSize: Boolean = false
    val useServerDescriptionAttribute2Size: Boolean = false
    val attachSelectedVendorItems: Boolean? = null
    val valueNameSoldOutTextColor: String? = null
    val action: ActionInfo? = null
    var attributeId: String? = null
    val valueNameUnSelectedTextColor: String? = null
    val selectedChipStyle: TableItemStyle? = null
    val unselectedChipStyle: TableItemStyle? = null
    val chipContainerStyle: ChipContainerStyle? = null
    /**
     * This is recomputed on every read. A null raw value fails at !!, and an unknown name makes
     * valueOf throw; runCatching turns both into NOT_SPECIAL. For example, "SEE_ALL" gives
     * SEE_ALL, but "see_all" gives NOT_SPECIAL because valueOf matches names exactly.
     */
    val specialType: SpecialViewType
        get() = runCatching { SpecialViewType.valueOf(_specialType!!) }.getOrDefault(SpecialViewType.NOT_SPECIAL)
    /**
     * Gson writes the raw JSON "specialType" string here, and callers read the parsed specialType
     * instead.
     */
    @SerializedName("specialType")
    private val _specialType: String? = null
    val animationBackgroundColor: String? = null
    val animationColor: String? = null
    val valueNameBold: Boolean? = null
    val valueNameMaxLines: Int? = null
    val descriptionAttributeMaxLine: Int? = null
    var styleType: String? = null
    val limitWidth: ViewSizeRange? = null
    var showAnimation: Boolean? = null
    var borderStyle: String? = null
    var postBadge: TagVO? = null
    var popularTag: TagVO? = null
    var invalidStyle: InvalidStyleType? = null
    var selected: Boolean? = null
    var selectedTextStyle: TextStyle? = null
    val helpInfo: ImageButtonInfo? = null

    /**
     * True when valueName has text. Otherwise it is true only if both rich-text lists are
     * non-empty, so a null valueName with a filled valueNameAttribute and an empty
     * selectedValueNameAttribute gives false.
     */
    fun isValueNameNotEmpty(): Boolean {
        return if (valueName.isNullOrEmpty()) {
            !valueNameAttribute.isNullOrEmpty() && !selectedValueNameAttribute.isNullOrEmpty()
        } else {
            true
        }
    }

    /**
     * A null flag counts as false, so only an explicit true in invalid or soldOut grays the item
     * out.
     */
    fun getGrayedOut(): Boolean {
        return invalid == true || soldOut == true
    }

    enum class InvalidStyleType {
        LINE,
        DOTTED_LINE
    }

    enum class SpecialViewType {
        NOT_SPECIAL,
        SEE_ALL,
        SEE_ALL_V2,
        SEE_ALL_IMAGE_TEXT_V2;

        companion object {
            /**
             * The values() array is cached once, because each call to values() builds a new array.
             */
            private val valuesArray = values()

            /**
             * Maps a position back to its constant, so 2 gives SEE_ALL_V2. Any ordinal outside
             * 0..3 throws ArrayIndexOutOfBoundsException.
             */
            fun fromOrdinal(ordinal: Int): SpecialViewType = valuesArray[ordinal]
        }
    }
}
