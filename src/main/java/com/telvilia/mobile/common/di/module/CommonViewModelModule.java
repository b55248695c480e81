/*
 * Dagger module for Hilt's ViewModelComponent that maps AI chat and similar-products interfaces to
 * their Impl classes, so a view model asking for an interface receives the matching
 * implementation. Each @Binds method is abstract: Dagger reads only its return type, parameter
 * type and annotations, and each Impl must itself be injectable. The nested Companion supplies the
 * one value that needs a body, an EntityListBottomSheetModel, which a separate factory class
 * reaches through the static companion field.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.data.datasource.SimilarProductsDataSource;
import com.telvilia.mobile.common.data.datasource.SimilarProductsDataSourceImpl;
import com.telvilia.mobile.common.data.repository.SimilarProductsRepository;
import com.telvilia.mobile.common.data.repository.SimilarProductsRepositoryImpl;
import com.telvilia.mobile.common.domain.aichat.AiChatEventHandlerUseCase;
import com.telvilia.mobile.common.domain.aichat.AiChatEventHandlerUseCaseImpl;
import com.telvilia.mobile.common.domain.aichat.GetInitialEventAfterOpeningBottomSheetUseCase;
import com.telvilia.mobile.common.domain.aichat.GetInitialEventAfterOpeningBottomSheetUseCaseImpl;
import com.telvilia.mobile.common.domain.aichat.ObserveAIChatListUseCase;
import com.telvilia.mobile.common.domain.aichat.ObserveAIChatListUseCaseImpl;
import com.telvilia.mobile.common.domain.aichat.ObserveStatusForChatHistoryUseCase;
import com.telvilia.mobile.common.domain.aichat.ObserveStatusForChatHistoryUseCaseImpl;
import com.telvilia.mobile.common.domain.aichat.ObserveStatusForChatInitializationUseCase;
import com.telvilia.mobile.common.domain.aichat.ObserveStatusForChatInitializationUseCaseImpl;
import com.telvilia.mobile.common.domain.aichat.ObserveStatusForCurrentInteractionUseCase;
import com.telvilia.mobile.common.domain.aichat.ObserveStatusForCurrentInteractionUseCaseImpl;
import com.telvilia.mobile.common.domain.aichat.SubmitAiChatFeedbackUseCase;
import com.telvilia.mobile.common.domain.aichat.SubmitAiChatFeedbackUseCaseImpl;
import com.telvilia.mobile.common.domain.similarproductshortcut.ClearSimilarProductsUseCase;
import com.telvilia.mobile.common.domain.similarproductshortcut.ClearSimilarProductsUseCaseImpl;
import com.telvilia.mobile.common.domain.similarproductshortcut.GetLastSimilarProductsUseCase;
import com.telvilia.mobile.common.domain.similarproductshortcut.GetLastSimilarProductsUseCaseImpl;
import com.telvilia.mobile.common.domain.similarproductshortcut.IncreaseSimilarButtonExpandCountUseCase;
import com.telvilia.mobile.common.domain.similarproductshortcut.IncreaseSimilarButtonExpandCountUseCaseImpl;
import com.telvilia.mobile.common.domain.similarproductshortcut.ScheduleAnimateSimilarExpandableButtonUseCase;
import com.telvilia.mobile.common.domain.similarproductshortcut.ScheduleAnimateSimilarExpandableButtonUseCaseImpl;
import com.telvilia.mobile.common.domain.similarproductshortcut.UpdateSimilarProductsInfoUseCase;
import com.telvilia.mobile.common.domain.similarproductshortcut.UpdateSimilarProductsInfoUseCaseImpl;
import com.telvilia.mobile.common.presentation.model.EntityListBottomSheetModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.scopes.ViewModelScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public interface CommonViewModelModule {
    /**
     * Interface fields are implicitly public static final, so this exposes the single Companion to
     * outside code such as the factory that calls provideEntityListBottomSheetModel.
     */
    @NotNull
    Companion companion = Companion.INSTANCE;

    @Binds
    @ViewModelScoped
    @NotNull
    ObserveAIChatListUseCase bindObserveAIChatStateUseCase(@NotNull ObserveAIChatListUseCaseImpl impl);

    @Binds
    @ViewModelScoped
    @NotNull
    SubmitAiChatFeedbackUseCase bindSubmitAiChatFeedbackUseCase(@NotNull SubmitAiChatFeedbackUseCaseImpl impl);

    @Binds
    @ViewModelScoped
    @NotNull
    ObserveStatusForCurrentInteractionUseCase bindObserveStatusForCurrentInteractionUseCase(@NotNull ObserveStatusForCurrentInteractionUseCaseImpl impl);

    @Binds
    @ViewModelScoped
    @NotNull
    ObserveStatusForChatHistoryUseCase bindObserveStatusForChatHistoryUseCase(@NotNull ObserveStatusForChatHistoryUseCaseImpl impl);

    @Binds
    @ViewModelScoped
    @NotNull
    ObserveStatusForChatInitializationUseCase bindObserveStatusForChatInitializationUseCase(@NotNull ObserveStatusForChatInitializationUseCaseImpl impl);

    @Binds
    @ViewModelScoped
    @NotNull
    AiChatEventHandlerUseCase bindAiChatEventHandlerUseCase(@NotNull AiChatEventHandlerUseCaseImpl impl);

    @Binds
    @ViewModelScoped
    @NotNull
    GetInitialEventAfterOpeningBottomSheetUseCase bindGetInitialEventAfterOpeningBottomSheetUseCase(@NotNull GetInitialEventAfterOpeningBottomSheetUseCaseImpl impl);

    /**
     * Also view-model scoped: every request for the data source within one view model receives the
     * same instance.
     */
    @Binds
    @ViewModelScoped
    @NotNull
    SimilarProductsDataSource bindSimilarProductsDataSource(@NotNull SimilarProductsDataSourceImpl impl);

    /**
     * This and the remaining bindings carry no scope annotation, so Dagger forwards each request
     * to the Impl's own binding; whether instances are shared then depends on how that Impl class
     * is declared, not on this module.
     */
    @Binds
    @NotNull
    SimilarProductsRepository bindSimilarProductsRepository(@NotNull SimilarProductsRepositoryImpl impl);

    @Binds
    @NotNull
    GetLastSimilarProductsUseCase bindGetLastSimilarProductsUseCase(@NotNull GetLastSimilarProductsUseCaseImpl impl);

    @Binds
    @NotNull
    UpdateSimilarProductsInfoUseCase bindUpdateSimilarProductsInfoUseCase(@NotNull UpdateSimilarProductsInfoUseCaseImpl impl);

    @Binds
    @NotNull
    IncreaseSimilarButtonExpandCountUseCase bindIncreaseSimilarButtonExpandCountUseCase(@NotNull IncreaseSimilarButtonExpandCountUseCaseImpl impl);

    @Binds
    @NotNull
    ScheduleAnimateSimilarExpandableButtonUseCase bindScheduleAnimateSimilarExpandableButtonUseCase(@NotNull ScheduleAnimateSimilarExpandableButtonUseCaseImpl impl);

    /**
     * The parameter name differs from the other methods but has no effect, since Dagger uses only
     * the parameter's type.
     */
    @Binds
    @NotNull
    ClearSimilarProductsUseCase bindClearSimilarProductsUseCase(@NotNull ClearSimilarProductsUseCaseImpl clearUseCase);

    public final class Companion {
        static final Companion INSTANCE = new Companion();

        /**
         * Builds a new model on each call, passing the four constructor arguments exactly as
         * written; the factory class wraps this call with Preconditions.d.
         */
        public final EntityListBottomSheetModel provideEntityListBottomSheetModel() {
            return new EntityListBottomSheetModel(null, null, 3, null);
        }

        /**
         * Private constructor keeps INSTANCE the only Companion, the one the interface field
         * exposes.
         */
        private Companion() {}
    }
}
