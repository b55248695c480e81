/*
 * Routes a home deep link: handleProxy copies query parameters into fields, then handleContext
 * acts on them, so handleProxy must run first on the same instance. A non-empty sectionKey takes
 * priority and redirects to a section scheme; otherwise a builder fetched from the provider at
 * handling time is started either single-top or with the parsed tab, reload and login options.
 */
package com.telvilia.mobile.domain.home.presentation.navigation.landing;

import android.content.Context;
import android.content.Intent;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy;
import com.telvilia.mobile.common.landing.scheme.SchemeUtilKt;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.util.uri.UriProxy;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.home.monitoring.schema.HomeSectionRedirect;
import com.telvilia.mobile.domain.home.presentation.model.HomeSectionType;
import com.telvilia.mobile.foundation.util.StringUtil;

import javax.inject.Provider;

public class HomeSchemeHandler extends SchemeActionWithUriProxy {
  Provider<MainRemoteIntentBuilder> remoteIntentBuilderProvider;
  SchemeHandler schemeHandler;
  /**
   * handleProxy only ever sets this to true and never back, unlike the other fields it overwrites
   * on every parse, so it keeps its value across later parses on the same instance.
   */
  private boolean singleTop = false;
  private boolean needReload = false;
  String channel;
  String tabId;
  String sourceType;
  private String sectionKey;
  private String pageUri;
  private boolean isAutoEasyLogin = false;
  private String autoEasyLoginV2Result = null;
  private String enableAutoEasyLoginFromFailedUser = null;
  private boolean isAutoEasyLoginMultiAccounts = false;

  public HomeSchemeHandler(Provider<MainRemoteIntentBuilder> remoteIntentBuilderProvider, SchemeHandler schemeHandler) {
    this.remoteIntentBuilderProvider = remoteIntentBuilderProvider;
    this.schemeHandler = schemeHandler;
  }

  @Override
  protected void handleContext(Context context) {
    if (StringUtil.isNotEmpty(sectionKey)) {
      for (HomeSectionType type : HomeSectionType.values()) {
        // Exact, case-sensitive name match: sectionKey=GOLD_BOX redirects to that constant's
        // scheme, while gold_box matches nothing and redirects nowhere.
        if (type.name().equals(sectionKey)) {
          schemeHandler.handleUrl(context, type.getReplaceScheme());
          break;
        }
      }

      // The redirect log is sent whether or not a constant matched, and the early return means no
      // home builder starts for any non-empty sectionKey.
      HomeSectionRedirect log = HomeSectionRedirect.builder().sectionKey(sectionKey).build();

      FluentLogger.getInstance().withSchema(log).send();
      return;
    }
    if (singleTop) {
      // The single-top path only adds FLAG_ACTIVITY_SINGLE_TOP; the channel, tab, reload and login
      // values parsed from the URI are not applied here.
      remoteIntentBuilderProvider.get()
          .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
          .start(context);
    } else {
      // Null login results become empty strings before reaching the builder, while channel, tabId
      // and sourceType pass through as parsed, null included.
      remoteIntentBuilderProvider.get()
          .firstTab(true)
          .needReloadHome(needReload)
          .appSchemeChannel(channel)
          .setTabId(tabId)
          .setIsAutoEasyLogin(isAutoEasyLogin)
          .setAutoEasyLoginV2Result(autoEasyLoginV2Result == null ? "" : autoEasyLoginV2Result)
          .setIsAutoEasyLoginMultiAccounts(isAutoEasyLoginMultiAccounts)
          .setSourceType(sourceType)
          .setEnableAutoEasyLoginFromFailedUser(enableAutoEasyLoginFromFailedUser != null ? enableAutoEasyLoginFromFailedUser : "")
          .start(context);
    }
  }

  @Override
  public void handleProxy(UriProxy uri) {
    channel = SchemeUtilKt.getQueryParam(uri.toString(), "channel");
    sectionKey = SchemeUtilKt.getQueryParam(uri.toString(), "sectionKey");
    pageUri = SchemeUtilKt.getQueryParam(uri.toString(), "pageUri");
    // needReload compares case-insensitively, so Y or y enables it, whereas isAutoEasyLogin and
    // isAutoEasyLoginMultiAccounts accept only an exact uppercase Y.
    needReload = "Y".equalsIgnoreCase(SchemeUtilKt.getQueryParam(uri.toString(), "needReload"));
    if ("true".equalsIgnoreCase(SchemeUtilKt.getQueryParam(uri.toString(), "singleTop"))) {
      singleTop = true;
    }
    tabId = SchemeUtilKt.getQueryParam(uri.toString(), "tabId");
    sourceType = SchemeUtilKt.getQueryParam(uri.toString(), "sourceType");
    isAutoEasyLogin = "Y".equals(SchemeUtilKt.getQueryParam(uri.toString(), "isAutoEasyLogin"));
    autoEasyLoginV2Result = SchemeUtilKt.getQueryParam(uri.toString(), "autoEasyLoginV2Result");
    enableAutoEasyLoginFromFailedUser = SchemeUtilKt.getQueryParam(uri.toString(), "enableAutoEasyLoginFromFailedUser");
    isAutoEasyLoginMultiAccounts = "Y".equals(SchemeUtilKt.getQueryParam(uri.toString(), "isAutoEasyLoginMultiAccounts"));
  }

  @Override
  public boolean canHandleProxy(UriProxy uriProxy){
    return true;
  }
}
