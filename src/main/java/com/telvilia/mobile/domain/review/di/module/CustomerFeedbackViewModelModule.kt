/*
 * Wires the customer feedback write and modify screens inside each ViewModel's Hilt component:
 * data sources feed repositories, and repositories feed the load, subscribe, submit and upload use
 * cases, with loggers and state models supplied alongside. Navigation arguments are read from the
 * ViewModel's SavedStateHandle, which Hilt fills from the screen's arguments, so these providers
 * rely on the launching screen setting the expected keys. The two repositories are scoped to the
 * ViewModel, and the companion providers create a new object on every request.
 */
package com.telvilia.mobile.domain.review.di.module

import androidx.lifecycle.SavedStateHandle
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.data.datasource.customerfeedback.AttachmentDataSource
import com.telvilia.mobile.domain.review.data.datasource.customerfeedback.AttachmentDataSourceImpl
import com.telvilia.mobile.domain.review.data.datasource.customerfeedback.CustomerFeedbackDataSource
import com.telvilia.mobile.domain.review.data.datasource.customerfeedback.CustomerFeedbackDataSourceImpl
import com.telvilia.mobile.domain.review.data.repository.customerfeedback.AttachmentRepository
import com.telvilia.mobile.domain.review.data.repository.customerfeedback.AttachmentRepositoryImpl
import com.telvilia.mobile.domain.review.data.repository.customerfeedback.CustomerFeedbackRepository
import com.telvilia.mobile.domain.review.data.repository.customerfeedback.CustomerFeedbackRepositoryImpl
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.LoadFeedbackModifyTemplateUseCase
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.LoadFeedbackModifyTemplateUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.LoadFeedbackWriteTemplateUseCase
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.LoadFeedbackWriteTemplateUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubmitFeedbackFormUseCase
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubmitFeedbackFormUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubscribeFeedbackModifyTemplateUseCase
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubscribeFeedbackModifyTemplateUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubscribeFeedbackSubmitUseCase
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubscribeFeedbackSubmitUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubscribeFeedbackWriteTemplateUseCase
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubscribeFeedbackWriteTemplateUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubscribeImageAttachmentUploadUseCase
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubscribeImageAttachmentUploadUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.UploadImageAttachmentUseCase
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.UploadImageAttachmentUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.UploadVideoAttachmentUseCase
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.UploadVideoAttachmentUseCaseImpl
import com.telvilia.mobile.domain.review.dto.CommentTemplateVO
import com.telvilia.mobile.domain.review.monitoring.logger.CustomerFeedbackLogger
import com.telvilia.mobile.domain.review.monitoring.logger.CustomerFeedbackWritingLogger
import com.telvilia.mobile.domain.review.monitoring.logger.CustomerFeedbackWritingLoggerImpl
import com.telvilia.mobile.domain.review.monitoring.logger.FeedbackLogger
import com.telvilia.mobile.domain.review.presentation.model.CustomerFeedbackModel
import com.telvilia.mobile.domain.review.presentation.model.CustomerFeedbackWritingIntentData
import com.telvilia.mobile.domain.review.presentation.model.CustomerFeedbackWritingModel
import com.telvilia.mobile.domain.review.presentation.model.IntentProductData
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
interface CustomerFeedbackViewModelModule {
    /**
     * This is an unscoped binding, so the data source's lifetime follows whatever scope the
     * implementation class itself declares, if any.
     */
    @Binds
    fun bindCustomerFeedbackDataSource(impl: CustomerFeedbackDataSourceImpl): CustomerFeedbackDataSource

    @Binds
    fun bindAttachmentDataSource(impl: AttachmentDataSourceImpl): AttachmentDataSource

    @Binds
    @ViewModelScoped
    fun bindCustomerFeedbackRepository(repository: CustomerFeedbackRepositoryImpl): CustomerFeedbackRepository

    /**
     * The attachment repository is shared per ViewModel in the same way as the feedback
     * repository.
     */
    @Binds
    @ViewModelScoped
    fun bindAttachmentRepository(repository: AttachmentRepositoryImpl): AttachmentRepository

    /**
     * The use cases are unscoped bindings, so their lifetime is set by their implementation
     * classes rather than here.
     */
    @Binds
    fun bindSubmitFeedbackFormUseCase(impl: SubmitFeedbackFormUseCaseImpl): SubmitFeedbackFormUseCase

    @Binds
    fun bindSubscribeFeedbackSubmitUseCase(impl: SubscribeFeedbackSubmitUseCaseImpl): SubscribeFeedbackSubmitUseCase

    @Binds
    fun bindLoadFeedbackWriteTemplateUseCase(impl: LoadFeedbackWriteTemplateUseCaseImpl): LoadFeedbackWriteTemplateUseCase

    @Binds
    fun bindSubscribeFeedbackWriteTemplateUseCase(impl: SubscribeFeedbackWriteTemplateUseCaseImpl): SubscribeFeedbackWriteTemplateUseCase

    @Binds
    fun bindUploadImageAttachmentUseCase(impl: UploadImageAttachmentUseCaseImpl): UploadImageAttachmentUseCase

    @Binds
    fun bindLoadFeedbackModifyTemplateUseCase(impl: LoadFeedbackModifyTemplateUseCaseImpl): LoadFeedbackModifyTemplateUseCase

    @Binds
    fun bindSubscribeFeedbackModifyTemplateUseCase(impl: SubscribeFeedbackModifyTemplateUseCaseImpl): SubscribeFeedbackModifyTemplateUseCase

    @Binds
    fun bindSubscribeImageAttachmentUploadUseCase(impl: SubscribeImageAttachmentUploadUseCaseImpl): SubscribeImageAttachmentUploadUseCase

    @Binds
    fun bindUploadVideoAttachmentUseCase(impl: UploadVideoAttachmentUseCaseImpl): UploadVideoAttachmentUseCase


    /**
     * The writing logger is bound separately from FeedbackLogger, and the two resolve to different
     * classes, so a class needing both receives two distinct objects.
     */
    @Binds
    fun bindCustomerFeedbackWritingLogger(impl: CustomerFeedbackWritingLoggerImpl): CustomerFeedbackWritingLogger

    companion object {
        /**
         * SavedStateHandle.get returns null when a key was never set, so both the template and the
         * product passed to CustomerFeedbackWritingIntentData may be null; the keys must match
         * what the launching screen puts in its arguments.
         */
        @Provides
        fun provideWritingIntentData(savedStateHandle: SavedStateHandle): CustomerFeedbackWritingIntentData =
            CustomerFeedbackWritingIntentData(
                savedStateHandle.get<CommentTemplateVO>("ARGUMENT_TEMPLATE"),
                savedStateHandle.get<ReviewProductVO>("ARGUMENT_PRODUCT")
            )

        /**
         * Unlike the writing data, this never yields null: a missing
         * CUSTOMER_FEEDBACK_INTENT_DATA_KEY falls back to a default IntentProductData().
         */
        @Provides
        fun provideIntentProductData(savedStateHandle: SavedStateHandle): IntentProductData {
            return savedStateHandle.get<IntentProductData>("CUSTOMER_FEEDBACK_INTENT_DATA_KEY") ?: IntentProductData()
        }

        @Provides
        fun provideCustomerFeedbackModel() = CustomerFeedbackModel()

        /**
         * The writing model is likewise created anew for each request, the same as
         * CustomerFeedbackModel.
         */
        @Provides
        fun provideCustomerFeedbackWritingModel() = CustomerFeedbackWritingModel()

        /**
         * The logger is built from the IntentProductData provider above, so when the intent key is
         * absent it receives the product of the default IntentProductData instead of failing; a
         * new logger is made for each request.
         */
        @Provides
        fun provideFeedbackLogger(
            intentData: IntentProductData,
            referrerStore: ReferrerStore
        ): FeedbackLogger = CustomerFeedbackLogger(intentData.product, referrerStore)
    }
}
