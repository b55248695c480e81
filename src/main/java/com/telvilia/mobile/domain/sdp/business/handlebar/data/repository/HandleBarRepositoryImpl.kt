/*
 * Keeps one HandleBarData per repository, created on first access and handed out by reference, so
 * every caller reads and changes that same object.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.data.repository

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.model.HandleBarData

class HandleBarRepositoryImpl : HandleBarRepository {

    private val handleBarDataHolder = lazy { createHandleBarData() }
    private val data: HandleBarData
        get() = handleBarDataHolder.value

    private fun createHandleBarData(): HandleBarData {
        return HandleBarData()
    }

    override fun getHandleBarData(): HandleBarData = data

    /**
     * Calling clear before anything has been read still creates the data first, then clears it.
     */
    override fun clear() {
        data.clear()
    }

    override fun updateRequestParams(key: String, value: String) {
        data.requestParams[key] = value
    }
}
