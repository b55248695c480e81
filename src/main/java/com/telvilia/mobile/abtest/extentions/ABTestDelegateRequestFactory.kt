/*
 * Builds requests that pass their response callback to the interactor's requestABTest; each
 * create() returns a new request object that shares the same interactor.
 */
package com.telvilia.mobile.abtest.extentions

import com.telvilia.mobile.abtest.extentions.interfaces.IABTestInteractor
import com.telvilia.mobile.abtest.request.ABTestRequest
import com.telvilia.mobile.abtest.request.ABTestRequestFactory
import com.telvilia.mobile.abtest.request.ABTestResponseCallback

class ABTestDelegateRequestFactory(private val abTestInteractor: IABTestInteractor) : ABTestRequestFactory {

    override fun create(): ABTestRequest {
        return object : ABTestRequest {
            override fun call(callback: ABTestResponseCallback) {
                abTestInteractor.requestABTest(callback)
            }
        }
    }

}
