/*
 * Exposes the push opt-in nudging popup content as an Observable stream.
 */
package com.telvilia.mobile.domain.home.main.widget.guide

import com.telvilia.mobile.domain.home.main.dto.PopupNudgingContentVO
import io.reactivex.Observable

interface PopNudgingInteractor {
    val nudgingContent: Observable<PopupNudgingContentVO>

}
