/*
 * Exposes BodyEvent::syncQuantityFromOneTouchPurchase as a callable reference visible within this
 * module.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent

internal val oneClickQuantitySyncReference = BodyEvent::syncQuantityFromOneTouchPurchase
