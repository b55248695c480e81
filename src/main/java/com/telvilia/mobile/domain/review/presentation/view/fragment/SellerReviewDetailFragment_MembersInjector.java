/*
 * Fills six fields of a SellerReviewDetailFragment. Five of them take a value from their
 * provider's get(); the sixth receives the provider object itself. The adapter factory goes into
 * commonListAdapterFactory and the network handler into progressHandler. The provider is stored in
 * sdpRemoteIntentBuilder.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SellerReviewDetailFragment_MembersInjector implements MembersInjector<SellerReviewDetailFragment> {
  private Provider<NetworkProgressHandler> networkProgressHandlerProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<MemberManager> memberManagerProvider;

  private Provider<CommonListAdapterFactory> adapterFactoryProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  /**
   * Its wildcard type means the fragment sees it only as a raw javax.inject.Provider.
   */
  private Provider<?> dependencyProvider;

  public static void injectAdapterFactory(SellerReviewDetailFragment instance,
      CommonListAdapterFactory adapterFactory) {
    instance.commonListAdapterFactory = adapterFactory;
  }

  public static void injectMemberManager(SellerReviewDetailFragment instance,
      MemberManager memberManager) {
    instance.memberManager = memberManager;
  }

  public static void injectNetworkProgressHandler(SellerReviewDetailFragment instance,
      NetworkProgressHandler progressHandler) {
    instance.progressHandler = progressHandler;
  }

  /**
   * Accepts the provider itself rather than a built value, so each call to get() on it is left to
   * the fragment.
   */
  public static void injectDependencyProvider(SellerReviewDetailFragment instance,
      javax.inject.Provider sdpRemoteIntentBuilder) {
    instance.sdpRemoteIntentBuilder = sdpRemoteIntentBuilder;
  }

  public static void injectTabMenuHelper(SellerReviewDetailFragment instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  public static void injectTitleBarBuilder(SellerReviewDetailFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  @Override
  public void injectMembers(SellerReviewDetailFragment instance) {
    injectNetworkProgressHandler(instance, networkProgressHandlerProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectMemberManager(instance, memberManagerProvider.get());
    injectAdapterFactory(instance, adapterFactoryProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    // Unlike the other five steps, this one passes the provider without calling get(), so nothing
    // is built for this field during injection.
    injectDependencyProvider(instance, dependencyProvider);
  }
}
