/*
 * Forwards each impression of a cutoff tag to the injected logging interactor unchanged, including
 * a null tag.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import com.telvilia.mobile.commonui.widget.list.action.SamedayTagLoggingInteractor

class SamedayTagImpressionLoggerImpl(private val loggingInteractor: SamedayTagLoggingInteractor) : SamedayTagImpressionLogger {

    override fun logImpression(pddCutoffTag: String?) {
        loggingInteractor.onLogImpressionForPddCutoffTag(pddCutoffTag)
    }
}
