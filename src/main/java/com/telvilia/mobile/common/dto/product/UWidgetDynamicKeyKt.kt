/*
 * Turns a UWidgetVO into a UWidgetDynamicKey holding its current template and a string key; the
 * key is the template's non-empty source, else its built template key, else the widget's hash
 * code.
 */
@file:JvmName("UWidgetDynamicKeyKt")

package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.uwidget.buildTemplateKey
import com.telvilia.mobile.common.dto.uwidget.getCurrentTemplateVO

fun UWidgetVO.toDynamicKey(): UWidgetDynamicKey {
    val key = UWidgetDynamicKey()
    key.template = getCurrentTemplateVO()
    key.key = resolveDynamicKeySource()
    return key
}

private fun UWidgetVO.resolveDynamicKeySource(): String {
    // Without a current template, both template sources are skipped.
    val templateVO = getCurrentTemplateVO() ?: return hashCode().toString()

    templateVO.source
        ?.takeIf { it.isNotEmpty() }
        ?.let { return it }

    templateVO.buildTemplateKey()?.let { return it }

    return hashCode().toString()
}
