/*
 * Exposes ShareEvent::onPopupWebViewShareResult as a callable reference visible within this
 * module.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ShareEvent

internal val popWebViewShareResultReference = ShareEvent::onPopupWebViewShareResult
