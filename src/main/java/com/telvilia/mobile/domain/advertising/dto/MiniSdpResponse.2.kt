/*
 * Extension helpers walk a MiniSdpDTO's entity list to find a bottom button by type, the first
 * logging data, and its trAid value. They also turn the entities that carry a template into
 * DynamicTemplateEntity items.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO

/**
 * Scans the entities in list order and returns the first button whose buttonType equals type.
 * Returns null when nothing matches or a list is null.
 */
fun MiniSdpDTO.findBottomButton(type: String): BottomButton? {
    entityList?.forEach {
        it.entity?.bottomButtons?.forEach { button ->
            if (button.buttonType == type) return button
        }
    }
    return null
}

fun MiniSdpDTO.findLogging(): LoggingVO? {
    entityList?.forEach {
        it.entity?.logging?.let { logging ->
            return logging
        }
    }
    return null
}

/**
 * The single exposureSchema is checked before the exposureSchemas list. A trAid key that holds a
 * non-String value returns null at once, without checking further schemas.
 */
fun LoggingVO.extractTrAid(): String? {
    loggingBypass?.exposureSchema?.let { es ->
        if (es.mandatory.containsKey("trAid")) {
            return es.mandatory["trAid"] as? String
        }
    }
    loggingBypass?.exposureSchemas?.forEach { es ->
        if (es.mandatory.containsKey("trAid")) {
            return es.mandatory["trAid"] as? String
        }
    }
    return null
}

fun MiniSdpDTO.toDynamicTemplateEntities(): List<DynamicTemplateEntity> {
    return entityList
        .orEmpty()
        .mapNotNull { it.toDynamicTemplateEntity() }
}

fun MiniSdpEntityVO.toDynamicTemplateEntity(): DynamicTemplateEntity? {
    val tpl = entity?.template
    if (tpl != null) {
        // A missing viewType becomes an empty string, so the template is still kept.
        return DynamicTemplateEntity(entity?.viewType ?: "", tpl)
    }
    return null
}
