/*
 * Fills a FashionSizeDetailFragment's injected fields. injectMembers takes one TitleBarBuilder and
 * one TabMenuHelper from its providers and passes each to a static setter, which assigns the
 * fragment field directly. The title bar builder is set before the tab menu helper, and each
 * setter can also be called alone with a ready instance.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FashionSizeDetailFragment_MembersInjector implements MembersInjector<FashionSizeDetailFragment> {
  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  @Override
  public void injectMembers(FashionSizeDetailFragment instance) {
    injectSetTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectSetTabMenuHelper(instance, tabMenuHelperProvider.get());
  }

  public static void injectSetTabMenuHelper(FashionSizeDetailFragment instance,
      TabMenuHelper setTabMenuHelper) {
    instance.tabMenuHelper = setTabMenuHelper;
  }

  public static void injectSetTitleBarBuilder(FashionSizeDetailFragment instance,
      TitleBarBuilder setTitleBarBuilder) {
    instance.titleBarBuilder = setTitleBarBuilder;
  }
}
