/*
 * Describes one visible adapter position for impression logging: its view, item, position and
 * visible ratio, plus mutable loggingVO and feedItemId fields.
 */
package com.telvilia.mobile.domain.advertising.dco.hooks

import android.view.View
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.common.dto.logging.LoggingVO

data class VisibleEntityInfo(
    val view: View,
    val data: DcoItem,
    val position: Int,
    val source: String? = null,
    val visibleRatio: Double? = null,
    var loggingVO: LoggingVO? = null,
    var feedItemId: String? = null
)
