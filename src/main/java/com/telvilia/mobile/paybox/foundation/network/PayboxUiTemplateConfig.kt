/*
 * Builds the type-adapter factories used to parse and write the paybox UI models as polymorphic
 * types. Two class lists feed TypeAdapterFactoryBuilder: one for UiTemplate subtypes and one for
 * InstallmentItem subtypes, with a separate rich text factory alongside. Each factory is built
 * once, on first access, and allFactories gathers all three into one list. The installment classes
 * are in both lists, so those types can be read under either base type.
 */
package com.telvilia.mobile.paybox.foundation.network

import com.telvilia.mobile.paybox.foundation.domain.model.ActionBox
import com.telvilia.mobile.paybox.foundation.domain.model.ActionListItem
import com.telvilia.mobile.paybox.foundation.domain.model.Badge
import com.telvilia.mobile.paybox.foundation.domain.model.BottomsheetHeader
import com.telvilia.mobile.paybox.foundation.domain.model.BottomsheetSectionHeader
import com.telvilia.mobile.paybox.foundation.domain.model.Button
import com.telvilia.mobile.paybox.foundation.domain.model.Carousel
import com.telvilia.mobile.paybox.foundation.domain.model.CarouselInstallmentAdditionalItem
import com.telvilia.mobile.paybox.foundation.domain.model.CarouselInstallmentItem
import com.telvilia.mobile.paybox.foundation.domain.model.CheckInstallmentItem
import com.telvilia.mobile.paybox.foundation.domain.model.CheckListItem
import com.telvilia.mobile.paybox.foundation.domain.model.CheckTextItem
import com.telvilia.mobile.paybox.foundation.domain.model.Divider
import com.telvilia.mobile.paybox.foundation.domain.model.DropdownInfo
import com.telvilia.mobile.paybox.foundation.domain.model.InstallmentItem
import com.telvilia.mobile.paybox.foundation.domain.model.MessageBox
import com.telvilia.mobile.paybox.foundation.domain.model.RichText
import com.telvilia.mobile.paybox.foundation.domain.model.RichTextGroup
import com.telvilia.mobile.paybox.foundation.domain.model.SectionTitle
import com.telvilia.mobile.paybox.foundation.domain.model.UiTemplate

object PayboxUiTemplateConfig {

    /**
     * This must stay declared above uiTemplateClasses. Object properties initialize in order, and
     * a later declaration would still be null when the concatenation below reads it.
     */
    private val installmentTemplateClasses = listOf(
        CarouselInstallmentItem::class,
        CarouselInstallmentAdditionalItem::class,
        CheckInstallmentItem::class
    )

    /**
     * The installment classes are appended here, so the UiTemplate factory accepts them as well as
     * the listed UI types.
     */
    private val uiTemplateClasses = listOf(
        ActionBox::class,
        ActionListItem::class,
        MessageBox::class,
        CheckTextItem::class,
        CheckListItem::class,
        DropdownInfo::class,
        Button::class,
        Badge::class,
        SectionTitle::class,
        Divider::class,
        RichText::class,
        RichTextGroup::class,
        Carousel::class,
        BottomsheetHeader::class,
        BottomsheetSectionHeader::class
    ) + installmentTemplateClasses

    val installmentItemFactory by lazy {
        TypeAdapterFactoryBuilder.createTypeAdapterFactory(InstallmentItem::class.java, installmentTemplateClasses)
    }

    val defaultFactory by lazy {
        TypeAdapterFactoryBuilder.createRichTextAdapterFactory()
    }

    /**
     * This can name uiTemplateFactory before its declaration because the list is only built,
     * lazily, when first read. By then every factory resolves to its single cached instance.
     */
    val allFactories by lazy {
        listOf(uiTemplateFactory, installmentItemFactory, defaultFactory)
    }

    val uiTemplateFactory by lazy {
        // The two extra names are aliases. Each is parsed as the given class and then has its
        // radio flag forced. Writing emits only names from registerSubtype, so the alias is not
        // written back, but showRadioButton stays in the fields.
        TypeAdapterFactoryBuilder.createTypeAdapterFactory(UiTemplate::class.java, uiTemplateClasses)
            .registerTargetClass("CHECK_LIST_ITEM_NO_RADIO", CheckListItem::class.java)
            .registerTransformer("CHECK_LIST_ITEM_NO_RADIO") { (it as UiTemplate).disableRadio() }
            .registerTargetClass("PAYBOX_SECTION_HEADER_RADIO", SectionTitle::class.java)
            .registerTransformer("PAYBOX_SECTION_HEADER_RADIO") { (it as UiTemplate).enableRadio() }
    }

    /**
     * Returns a copy with the radio button hidden only for a CheckListItem. Any other template
     * passes through unchanged, so the transformer never fails on a type mismatch.
     */
    private fun UiTemplate.disableRadio(): UiTemplate {
        return when (this) {
            is CheckListItem -> this.copy(showRadioButton = false)
            else -> this
        }
    }

    /**
     * This mirrors disableRadio. Only a SectionTitle is copied with showRadioButton set to true,
     * and anything else is returned as is.
     */
    private fun UiTemplate.enableRadio(): UiTemplate {
        return when (this) {
            is SectionTitle -> this.copy(showRadioButton = true)
            else -> this
        }
    }
}
