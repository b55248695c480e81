/*
 * Routes a landing link to a My Coupang screen and reports whether it was handled. handleScheme
 * first tries the app scheme's my host, where the menu parameter picks the wish list, recently
 * viewed items or a web view. Legacy http links, matched by substring, are tried only when that
 * step returns false. The web view branch resolves the target URL and then opens it as a popup, as
 * a payment page, or as a general web view whose title, title bar style and back behaviour come
 * from query parameters. All methods are static and keep no state.
 */
package com.telvilia.mobile.domain.mycoupang.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.dto.action.ProductWishListSourceType;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.mycoupang.abtest.MyCoupangABTest;
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangIntentUtil;
import com.telvilia.mobile.domain.mycoupang.common.R;
import com.telvilia.mobile.domain.mycoupang.common.marker.MyCoupangActivityMarker;
import com.telvilia.mobile.domain.mycoupang.common.url.MyCoupangWebViewUrlParamsBuilder;
import com.telvilia.mobile.domain.mycoupang.ui.view.util.MyCoupangUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;
import com.telvilia.mobile.payment.common.module.RocketpayWrapper;

/**
 * 마이쿠팡 내의 scheme 관련 util.
 */
public class MyCoupangSchemeUtil {
  /**
   * Returns true only when needLogin equals y in any letter case; for example ?needLogin=Y gives
   * true, while a missing or empty parameter gives false.
   */
  public static boolean needsLogin(String scheme) {
    if (StringUtil.isEmpty(scheme)) {
      return false;
    }
    final Uri uri = Uri.parse(scheme);
    String needLogin = uri.getQueryParameter("needLogin");
    return StringUtil.isNotEmpty(needLogin) && "y".equalsIgnoreCase(needLogin);
  }

  /**
   * Applies the same y test to the registerBiometric parameter; the local variable keeps the name
   * needLogin.
   */
  public static boolean needsBiometricRegistration(String url) {
    if (StringUtil.isEmpty(url)) {
      return false;
    }
    final Uri uri   = Uri.parse(url);
    String needLogin = uri.getQueryParameter("registerBiometric");
    return StringUtil.isNotEmpty(needLogin) && "y".equalsIgnoreCase(needLogin);
  }

  /**
   * Returns true once a branch has started navigation. An empty link is rejected before any
   * parsing.
   */
  public static boolean handleScheme(Context context, String landingLink, boolean isAllowPush, GlobalDispatcher globalDispatcher,
                                   CoupangNetwork coupangNetwork, UrlParamsBuilderProvider urlParamsBuilderProvider,
                                   MyCoupangIntentUtil myCoupangIntentUtil,
                                   RocketPayModelProvider rocketPayModelProvider,
                                   MemberManager memberManager) {
    if (StringUtil.isEmpty(landingLink)) {
      return false;
    }

    if (MyCoupangSchemeUtil.handleMyScheme(context, landingLink, isAllowPush, coupangNetwork, urlParamsBuilderProvider,
        myCoupangIntentUtil, rocketPayModelProvider)) {
      // Handling of the app's own scheme has priority, so a link is checked against legacy paths
      // only when it returns false.
      return true;
    }
    return MyCoupangSchemeUtil.handleLegacyPath(context, landingLink, globalDispatcher, urlParamsBuilderProvider,
        myCoupangIntentUtil, memberManager);
  }

  private static boolean handleMyScheme(Context context, String landingLink, boolean isAllowPush, CoupangNetwork coupangNetwork,
                                        UrlParamsBuilderProvider urlParamsBuilderProvider,
                                        MyCoupangIntentUtil myCoupangIntentUtil,
                                        RocketPayModelProvider rocketPayModelProvider) {
    Uri uri = Uri.parse(landingLink);
    // A link outside the app scheme is left for the legacy path.
    if (!SchemeUtil.isCoupangScheme(uri)) {
      return false;
    }
    // Only the my host is handled here; any other host of the app scheme returns false.
    if (SchemeUtil.isCoupangSchemeHost(uri, "my")) {
      String menu = uri.getQueryParameter("menu");
      if (StringUtil.isEqual(menu, "wish")) {
        myCoupangIntentUtil.moveToWishListView(context, ProductWishListSourceType.MY_COUPANG);
        return true;
      } else if (StringUtil.isEqual(menu, "recent")) {
        MyCoupangUtil.openRecentlyViewed(context);
        return true;
      }
      // Any other menu value, including a missing one, goes to web view handling.
      return MyCoupangSchemeUtil.handleWebViewScheme(context, uri, isAllowPush, coupangNetwork,
          urlParamsBuilderProvider, rocketPayModelProvider);
    }
    return false;
  }

  private static boolean handleWebViewScheme(Context context, Uri uri, boolean isAllowPush, CoupangNetwork coupangNetwork,
                                             UrlParamsBuilderProvider urlParamsBuilderProvider,
                                             RocketPayModelProvider rocketPayModelProvider) {
    String url = uri.getQueryParameter("url");
    // Without a url parameter nothing is opened, and the method returns false.
    if (StringUtil.isEmpty(url)) {
      return false;
    }

    // When UrlUtil.isHttpUrl rejects the value, it is appended to the My Coupang base URL; for
    // example url=/x becomes that base followed by /x.
    if (!UrlUtil.isHttpUrl(url)) {
      url = coupangNetwork.getCoupangUrl().getMyCoupangUrl() + url;
    }

    // If the provider returns no builder, this stays empty and the empty string is what gets
    // opened.
    String loadUrl = "";
    MyCoupangWebViewUrlParamsBuilder urlParamsBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(
        MyCoupangWebViewUrlParamsBuilder.class);
    if (urlParamsBuilder != null) {
      urlParamsBuilder.setTargetUrl(url);
      // When this test is on and the target host matches the My Coupang host, the raw URL is
      // loaded; otherwise the URL comes from the builder for the target set just above.
      if (MyCoupangABTest.isMyCoupangNewWebviewLoginEnabled() &&
          MyCoupangSchemeUtil.isMyCoupangUrl(coupangNetwork, url)) {
        loadUrl = url;
      } else {
        loadUrl = urlParamsBuilder.getUrl();
      }
    }

    RocketpayWrapper rocketpayWrapper = rocketPayModelProvider.getRocketpayWrapper();
    Activity activity = ActivityUtil.findActivity(context);

    // The popup needs both isPopUp=Y and a hosting activity that implements
    // MyCoupangActivityMarker; otherwise the payment and general branches are considered.
    if (StringUtil.isEqual(uri.getQueryParameter("isPopUp"), "Y") && activity instanceof MyCoupangActivityMarker) {
      ((MyCoupangActivityMarker) activity).openPopupWebView(loadUrl);
    } else if (rocketpayWrapper.isMyPagePathContained(url)) {
      MyCoupangUtil.openPaymentWebView(context, loadUrl);
    } else {
      String title = uri.getQueryParameter("title");
      // The default title is used only when a context is available to read resources from.
      if (StringUtil.isEmpty(title) && context != null) {
        title = context.getResources().getString(R.string.title_text_43);
      }

      String titleBarStyle   = uri.getQueryParameter("titleBarStyle");
      // Defaults to the white GNB back title style; a non-empty titleBarStyle parameter is mapped
      // through TitleBarStyle instead.
      int    titleBarStyleInt = TitleBarStyle.WHITE_GNB_BACK_TITLE.getCode();

      if (StringUtil.isNotEmpty(titleBarStyle)) {
        titleBarStyleInt = TitleBarStyle.getTitleBarStyle(titleBarStyle).getCode();
      }

      boolean isUseBackType = true;
      // Only the exact value N turns the back type off; any other value or no value keeps it on.
      if ("N".equals(uri.getQueryParameter("isUseBackType"))) {
        isUseBackType = false;
      }

      // An empty isAllowPush parameter is filled with the current push setting
      if (StringUtil.isEmpty(UrlUtil.getQueryParam(loadUrl, "isAllowPush")) && loadUrl != null && loadUrl.contains("isAllowPush=")) {
        // Every occurrence is replaced; for example ...?isAllowPush=&a=1 with push allowed becomes
        // ...?isAllowPush=true&a=1.
        loadUrl = loadUrl.replace("isAllowPush=", "isAllowPush=" + isAllowPush);
      }

      MyCoupangUtil.openWebViewWithOptions(context, loadUrl, title, titleBarStyleInt, isUseBackType);
    }
    // Every path that gets this far counts as handled, including the case where loadUrl is empty.
    return true;
  }

  private static boolean handleLegacyPath(Context context, String landingLink, GlobalDispatcher globalDispatcher,
                                          UrlParamsBuilderProvider urlParamsBuilderProvider,
                                          MyCoupangIntentUtil myCoupangIntentUtil, MemberManager memberManager) {
    // Only http links are matched against legacy paths.
    if (!UrlUtil.isHttpUrl(landingLink)) {
      return false;
    }
    if (landingLink != null) {
      if (landingLink.contains("/login.pang")) {
        // While the web view login test is on, a login link is not handled here and the method
        // returns false.
        if (!MyCoupangABTest.isAndroidWebviewLoginEnabled()) {
          MyCoupangUtil.startLogin(context, memberManager);
          return true;
        }
      } else if (landingLink.contains("wishDealList.pang")) {
        myCoupangIntentUtil.moveToWishListView(context);
        return true;
      } else if (landingLink.contains("recentviewedproduct.pang")) {
        MyCoupangUtil.openRecentlyViewed(context);
        return true;
      } else if (landingLink.contains("/login/m/memberJoinFrm.pang")) {
        MyCoupangUtil.openJoinPage(context, memberManager);
        return true;
      }
    }
    return false;
  }

  /**
   * Compares the host from UrlUtil.getHost2 for the My Coupang base URL with the host of the given
   * url, so paths and query strings do not affect the result.
   */
  public static boolean isMyCoupangUrl(CoupangNetwork coupangNetwork, String url) {
    return UrlUtil.getHost2(coupangNetwork.getCoupangUrl().getMyCoupangUrl()).equals(UrlUtil.getHost2(url));
  }
}
