/*
 * Mutable holder for one home section's data and its per-tab flags, such as loaded, exposed,
 * pendingRefresh, hidden and sticky. Every field starts as false, 0, null or an empty string, so
 * an instance can exist before any of them is set.
 */
package com.telvilia.mobile.domain.home.presentation.model

import com.telvilia.mobile.common.dto.HomeSectionVO
import com.telvilia.mobile.common.event.webevent.IWebEventId
import com.telvilia.mobile.domain.home.dto.ExposureStrategy
import com.telvilia.mobile.domain.notification.interfaces.model.CoupangLogoVO

class HomeModel {
	var homeSection: HomeSectionVO? = null
	var loaded = false
    var exposed = false
	var pendingRefresh = false
	var params: Map<*, *>? = null
	var webEventId: IWebEventId? = null
	var title: String? = null
	var subtitle: String? = null
	var tabIndex = 0
    var referrer: String = ""
    var exposureStrategy: ExposureStrategy? = null
    var hidden = false
    var sticky = false
    var reloaded = false
    var deepLink: String? = null
    var enabled: Boolean? = null
    var shortcutEnabled: Boolean? = null
    var trackingId: String? = null
    var forceRefresh: Boolean? = null
    var timestamp: Long? = null
    var logo: CoupangLogoVO? = null
}
