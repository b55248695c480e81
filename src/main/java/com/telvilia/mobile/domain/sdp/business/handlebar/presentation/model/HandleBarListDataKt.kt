/*
 * Provides an extension that returns the first BaseEntity whose entity section equals the given
 * one, or null when the given section is null or blank.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.model

import com.telvilia.mobile.domain.sdp.dto.BaseEntity

fun MutableList<Any>.findEntityBySection(section: String?): BaseEntity? {
    return if (section.isNullOrBlank()) {
        null
    } else {
        filterIsInstance<BaseEntity>().find { it.entity?.section == section }
    }
}
