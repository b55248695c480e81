/*
 * A serializable section holding an id, an expanded flag that defaults to false, and its template
 * list.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import java.io.Serializable

data class Section(
    val sectionId: String,
    val isExpanded: Boolean = false,
    val content: List<UiTemplate> = listOf()
) : Serializable
