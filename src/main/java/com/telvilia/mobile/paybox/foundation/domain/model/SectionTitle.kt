/*
 * Models a section header template whose constructor values are exposed through the UiTemplate,
 * Checkable and IPaymentMethod overrides. Display content comes from resolveRichText, which
 * prefers richText and otherwise rebuilds title entries from the deprecated text and
 * textTrailingIcon fields. The payment-method side passes extraInfo on as pay info and reports
 * itself as the only loggable.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType

/**
 * (section_title) 섹션 타이틀
 */
@TemplateType("PAYBOX_SECTION_HEADER")
data class SectionTitle(
    private val templateId: String,
    private val style: TemplateStyle? = null,
    private val isVisible: Boolean? = true,
    private val loggingInfo: List<LoggingInfo>? = null,
    private val isChecked: Boolean? = false,
    private val isEnabled: Boolean? = true,
    private val extraInfo: Map<String, Any>? = null,
    val badge: Badge? = null,
    val richText: List<RichText>? = null,

    @Deprecated("Use richText instead")
    val text: TextInfo? = null,

    @Deprecated("Use richText instead")
    val textTrailingIcon: Icon? = null,

    val subText: TextInfo? = null,
    val trailingIcon: Icon? = null,
    val trailingButton: Button? = null,
    val trailingRichText: List<RichText>? = null,
    val isExpanded: Boolean? = false,
    val isSelectable: Boolean? = false,
    val showRadioButton: Boolean? = null
) : UiTemplate, Checkable, IPaymentMethod {
    override fun getTemplateId() = templateId
    override fun getStyle() = style
    override fun isVisible() = isVisible
    override fun getLoggingInfo() = loggingInfo
    override fun isChecked() = isChecked
    override fun isEnabled() = isEnabled
    override fun getExtraInfo() = extraInfo
    /**
     * Copies every extraInfo entry into a new map, so a null extraInfo yields an empty map rather
     * than null.
     */
    override fun findPayInfo(): Map<String, Any>? {
        return buildMap<String, Any> {
            extraInfo?.also {
                putAll(it)
            }
        }
    }

    override fun findLoggable(): List<Loggable> {
        return listOf(this)
    }

    /**
     * A null isEnabled counts as enabled, but isSelectable must be exactly true, so null or false
     * makes this false.
     */
    override fun isMandatoryDataFilled(): Boolean {
        return this.isEnabled != false && this.isSelectable == true
    }

    fun resolveRichText(): List<RichText> {
        // A non-null, non-empty richText is returned as is, and the deprecated fields are then
        // ignored.
        this.richText?.takeIf { it.isNotEmpty() }?.let {
            return it
        }

        return buildList {
            // A null or blank text yields an empty list; otherwise two entries are built from the
            // same text, each carrying its own ExpandableType as its condition.
            text?.takeIf { it.text.isNotBlank() }?.let { textInfo ->
                add(
                    createTitleRichText(
                        textInfo = textInfo,
                        isBold = false,
                        expandableTypes = listOf(ExpandableType.SECTION_COLLAPSED)
                    )
                )
                // Same content as the collapsed entry, differing only in bold weight and
                // condition.
                add(
                    createTitleRichText(
                        textInfo = textInfo,
                        isBold = true,
                        expandableTypes = listOf(ExpandableType.SECTION_EXPANDED)
                    )
                )
            }
        }
    }

    private fun createTitleRichText(
        textInfo: TextInfo,
        isBold: Boolean,
        expandableTypes: List<ExpandableType>
    ): RichText {
        return RichText(
            templateId = "",
            content = buildList<IRichText> {
                // Forces text size 18 regardless of the incoming TextInfo, with boldness chosen by
                // the caller.
                add(textInfo.toRichTextText().copy(textSize = 18, bold = isBold))
                textTrailingIcon?.also {
                    // When present, the icon is appended after the text at 12 by 12 with a margin
                    // of 6 on each side.
                    add(
                        it.toRichTextIcon().copy(
                            size = Size(12, 12),
                            style = TemplateStyle(
                                margin = Margin(
                                    left = 6,
                                    right = 6
                                )
                            )
                        )
                    )
                }
            },
            condition = expandableTypes
        )
    }
}
