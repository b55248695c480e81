/*
 * Exposes ShareEvent::onPopupWebViewShareWithOptionResult within this module, the same member
 * popWebViewShareWithOptionReference targets.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ShareEvent

internal val popWebViewShareWithOptionResultReference = ShareEvent::onPopupWebViewShareWithOptionResult
