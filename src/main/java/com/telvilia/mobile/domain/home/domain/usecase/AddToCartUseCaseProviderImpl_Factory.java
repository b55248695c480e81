/*
 * Builds AddToCartUseCaseProviderImpl for Dagger. The constructor stores five providers, and get()
 * pulls one value from each and passes them to newInstance, which calls the implementation
 * constructor. Nothing is cached in this factory, so each get() call produces a new object unless
 * a scoping layer outside this factory wraps it.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddToCartUseCaseProviderImpl_Factory implements Factory<AddToCartUseCaseProviderImpl> {
  // Each provider is read only inside get(), and the values go to the constructor in the order the
  // fields are declared.
  private final Provider<QATCUseCaseProvider> qatcUseCaseProvider;

  private final Provider<CartModelProvider> cartModelProvider;

  private final Provider<PlpModelProvider> plpModelProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ICartService> cartServiceProvider;

  public AddToCartUseCaseProviderImpl_Factory(Provider<QATCUseCaseProvider> qatcUseCaseProvider,
      Provider<CartModelProvider> cartModelProvider,
      Provider<PlpModelProvider> plpModelProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<ICartService> cartServiceProvider) {
    this.qatcUseCaseProvider = qatcUseCaseProvider;
    this.cartModelProvider = cartModelProvider;
    this.plpModelProvider = plpModelProvider;
    this.schedulersProvider = schedulersProvider;
    this.cartServiceProvider = cartServiceProvider;
  }

  @Override
  public AddToCartUseCaseProviderImpl get() {
    // Each provider is called once per get(), so a dependency that is itself unscoped is fresh for
    // every instance built.
    return newInstance(qatcUseCaseProvider.get(), cartModelProvider.get(), plpModelProvider.get(), schedulersProvider.get(), cartServiceProvider.get());
  }

  // Static entry that builds the object from plain values, with no Provider lookup.
  public static AddToCartUseCaseProviderImpl newInstance(QATCUseCaseProvider qatcUseCaseProvider,
      CartModelProvider cartModelProvider, PlpModelProvider plpModelProvider,
      SchedulersProvider schedulersProvider, ICartService cartService) {
    return new AddToCartUseCaseProviderImpl(qatcUseCaseProvider, cartModelProvider, plpModelProvider, schedulersProvider, cartService);
  }
}
