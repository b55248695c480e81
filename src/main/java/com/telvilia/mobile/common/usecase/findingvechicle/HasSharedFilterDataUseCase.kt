/*
 * Reports whether a URI string carries the useSharedFilterData query parameter set to true.
 */
package com.telvilia.mobile.common.usecase.findingvechicle

import android.net.Uri
import com.telvilia.mobile.common.usecase.SyncUseCase

class HasSharedFilterDataUseCase(private val query: String? = null) : SyncUseCase {

    /**
     * With the default null query this gives false.
     */
    fun hasSharedFilterData() = checkSharedFilterParam(query)

    fun checkSharedFilterParam(query: String?): Boolean {
        return try {
            Uri.parse(query)
                    .getQueryParameter(USE_SHARED_FILTER_DATA)
                    ?.toBoolean()
        } catch (e: Exception) {
            null
        } ?: false
    }

    companion object {
        private const val USE_SHARED_FILTER_DATA = "useSharedFilterData"
    }
}
