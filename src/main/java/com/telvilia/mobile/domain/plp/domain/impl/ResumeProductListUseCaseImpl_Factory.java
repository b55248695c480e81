/*
 * Supplies ResumeProductListUseCaseImpl instances to Dagger from nine dependency Providers. These
 * cover logging, web events, the product, subscription, message-box and retained-filter
 * repositories, a schedulers provider, a similar-products add-to-cart checker and a
 * layout-configuration store use case. The constructor stores the Providers untouched. get()
 * resolves each Provider in declaration order and passes the results to create(), which calls the
 * constructor. No instance is kept, so every get() builds a new use case.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import com.telvilia.mobile.common.data.repository.SubscribeRepository;
import com.telvilia.mobile.common.event.webevent.IWebEventStore;
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger;
import com.telvilia.mobile.domain.plp.common.provider.FindSimilarProductsAddToCartChecker;
import com.telvilia.mobile.domain.plp.data.repository.MessageboxNudgingRepository;
import com.telvilia.mobile.domain.plp.data.repository.ProductRepository;
import com.telvilia.mobile.domain.plp.data.repository.RetainFilterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ResumeProductListUseCaseImpl_Factory implements Factory<ResumeProductListUseCaseImpl> {
  /**
   * Fields mirror the constructor parameters one to one, and none is read before get() runs.
   */
  private final Provider<ProductListLogger> loggerProvider;

  private final Provider<IWebEventStore> storeProvider;

  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<FindSimilarProductsAddToCartChecker> checkerProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<SubscribeRepository> subscribeRepositoryProvider;

  private final Provider<MessageboxNudgingRepository> messageboxRepositoryProvider;

  private final Provider<RetainFilterRepository> retainFilterRepositoryProvider;

  private final Provider<NovaUpdateLayoutMapConfigurationStoreUseCase> layoutConfigStoreUseCaseProvider;

  /**
   * A null Provider is not rejected here, but it makes the next get() throw NullPointerException
   * when that Provider is dereferenced.
   */
  public ResumeProductListUseCaseImpl_Factory(Provider<ProductListLogger> loggerProvider,
      Provider<IWebEventStore> storeProvider,
      Provider<ProductRepository> repositoryProvider,
      Provider<FindSimilarProductsAddToCartChecker> checkerProvider,
      Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<SubscribeRepository> subscribeRepositoryProvider,
      Provider<MessageboxNudgingRepository> messageboxRepositoryProvider,
      Provider<RetainFilterRepository> retainFilterRepositoryProvider,
      Provider<NovaUpdateLayoutMapConfigurationStoreUseCase> layoutConfigStoreUseCaseProvider) {
    this.loggerProvider = loggerProvider;
    this.storeProvider = storeProvider;
    this.repositoryProvider = repositoryProvider;
    this.checkerProvider = checkerProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.subscribeRepositoryProvider = subscribeRepositoryProvider;
    this.messageboxRepositoryProvider = messageboxRepositoryProvider;
    this.retainFilterRepositoryProvider = retainFilterRepositoryProvider;
    this.layoutConfigStoreUseCaseProvider = layoutConfigStoreUseCaseProvider;
  }

  /**
   * Forwards all nine arguments positionally to the constructor, without validation, so a caller
   * wiring the use case by hand must follow this exact order.
   */
  public static ResumeProductListUseCaseImpl create(ProductListLogger logger,
      IWebEventStore store, ProductRepository repository,
      FindSimilarProductsAddToCartChecker checker, SchedulersProvider schedulersProvider,
      SubscribeRepository subscribeRepository, MessageboxNudgingRepository messageboxRepository,
      RetainFilterRepository retainFilterRepository,
      NovaUpdateLayoutMapConfigurationStoreUseCase layoutConfigStoreUseCase) {
    return new ResumeProductListUseCaseImpl(logger, store, repository, checker, schedulersProvider, subscribeRepository, messageboxRepository, retainFilterRepository, layoutConfigStoreUseCase);
  }

  @Override
  public ResumeProductListUseCaseImpl get() {
    // Providers are called in create()'s parameter order. If any Provider's get() throws,
    // construction stops before the use case exists, and the Providers after it are never called.
    return create(loggerProvider.get(), storeProvider.get(), repositoryProvider.get(), checkerProvider.get(), schedulersProviderProvider.get(), subscribeRepositoryProvider.get(), messageboxRepositoryProvider.get(), retainFilterRepositoryProvider.get(), layoutConfigStoreUseCaseProvider.get());
  }
}
