/*
 * Builds a LegoDOMConfig with factory configs preset for FLEXBOX and RDS_RICH_TEXT, then stores
 * the unifiedProtocol argument. Both preset configs are always marked unified, whatever value that
 * argument has.
 */
@file:JvmName("LegoDOMConfigKt")

package com.telvilia.mobile.commonui.template

import com.telvilia.mobile.commonui.widget.commonlist.template.holder.FlexboxLayoutHolderConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoRdsRichTextLayoutHolderConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.lazy.LazyViewHolderGenerator
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.lazy.LazyViewHolderGeneratorImpl

fun createLegoDOMConfig(
    viewHolderTypeManager: ViewHolderTypeManager,
    lazyViewHolderGenerator: LazyViewHolderGenerator = LazyViewHolderGeneratorImpl(),
    initializer: LegoDOMConfig.() -> Unit = { /* no-op */ },
    unifiedProtocol: Boolean = false
): LegoDOMConfig {
    // The initializer runs inside this constructor, so the two configs put below replace any
    // FLEXBOX or RDS_RICH_TEXT configs it registered.
    return LegoDOMConfig(
        viewHolderTypeManager = viewHolderTypeManager,
        lazyViewHolderGenerator = lazyViewHolderGenerator,
        initializer = initializer
    ).apply {
        val flexSetting = FlexboxLayoutHolderConfig().apply { setIsUnifiedProtocol(true) }
        putFactoryConfig(ViewType.FLEXBOX, flexSetting)

        val richTextSetting = LegoRdsRichTextLayoutHolderConfig().apply { setIsUnifiedProtocol(true) }
        putFactoryConfig(ViewType.RDS_RICH_TEXT, richTextSetting)

        // Only the flag is set here, and protocol stays as the initializer left it, while LegoDOM
        // chooses its handler chain by protocol.
        this.unifiedProtocol = unifiedProtocol
    }
}
