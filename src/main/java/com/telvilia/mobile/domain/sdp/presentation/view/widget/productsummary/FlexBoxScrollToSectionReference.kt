/*
 * Function reference that, given a BodyEvent, returns its scrollToSection bus carrying
 * ScrollSectionVO values, so callers can pass the selector around.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ScrollSectionVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal val FlexBoxScrollToSectionReference: (BodyEvent) -> LiveDataBus.BusMutableLiveData<ScrollSectionVO> =
    BodyEvent::scrollToSection
