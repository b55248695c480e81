/*
 * Injects the only dependency of a SellerReviewNotificationDetailMvvmFragment. injectMembers takes
 * one NetworkProgressHandler from its provider and writes it into the fragment's
 * networkProgressHandler field through the static setter.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.network.NetworkProgressHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SellerReviewNotificationDetailMvvmFragment_MembersInjector implements MembersInjector<SellerReviewNotificationDetailMvvmFragment> {
  private Provider<NetworkProgressHandler> networkProgressHandlerProvider;

  public static void injectNetworkProgressHandler(SellerReviewNotificationDetailMvvmFragment instance,
      NetworkProgressHandler networkProgressHandler) {
    instance.networkProgressHandler = networkProgressHandler;
  }

  @Override
  public void injectMembers(
      SellerReviewNotificationDetailMvvmFragment instance) {
    injectNetworkProgressHandler(instance, networkProgressHandlerProvider.get());
  }
}
