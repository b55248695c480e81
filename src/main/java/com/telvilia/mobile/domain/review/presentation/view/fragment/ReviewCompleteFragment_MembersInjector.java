/*
 * Fills the four injected fields of a ReviewCompleteFragment in a fixed order: title bar builder,
 * navigator, scheme handler, then write handler. Each value comes from one provider get() per
 * injectMembers call. Each static helper does a single field assignment.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.presentation.navigation.landing.ReviewWriteHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewNavigatorInFragment")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewCompleteFragment_MembersInjector implements MembersInjector<ReviewCompleteFragment> {
  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<ReviewNavigator> navigatorProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<ReviewWriteHandler> writeHandlerProvider;

  @Override
  public void injectMembers(ReviewCompleteFragment instance) {
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectWriteHandler(instance, writeHandlerProvider.get());
  }

  // The navigator lands in the field named activityNavigator, so searching the fragment for a
  // field called navigator will miss it.
  public static void injectNavigator(ReviewCompleteFragment instance, ReviewNavigator navigator) {
    instance.activityNavigator = navigator;
  }

  // The parameter and field are both named reviewWriteHandler, while the helper is named
  // injectWriteHandler.
  public static void injectWriteHandler(ReviewCompleteFragment instance,
      ReviewWriteHandler reviewWriteHandler) {
    instance.reviewWriteHandler = reviewWriteHandler;
  }

  public static void injectSchemeHandler(ReviewCompleteFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectTitleBarBuilder(ReviewCompleteFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }
}
