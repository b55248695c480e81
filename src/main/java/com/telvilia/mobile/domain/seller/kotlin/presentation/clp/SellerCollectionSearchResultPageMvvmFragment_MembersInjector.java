/*
 * Sets the fragment's CommonListAdapterFactory field from a Dagger provider: injectMembers takes
 * one instance from the provider and passes it to the static setter, which can also be called on
 * its own to assign the field.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.clp;

import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SellerCollectionSearchResultPageMvvmFragment_MembersInjector implements MembersInjector<SellerCollectionSearchResultPageMvvmFragment> {
  private Provider commonListAdapterFactoryProvider;

  @Override
  public void injectMembers(SellerCollectionSearchResultPageMvvmFragment instance) {
    // The provider is declared as a raw type, so get() returns Object and needs the cast; an
    // object of another type throws ClassCastException here.
    injectCommonListAdapterFactory(instance, (CommonListAdapterFactory) commonListAdapterFactoryProvider.get());
  }

  public static void injectCommonListAdapterFactory(
      SellerCollectionSearchResultPageMvvmFragment instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    // Assigns the field directly, so the fragment's field must be visible within this package
    // rather than private.
    instance.commonListAdapterFactory = commonListAdapterFactory;
  }
}
