/*
 * Declares a nested callback interface whose success and fail hooks each take a nullable value.
 */
package com.telvilia.mobile.domain.eng.common.interactor

import com.telvilia.mobile.network.core.error.HttpNetworkError

class EngFeatureFlagNetworkInteractor {

    companion object {
    }

    interface NetworkResponseCallback<T> {
        fun success (response: T?)
        fun fail (error: HttpNetworkError?)
    }
}
