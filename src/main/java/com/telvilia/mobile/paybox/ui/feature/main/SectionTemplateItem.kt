/*
 * Pairs a Section with its keyed templates, both held in reassignable properties.
 */
package com.telvilia.mobile.paybox.ui.feature.main

import com.telvilia.mobile.paybox.foundation.domain.model.Section

@Deprecated("Will be removed after paybox refactor, B win")
data class SectionTemplateItem(
    var section: Section,
    var templatesWithKeys: List<TemplateWithKey>
)
