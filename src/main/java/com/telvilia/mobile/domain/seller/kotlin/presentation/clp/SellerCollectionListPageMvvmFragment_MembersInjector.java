/*
 * Injects the list page fragment's one field: injectMembers takes a single
 * CommonListAdapterFactory from its provider and stores it through the static setter, which writes
 * the fragment's commonListAdapterFactory field directly.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.clp;

import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SellerCollectionListPageMvvmFragment_MembersInjector implements MembersInjector<SellerCollectionListPageMvvmFragment> {
  private Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

  @Override
  public void injectMembers(SellerCollectionListPageMvvmFragment instance) {
    // The provider is called once per injectMembers call, so repeated injection stores whatever
    // the provider returns next.
    injectCommonListAdapterFactory(instance, commonListAdapterFactoryProvider.get());
  }

  public static void injectCommonListAdapterFactory(
      SellerCollectionListPageMvvmFragment instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    instance.commonListAdapterFactory = commonListAdapterFactory;
  }
}
