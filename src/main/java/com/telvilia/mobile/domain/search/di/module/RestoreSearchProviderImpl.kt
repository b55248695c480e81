/*
 * Bundles the snapshot-push and requested-URL-param replacement use cases behind
 * RestoreSearchProvider, handing each back exactly as it was injected, with no logic in between.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.di.provider.search.RestoreSearchProvider
import com.telvilia.mobile.domain.search.domain.contract.search.PushSearchStateSnapshotUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.ReplaceRequestedUrlParamUseCase

class RestoreSearchProviderImpl(
    override val pushSearchStateSnapshotUseCase: PushSearchStateSnapshotUseCase,
    override val replaceRequestedUrlParamUseCase: ReplaceRequestedUrlParamUseCase
) : RestoreSearchProvider
