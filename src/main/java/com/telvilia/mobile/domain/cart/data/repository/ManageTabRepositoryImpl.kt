/*
 * Reads page-level data for the manage tab from the shared local cart source: the manage button
 * URL, run through the remote source's processUrl, the total item count and the fragment's hidden
 * flag.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.managetab.ManageTabRemoteDataSource

class ManageTabRepositoryImpl(
    private val remoteDataSource: ManageTabRemoteDataSource,
    private val localDataSource: CartPaginationLocalDataSource
) : ManageTabRepository {

    override fun getLandingUrl(): String? {
        // A missing page or a missing button passes null to processUrl.
        return remoteDataSource.processUrl(localDataSource.cartPageVO?.manageTabButton?.url)
    }

    override fun getTotalItemCount(): Int {
        return localDataSource.totalItemCount
    }

    override fun setFragmentHidden(isFragmentHidden: Boolean) {
        localDataSource.setFragmentHidden(isFragmentHidden)
    }

    override fun isFragmentHidden(): Boolean {
        return localDataSource.isFragmentHidden()
    }
}
