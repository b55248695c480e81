/*
 * Looks up the current section, then the template in it whose id equals that section's selection,
 * and returns null when either lookup fails.
 */
@file:JvmName("PaymethodSelectionKt")

package com.telvilia.mobile.paybox.foundation.domain.model

fun PaymethodSelection.findSelectedTemplate(
    sections: List<Section>,
): UiTemplate? = sections
    .find { it.sectionId == currentSectionId }
    ?.content
    ?.find { template -> template.templateId == selections[currentSectionId] }
