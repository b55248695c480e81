package com.telvilia.mobile.paybox.ui.feature.main

import com.telvilia.mobile.paybox.foundation.domain.model.UiTemplate

/**
 * contains the unique key and the uiTemplate
 */
data class TemplateWithKey(
    val uniqueKey: String,
    val template: UiTemplate
)
