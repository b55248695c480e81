/*
 * Assembles the reviewable product list's data and domain layers for each ViewModel. The remote
 * data source, five repositories and the use cases are bound from interface to Impl, while the
 * page model and query parameters are built by hand. Repositories marked @ViewModelScoped exist
 * once per ViewModel, so every use case injected into that ViewModel works against the same
 * repository instance; the use cases and the data source carry no scope here. Query parameters
 * come from the values held in the ViewModel's SavedStateHandle.
 */
package com.telvilia.mobile.domain.review.di.module

import androidx.lifecycle.SavedStateHandle
import com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist.ReviewableProductListRemoteDataSource
import com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist.ReviewableProductListRemoteDataSourceImpl
import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.DeletedReviewableProductRepository
import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.DeletedReviewableProductRepositoryImpl
import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewDemandRepository
import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewDemandRepositoryImpl
import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewRepurchaseReviewProductsRepository
import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewRepurchaseReviewProductsRepositoryImpl
import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewUndoDeleteRepository
import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewUndoDeleteRepositoryImpl
import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewableProductListRepository
import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewableProductListRepositoryImpl
import com.telvilia.mobile.domain.review.domain.usecase.oneclickstarrating.SubscribeOneClickStarRatingUseCase
import com.telvilia.mobile.domain.review.domain.usecase.oneclickstarrating.SubscribeOneClickStarRatingUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.oneclickstarrating.UpdateOneClickStarRatingUseCase
import com.telvilia.mobile.domain.review.domain.usecase.oneclickstarrating.UpdateOneClickStarRatingUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.DeleteReviewableProductUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.DeleteReviewableProductUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.GetCurrentDemandReviewsUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.GetCurrentDemandReviewsUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.LoadRepurchaseReviewProductsUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.LoadRepurchaseReviewProductsUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.LoadReviewableProductLandingScreenUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.LoadReviewableProductLandingScreenUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.LoadReviewableProductListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.LoadReviewableProductListUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.SubscribeDeletedReviewableProductUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.SubscribeDeletedReviewableProductUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.SubscribeDemandReviewsUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.SubscribeDemandReviewsUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.SubscribeReviewableProductListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.SubscribeReviewableProductListUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.UndoDeleteReviewItemUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.UndoDeleteReviewItemUseCaseImpl
import com.telvilia.mobile.domain.review.presentation.model.PageInfo
import com.telvilia.mobile.domain.review.presentation.model.ReviewableProductListModel
import com.telvilia.mobile.domain.review.util.ReviewItemsParser
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

/**
 * Installed in ViewModelComponent, so nothing here outlives the ViewModel that requested it.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface ReviewableProductListViewModelModule {

    /**
     * No scope on this binding, so it adds no sharing: unless the Impl class declares a scope of
     * its own, each dependent gets a new instance.
     */
    @Binds
    abstract fun bindReviewableProductListRemoteDataSource(
        impl: ReviewableProductListRemoteDataSourceImpl,
    ): ReviewableProductListRemoteDataSource

    /**
     * Scoped: one repository per ViewModel, shared by all use cases of that ViewModel that depend
     * on it. Without the scope they would no longer be guaranteed one shared instance.
     */
    @Binds
    @ViewModelScoped
    abstract fun bindReviewableProductListRepository(impl: ReviewableProductListRepositoryImpl): ReviewableProductListRepository

    /**
     * Also one per ViewModel, so the use cases that depend on it within one ViewModel reach the
     * same instance.
     */
    @Binds
    @ViewModelScoped
    abstract fun bindDeletedReviewableProductRepository(impl: DeletedReviewableProductRepositoryImpl): DeletedReviewableProductRepository

    @Binds
    @ViewModelScoped
    abstract fun bindReviewDemandRepository(impl: ReviewDemandRepositoryImpl): ReviewDemandRepository

    /**
     * Use case bindings carry no scope and are created anew for each dependent; any sharing
     * between them has to come from scoped dependencies such as the repositories here.
     */
    @Binds
    abstract fun bindLoadReviewableProductListUseCase(impl: LoadReviewableProductListUseCaseImpl): LoadReviewableProductListUseCase

    @Binds
    abstract fun bindGetCurrentDemandReviewsUseCase(impl: GetCurrentDemandReviewsUseCaseImpl): GetCurrentDemandReviewsUseCase

    @Binds
    abstract fun bindLoadReviewableProductLandingScreenUseCase(impl: LoadReviewableProductLandingScreenUseCaseImpl): LoadReviewableProductLandingScreenUseCase

    @Binds
    abstract fun bindDeleteReviewableProductUseCase(impl: DeleteReviewableProductUseCaseImpl): DeleteReviewableProductUseCase

    @Binds
    abstract fun bindSubscribeReviewableProductListUseCase(impl: SubscribeReviewableProductListUseCaseImpl): SubscribeReviewableProductListUseCase

    @Binds
    abstract fun bindSubscribeOneClickStarRatingUseCase(impl: SubscribeOneClickStarRatingUseCaseImpl): SubscribeOneClickStarRatingUseCase

    @Binds
    abstract fun bindUpdateOneClickStarRatingUseCase(impl: UpdateOneClickStarRatingUseCaseImpl): UpdateOneClickStarRatingUseCase

    @Binds
    abstract fun bindSubscribeDeletedReviewableProductUseCase(impl: SubscribeDeletedReviewableProductUseCaseImpl): SubscribeDeletedReviewableProductUseCase

    @Binds
    abstract fun bindSubscribeDemandReviewsUseCase(impl: SubscribeDemandReviewsUseCaseImpl): SubscribeDemandReviewsUseCase

    /**
     * The undo-delete repository is scoped per ViewModel like the other repositories.
     */
    @Binds
    @ViewModelScoped
    abstract fun bindReviewUndoDeleteRepository(impl: ReviewUndoDeleteRepositoryImpl): ReviewUndoDeleteRepository

    @Binds
    abstract fun bindUndoDeleteReviewItemUseCase(impl: UndoDeleteReviewItemUseCaseImpl): UndoDeleteReviewItemUseCase

    @Binds
    abstract fun bindLoadRepurchaseSubListUseCase(
        impl: LoadRepurchaseReviewProductsUseCaseImpl
    ): LoadRepurchaseReviewProductsUseCase

    /**
     * Declared without abstract, which is implied in an interface; scoped per ViewModel like the
     * other repositories.
     */
    @Binds
    @ViewModelScoped
    fun bindReviewRepurchaseSubListRepository(
        impl: ReviewRepurchaseReviewProductsRepositoryImpl
    ): ReviewRepurchaseReviewProductsRepository

    /**
     * Hand-built providers; both are unscoped, so each injection evaluates them again.
     */
    companion object {
        /**
         * Each request gets a new model with pageSize set to 100 and a fresh PageInfo, so two
         * dependents in one ViewModel do not share the same model.
         */
        @Provides
        fun provideReviewableProductListModel(): ReviewableProductListModel =
            ReviewableProductListModel().apply {
                pageSize = 100
                pageInfo = PageInfo()
            }

        /**
         * Builds the query from four SavedStateHandle keys at the moment of injection; values
         * written to the handle afterwards are not reflected in QueryParams already built.
         */
        @Provides
        fun provideQueryParams(savedStateHandle: SavedStateHandle): ReviewableProductListRemoteDataSource.QueryParams {
            // Any of these keys may be absent; get then returns null, and that id goes into
            // QueryParams as null.
            val productId = savedStateHandle.get<String?>("productId")
            val orderId = savedStateHandle.get<String?>("orderId")
            val vendorItemId = savedStateHandle.get<String?>("vendorItemId")
            // Typed String but still nullable, because get returns T?; the value is passed to
            // parseConditionItems unchanged, null included.
            val items = savedStateHandle.get<String>("items")
            val conditionItems = ReviewItemsParser.parseConditionItems(items)

            // Arguments are positional, so their order must match the QueryParams constructor:
            // productId, orderId, vendorItemId, then the parsed condition items.
            return ReviewableProductListRemoteDataSource.QueryParams(
                productId,
                orderId,
                vendorItemId,
                conditionItems,
            )
        }
    }
}
