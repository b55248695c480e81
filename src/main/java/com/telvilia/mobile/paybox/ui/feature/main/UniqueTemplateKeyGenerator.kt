package com.telvilia.mobile.paybox.ui.feature.main

import com.telvilia.mobile.paybox.foundation.domain.model.UiTemplate

/**
 * gives unique keys to templates with the same template Id,
 * stamping a counter onto the templateId
 */
internal class UniqueTemplateKeyGenerator {
    private val templateCounts = mutableMapOf<String, Int>()
    private val usedKeys = mutableSetOf<String>()

    fun generateKey(template: UiTemplate): TemplateWithKey {
        val templateId = template.templateId
        // Repeats of an id get increasing suffixes: three "pay" templates yield "pay", "pay_1",
        // "pay_2". Keys are unique only within one generator instance.
        var count = templateCounts.getOrPut(templateId) { 0 }
        var currentKey = templateId

        // Ensure uniqueness by appending count until a unique key is found
        while (usedKeys.contains(currentKey)) {
            count++
            currentKey = "${templateId}_$count"
        }

        usedKeys.add(currentKey)
        templateCounts[templateId] = count

        return TemplateWithKey(uniqueKey = currentKey, template = template)
    }
}
