/*
 * Exposes ShareEvent::onPopupWebViewShareWithOptionResult within this module, the same member
 * popWebViewShareWithOptionResultReference targets.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ShareEvent

internal val popWebViewShareWithOptionReference = ShareEvent::onPopupWebViewShareWithOptionResult
