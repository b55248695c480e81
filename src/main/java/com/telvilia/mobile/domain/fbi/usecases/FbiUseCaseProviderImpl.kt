/*
 * Assembles the use-case graph for this feature: the network and the loggers feed two data
 * sources, each wrapped by a repository, which the exposed use cases wrap in turn. Every member is
 * a lazy property, so nothing is built until a use case is first read, and then only the chain
 * that use case needs. One product repository instance is shared by the delete, delete-marked,
 * get-marked, mark and unmark use cases, so any state it holds is common to all of them.
 */
package com.telvilia.mobile.domain.fbi.usecases

import com.telvilia.mobile.common.logger.internal.ApiErrorLogger
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.fbi.data.datasource.FbiProductDataSource
import com.telvilia.mobile.domain.fbi.data.datasource.FbiProductDataSourceImpl
import com.telvilia.mobile.domain.fbi.data.datasource.LoadAsyncProductListDataSource
import com.telvilia.mobile.domain.fbi.data.datasource.LoadAsyncProductListDataSourceImpl
import com.telvilia.mobile.domain.fbi.data.repository.FbiRepository
import com.telvilia.mobile.domain.fbi.data.repository.FbiRepositoryImpl
import com.telvilia.mobile.domain.fbi.data.repository.LoadAsyncProductListRepository
import com.telvilia.mobile.domain.fbi.data.repository.LoadAsyncProductListRepositoryImpl

class FbiUseCaseProviderImpl(private val network: CoupangNetwork,
                             private val crashlyticsWrapper: CrashlyticsWrapper,
                             private val apiErrorLogger: ApiErrorLogger) : FbiUseCaseProvider {

    // region DataSources
    private val productDataSource: FbiProductDataSource by lazy {
        // The product source receives the crash reporting wrapper, while the async list source
        // below receives the API error logger instead.
        FbiProductDataSourceImpl(network, crashlyticsWrapper)
    }
    private val loadAsyncProductListDataSource: LoadAsyncProductListDataSource by lazy {
        LoadAsyncProductListDataSourceImpl(network, apiErrorLogger)
    }
    // endregion

    // region Repositories
    private val fbiRepository: FbiRepository by lazy { FbiRepositoryImpl(productDataSource) }
    /**
     * Only the async dummy-entity use case reaches this repository, so its data source is created
     * only if that use case is read.
     */
    private val loadAsyncProductListRepository: LoadAsyncProductListRepository by lazy { LoadAsyncProductListRepositoryImpl(loadAsyncProductListDataSource) }
    // endregion

    override val deleteFbiProductUseCase: DeleteFbiProductUseCase by lazy { DeleteFbiProductUseCaseImpl(fbiRepository) }
    /**
     * Every use case built with fbiRepository gets the same instance, because the lazy delegate
     * creates it once per provider.
     */
    override val deleteMarkedFbiProductsUseCase: DeleteMarkedFbiProductsUseCase by lazy { DeleteMarkedFbiProductsUseCaseImpl(fbiRepository) }
    override val updateAsyncDummyEntityUseCase: LoadAsyncDummyEntityUseCase by lazy { LoadAsyncDummyEntityUseCaseImpl(loadAsyncProductListRepository) }
    override val getMarkedFbiProductToDeleteUseCase: GetMarkedFbiProductToDeleteUseCase by lazy { GetMarkedFbiProductToDeleteUseCaseImpl(fbiRepository) }
    override val markFbiProductToDeleteUseCase: MarkFbiProductToDeleteUseCase by lazy { MarkFbiProductToDeleteUseCaseImpl(fbiRepository) }
    override val unmarkFbiProductToDeleteUseCase: UnmarkFbiProductToDeleteUseCase by lazy { UnMarkFbiProductToDeleteUseCaseImpl(fbiRepository) }

}
