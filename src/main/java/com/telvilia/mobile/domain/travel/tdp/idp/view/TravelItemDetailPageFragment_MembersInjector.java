/*
 * Sets the injected fields of TravelItemDetailPageFragment from a set of providers. injectMembers
 * reads every provider in a fixed order and hands each value to a static setter that writes one
 * field, so eleven fields are filled per call. Nine providers are resolved with get() at injection
 * time. The other two are handed over unresolved, so the fragment decides when to obtain
 * instances. The static setters assign fields directly, so the fields they write must stay
 * non-private and visible within this package.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider;
import com.telvilia.mobile.domain.travel.common.util.TravelToolbarUtil;
import com.telvilia.mobile.domain.travel.common.view.TravelAdultAuthManager;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailContentsBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TravelItemDetailPageFragment_MembersInjector implements MembersInjector<TravelItemDetailPageFragment> {
  private Provider<TravelAdultAuthManager> adultAuthManagerProvider;

  private Provider<TravelToolbarUtil> toolbarUtilProvider;

  /**
   * Raw provider passed to the fragment unresolved as its checkoutBuilderProvider; no instance is
   * requested here.
   */
  private Provider secondaryProvider;

  /**
   * Raw provider passed unresolved as the fragment's purchaseBuilderProvider.
   */
  private Provider tertiaryProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<TravelModelProvider> modelProvider;

  private Provider<ResourceWrapper> resourceWrapperProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<CommonGsonProvider> gsonProvider;

  private Provider<TravelFragmentEventManager> eventManagerProvider;

  @Override
  public void injectMembers(TravelItemDetailPageFragment instance) {
    // The adult-auth manager is written through the base fragment's injector rather than a setter
    // in this class; this line only resolves and supplies the value.
    TravelDetailContentsBaseFragment_MembersInjector.injectAdultAuthManager(instance, adultAuthManagerProvider.get());
    injectToolbarUtil(instance, toolbarUtilProvider.get());
    // The provider object itself is stored, not its get() result, so no instance is obtained until
    // the fragment calls get() on it.
    injectInjectedProvider(instance, secondaryProvider);
    injectAltProvider(instance, tertiaryProvider);
    // Each remaining call resolves its provider once per injectMembers call and stores that single
    // result on the fragment.
    injectDeviceUser(instance, deviceUserProvider.get());
    injectModelProvider(instance, modelProvider.get());
    injectResourceWrapper(instance, resourceWrapperProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectGsonProvider(instance, gsonProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
  }

  /**
   * Writes the given provider to checkoutBuilderProvider; the value is assigned as-is, including
   * null.
   */
  public static void injectInjectedProvider(TravelItemDetailPageFragment instance,
      javax.inject.Provider InjectedProvider) {
    instance.checkoutBuilderProvider = InjectedProvider;
  }

  public static void injectDeviceUser(TravelItemDetailPageFragment instance,
      DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectGsonProvider(TravelItemDetailPageFragment instance,
      CommonGsonProvider commonGsonProvider) {
    instance.gsonProvider = commonGsonProvider;
  }

  /**
   * Writes the given provider to purchaseBuilderProvider as-is.
   */
  public static void injectAltProvider(TravelItemDetailPageFragment instance,
      javax.inject.Provider AltProvider) {
    instance.purchaseBuilderProvider = AltProvider;
  }

  public static void injectResourceWrapper(TravelItemDetailPageFragment instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  public static void injectSchemeHandler(TravelItemDetailPageFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectTitleBarBuilder(TravelItemDetailPageFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectEventManager(TravelItemDetailPageFragment instance,
      TravelFragmentEventManager eventManager) {
    instance.eventManager = eventManager;
  }

  public static void injectModelProvider(TravelItemDetailPageFragment instance,
      TravelModelProvider modelProvider) {
    instance.modelProvider = modelProvider;
  }

  public static void injectToolbarUtil(TravelItemDetailPageFragment instance,
      TravelToolbarUtil toolbarUtil) {
    instance.toolbarUtil = toolbarUtil;
  }
}
