/*
 * Fills an EcommerceWebviewActivity's fields from six providers when injectMembers runs. The
 * intent validator and the font-scale provider go through CommonActivity_MembersInjector's
 * setters. The other four are assigned here by static setters that write the activity's fields
 * directly. Each provider's get() is called once per injection, in field order, and its result is
 * stored as given.
 */
package com.telvilia.mobile.domain.webview.common.rebuild;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.commonui.module.SharerPickerEventManager;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EcommerceWebviewActivity_MembersInjector implements MembersInjector<EcommerceWebviewActivity> {
  /**
   * Each provider is read only inside injectMembers, and the value its get() returns ends up in
   * the matching activity field.
   */
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<WebViewBehavior> webViewBehaviorProvider;

  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  private Provider<SharerPickerEventManager> sharerPickerEventManagerProvider;

  private Provider<GlobalDispatcher> globalDispatcherProvider;

  @Override
  public void injectMembers(EcommerceWebviewActivity instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectWebViewBehavior(instance, webViewBehaviorProvider.get());
    injectUrlParamsBuilderProvider(instance, urlParamsBuilderProvider.get());
    injectSharerPickerEventManager(instance, sharerPickerEventManagerProvider.get());
    injectGlobalDispatcher(instance, globalDispatcherProvider.get());
  }

  /**
   * These static setters assign without any checks, so a null argument stores null. A caller
   * holding a value can use one to set a single field without running the whole injection.
   */
  public static void injectWebViewBehavior(EcommerceWebviewActivity instance,
      WebViewBehavior webViewBehavior) {
    instance.webViewBehavior = webViewBehavior;
  }

  public static void injectUrlParamsBuilderProvider(EcommerceWebviewActivity instance,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }

  public static void injectSharerPickerEventManager(EcommerceWebviewActivity instance,
      SharerPickerEventManager sharerPickerEventManager) {
    instance.sharerPickerEventManager = sharerPickerEventManager;
  }

  public static void injectGlobalDispatcher(EcommerceWebviewActivity instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }
}
