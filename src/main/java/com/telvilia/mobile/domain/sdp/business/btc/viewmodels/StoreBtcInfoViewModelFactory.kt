/*
 * Builds StoreBtcInfoViewModel by hand for a ViewModelProvider given this factory. It wires the
 * supplied network into a data source, a repository and the use case.
 */
package com.telvilia.mobile.domain.sdp.business.btc.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.business.btc.datasource.RequestStoreBtcDataSourceImpl
import com.telvilia.mobile.domain.sdp.business.btc.domain.RequestStoreBtcUseCaseImpl
import com.telvilia.mobile.domain.sdp.business.btc.repository.RequestStoreBtcRepositoryImpl

class StoreBtcInfoViewModelFactory(
    private val network: CoupangNetwork
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when the requested class is StoreBtcInfoViewModel or one of its supertypes, which
        // makes the unchecked cast to T hold. Each call builds a fresh dependency chain.
        if (modelClass.isAssignableFrom(StoreBtcInfoViewModel::class.java)) {
            val requestStoreBtcDataSource = RequestStoreBtcDataSourceImpl(network)
            val requestBtcRepository = RequestStoreBtcRepositoryImpl(requestStoreBtcDataSource)
            val useCase = RequestStoreBtcUseCaseImpl(requestBtcRepository)
            return StoreBtcInfoViewModel(
                useCase
            ) as T
        }
        // Any other requested class fails here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
