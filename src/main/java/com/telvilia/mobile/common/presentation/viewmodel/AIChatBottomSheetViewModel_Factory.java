/*
 * Builds AIChatBottomSheetViewModel instances for the Dagger graph from eleven providers, one per
 * constructor argument. get() pulls a value from every provider and hands them to newInstance,
 * which calls the view model constructor directly. newInstance can also be called on its own with
 * ready-made dependencies. The providers are set once in the constructor and only read afterwards,
 * so the factory keeps no other state.
 */
package com.telvilia.mobile.common.presentation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.common.domain.aichat.AiChatEventHandlerUseCase;
import com.telvilia.mobile.common.domain.aichat.GetInitialEventAfterOpeningBottomSheetUseCase;
import com.telvilia.mobile.common.domain.aichat.ObserveAIChatListUseCase;
import com.telvilia.mobile.common.domain.aichat.ObserveStatusForChatHistoryUseCase;
import com.telvilia.mobile.common.domain.aichat.ObserveStatusForChatInitializationUseCase;
import com.telvilia.mobile.common.domain.aichat.ObserveStatusForCurrentInteractionUseCase;
import com.telvilia.mobile.common.domain.aichat.SubmitAiChatFeedbackUseCase;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata names IODispatcher as the one qualifier attached to a dependency of this
 * factory.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.IODispatcher")
@DaggerGenerated
public final class AIChatBottomSheetViewModel_Factory implements Factory<AIChatBottomSheetViewModel> {
  /**
   * Each provider is kept instead of its value, so every get() call asks the provider again.
   * Whether that yields a new dependency or a shared one depends on how that dependency is bound.
   */
  private final Provider<ObserveAIChatListUseCase> observeAIChatListUseCaseProvider;

  private final Provider<AiChatEventHandlerUseCase> aiChatEventHandlerUseCaseProvider;

  private final Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private final Provider<GetInitialEventAfterOpeningBottomSheetUseCase> getInitialEventUseCaseProvider;

  private final Provider<ObserveStatusForCurrentInteractionUseCase> observeCurrentInteractionUseCaseProvider;

  private final Provider<ObserveStatusForChatInitializationUseCase> observeChatInitializationUseCaseProvider;

  private final Provider<ObserveStatusForChatHistoryUseCase> observeChatHistoryUseCaseProvider;

  /**
   * The SavedStateHandle arrives through a provider like every other argument; this factory passes
   * it on unchanged.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SchemeHandler> schemeHandlerProvider;

  private final Provider<SubmitAiChatFeedbackUseCase> submitFeedbackUseCaseProvider;

  /**
   * Arguments are positional, so this order must match the order used by whoever constructs the
   * factory.
   */
  public AIChatBottomSheetViewModel_Factory(
      Provider<ObserveAIChatListUseCase> observeAIChatListUseCaseProvider,
      Provider<AiChatEventHandlerUseCase> aiChatEventHandlerUseCaseProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider,
      Provider<GetInitialEventAfterOpeningBottomSheetUseCase> getInitialEventUseCaseProvider,
      Provider<ObserveStatusForCurrentInteractionUseCase> observeCurrentInteractionUseCaseProvider,
      Provider<ObserveStatusForChatInitializationUseCase> observeChatInitializationUseCaseProvider,
      Provider<ObserveStatusForChatHistoryUseCase> observeChatHistoryUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<SchemeHandler> schemeHandlerProvider,
      Provider<SubmitAiChatFeedbackUseCase> submitFeedbackUseCaseProvider) {
    this.observeAIChatListUseCaseProvider = observeAIChatListUseCaseProvider;
    this.aiChatEventHandlerUseCaseProvider = aiChatEventHandlerUseCaseProvider;
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
    this.getInitialEventUseCaseProvider = getInitialEventUseCaseProvider;
    this.observeCurrentInteractionUseCaseProvider = observeCurrentInteractionUseCaseProvider;
    this.observeChatInitializationUseCaseProvider = observeChatInitializationUseCaseProvider;
    this.observeChatHistoryUseCaseProvider = observeChatHistoryUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.schemeHandlerProvider = schemeHandlerProvider;
    this.submitFeedbackUseCaseProvider = submitFeedbackUseCaseProvider;
  }

  @Override
  public AIChatBottomSheetViewModel get() {
    // Builds a new view model on every call, querying each of the eleven providers once in
    // constructor order. If any provider throws, the exception propagates and no view model is
    // built.
    return newInstance(observeAIChatListUseCaseProvider.get(), aiChatEventHandlerUseCaseProvider.get(), crashlyticsWrapperProvider.get(), getInitialEventUseCaseProvider.get(), observeCurrentInteractionUseCaseProvider.get(), observeChatInitializationUseCaseProvider.get(), observeChatHistoryUseCaseProvider.get(), savedStateHandleProvider.get(), dispatcherProvider.get(), schemeHandlerProvider.get(), submitFeedbackUseCaseProvider.get());
  }

  /**
   * Being static, this can build the view model from already-resolved dependencies without any
   * providers. Its argument order must stay identical to the AIChatBottomSheetViewModel
   * constructor, because each argument is passed straight through in the same position.
   */
  public static AIChatBottomSheetViewModel newInstance(
      ObserveAIChatListUseCase observeAIChatListUseCase,
      AiChatEventHandlerUseCase aiChatEventHandlerUseCase,
      CrashlyticsWrapper crashlyticsWrapper,
      GetInitialEventAfterOpeningBottomSheetUseCase getInitialEventUseCase,
      ObserveStatusForCurrentInteractionUseCase observeCurrentInteractionUseCase,
      ObserveStatusForChatInitializationUseCase observeChatInitializationUseCase,
      ObserveStatusForChatHistoryUseCase observeChatHistoryUseCase, SavedStateHandle savedStateHandle,
      CoroutineDispatcher dispatcher, SchemeHandler schemeHandler,
      SubmitAiChatFeedbackUseCase submitFeedbackUseCase) {
    return new AIChatBottomSheetViewModel(observeAIChatListUseCase, aiChatEventHandlerUseCase, crashlyticsWrapper, getInitialEventUseCase, observeCurrentInteractionUseCase, observeChatInitializationUseCase, observeChatHistoryUseCase, savedStateHandle, dispatcher, schemeHandler, submitFeedbackUseCase);
  }
}
