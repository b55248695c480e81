/*
 * Declares the IM initialization callbacks: success, failure carrying the InitStep and an
 * ImInitException, and finish with a first flag.
 */
package com.telvilia.mobile.domain.livestream.liveim.api

import com.telvilia.mobile.domain.livestream.liveim.error.ImInitException
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitStep

interface ImInitializerCallback {
    fun onInitSucceeded()

    fun onInitFailed(step: InitStep, error: ImInitException)

    fun onInitFinished(first: Boolean)

}
