/*
 * Carries optional layout-item settings on top of DynamicViewItemConfiguration. Only the provider
 * is passed to the superclass constructor. The other constructor arguments are copied into mutable
 * properties, so any of them can be replaced after construction, and each one defaults to null.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem

import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

abstract class LayoutItemConfiguration(
    provider: RdsExtensionServiceProvider? = null,
    attributes: Map<*,*>? = null,
    bindHandler: ((View, DynamicViewItemVO<*>, DynamicViewItemProcessor) -> Unit)? = null,
    enabled: Boolean? = null,
    richTextItemClickListener: RichTextItemClickListener? = null,
    dimmed: Boolean? = null,
    clickable: Boolean? = null
) : DynamicViewItemConfiguration(provider) {
    var attributes: Map<*,*>? = attributes
    /**
     * Receives the view, the item VO and the DynamicViewItemProcessor, in that order; null means
     * no handler is set.
     */
    var bindHandler: ((View, DynamicViewItemVO<*>, DynamicViewItemProcessor) -> Unit)? = bindHandler
    var enabled: Boolean? = enabled
    var richTextItemClickListener: RichTextItemClickListener? = richTextItemClickListener
    var dimmed: Boolean? = dimmed
    var clickable: Boolean? = clickable
}
