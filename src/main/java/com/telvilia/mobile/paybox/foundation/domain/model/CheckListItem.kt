/*
 * Models a checkable list-item template whose private constructor fields are exposed only through
 * the interface getters below. Payment data is built by merging the item's extraInfo with whatever
 * each dropdown and the carousel report. A refresh is wanted while extraInfo marks an installment
 * refresh and no dropdowns or carousel items exist yet. markRefreshDone returns a copy that drops
 * that marker, so isRefreshNeeded turns false afterwards.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

@TemplateType("CHECK_LIST_ITEM")
data class CheckListItem(
    private val templateId: String,
    private val style: TemplateStyle? = null,
    private val isVisible: Boolean? = true,
    private val isChecked: Boolean? = false,
    private val isEnabled: Boolean? = null,
    private val loggingInfo: List<LoggingInfo>? = null,
    private val extraInfo: Map<String, Any>? = null,
    val text: TextInfo,
    val subText: TextInfo? = null,
    val icon: Icon? = null,
    val tags: List<Tag>? = null,
    val trailingTag: Tag? = null,
    val dropdowns: List<Dropdown>? = null,
    val carousel: Carousel? = null,
    val carouselMoreBottomSheet: CarouselMoreBottomSheet? = null,
    val warning: TextInfo? = null,
    val messageBox: MessageBox? = null,
    val showRadioButton: Boolean? = null,
    val selectLink: Link? = null,
    val deselectLink: Link? = null,
    val richTextTags: List<RichText>? = null
) : UiTemplate, Checkable, IPaymentMethod, DropdownHolder, Refreshable {
    override fun isChecked() = isChecked
    override fun isEnabled() = isEnabled
    override fun getLoggingInfo() = loggingInfo
    override fun getExtraInfo() = extraInfo
    override fun getTemplateId() = templateId
    override fun getStyle() = style
    override fun isVisible() = isVisible
    /**
     * Later entries overwrite earlier keys: extraInfo first, then dropdowns in list order, then
     * the carousel. With nothing to merge, this returns an empty map rather than null.
     */
    override fun findPayInfo(): Map<String, Any>? {
        val map = mutableMapOf<String, Any>()
        extraInfo?.let { map += it }
        dropdowns?.forEach { dropdown ->
            dropdown.findPayInfo()?.let { map += it }
        }
        carousel?.let { carousel ->
            carousel.findPayInfo()?.let { map += it }
        }
        return map.toMap()
    }

    override fun getRefreshInfo(): Map<String, Any>? = extraInfo

    /**
     * Dropdowns come before the item itself. Null dropdowns yield just this item.
     */
    override fun findLoggable(): List<Loggable> = dropdowns.orEmpty() + this

    override fun initDropdown(): UiTemplate = copy(dropdowns = dropdowns?.map { it.initDropdown() })

    override fun isMandatoryDataFilled(): Boolean {
        // Only an explicit false blocks here. A null isEnabled passes.
        if (isEnabled == false) return false
        // Dropdown selections and the carousel choice are only required when dropdowns are present
        if (!dropdowns.isNullOrEmpty()) {
            dropdowns?.forEach {
                if (it.selected == null || it.isEnabled == false) return false
            }
            carousel?.let {
                // An empty carousel item list fails this check, since none returns true.
                if (it.items.none { it.isChecked == true }) return false
            }
        }

        return true
    }

    override fun isRefreshNeeded(): Boolean {
        // refreshInfo resolves to extraInfo through getRefreshInfo. A null carousel counts as
        // having no items.
        return this.refreshInfo?.get("refreshType") == "INSTALLMENT"
                && dropdowns.isNullOrEmpty()
                && carousel?.items.isNullOrEmpty()
    }

    override fun toString(): String {
        val displayTitle = this.text.text
        // Title and subtitle are joined with no separator, so "Card" and "3 months" give "Card3
        // months".
        val displaySubtitle = this.dropdowns?.firstOrNull()?.selected?.displayNameText?.text.orEmpty()
        return "$displayTitle$displaySubtitle"
    }

    override fun markRefreshDone(): CheckListItem {
        // A null extraInfo stays null in the copy.
        return copy(extraInfo = this.extraInfo?.minus("refreshType"))
    }

}
