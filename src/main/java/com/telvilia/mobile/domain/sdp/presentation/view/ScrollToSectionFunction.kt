/*
 * Singleton function object that picks the ScrollSectionVO bus channel out of a BodyEvent.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ScrollSectionVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ScrollToSectionFunction: ((BodyEvent) -> BusMutableLiveData<ScrollSectionVO>) {
    /**
     * Delegates to scrollToSection() and adds no checks of its own.
     */
    override fun invoke(event: BodyEvent): BusMutableLiveData<ScrollSectionVO> {
        return event.scrollToSection()
    }
}
