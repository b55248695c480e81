/*
 * Holds the same layout-key rules as the entity for a widget supplied later through setWidget.
 * Both setWidget and getDynamicCommonListKey refresh the key, which is rebuilt only when the
 * current template name differs from the one last used.
 */
package com.telvilia.mobile.common.dto.uwidget

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.DynamicCommonListKey
import com.telvilia.mobile.common.dto.product.UWidgetDynamicKey

internal class UWidgetEntityDelegateImpl : UWidgetEntityDelegate {
    private var widget: UWidgetVO? = null
    private var generateLayoutKey: String = ""

    private val layoutKey = UWidgetDynamicKey()
    /**
     * Null at start, so the first setWidget always builds a key, even for a null widget, which
     * counts as "default".
     */
    private var lastTemplateName: String? = null

    fun setWidget(widget: UWidgetVO?) {
        this.widget = widget
        refreshLayoutKey()
    }

    override fun getDynamicCommonListKey(): DynamicCommonListKey {
        refreshLayoutKey()
        return layoutKey
    }

    private fun refreshLayoutKey() {
        // A new widget whose current template has the same name keeps the old key and template VO.
        if (lastTemplateName != widgetCurrentTemplate) {
            lastTemplateName = widgetCurrentTemplate
            generateLayoutKey = generateLayoutKeyString()
            layoutKey.template = widget?.let { it.getCurrentTemplateVO() }
            layoutKey.setKey(generateLayoutKey)
        }
    }

    /**
     * Uses the current template's source, else a key built from the template, else this delegate's hash.
     */
    private fun generateLayoutKeyString(): String {
        widget?.let { widget ->
            widget.getCurrentTemplateVO()?.let { templateVO ->
                templateVO.source?.takeIf { it.isNotEmpty() }?.let { templateName -> return templateName }
                // This is not a data class, so this hash does not come from the widget's contents.
                return ULegoPieceTemplateVOKt.buildTemplateKey(templateVO) ?: hashCode().toString()
            }
        }
        return hashCode().toString()
    }

    private val widgetCurrentTemplate get() = widget?.currentTemplate ?: "default"
}
