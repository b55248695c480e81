/*
 * Exposes yes/no feature checks by asking the shared A/B test manager whether a registered test id
 * is in its B group. Each check reads its id from an Info constant, so a new feature needs a
 * constant plus a method that queries its value.testId.
 */
package com.telvilia.mobile.domain.mycoupang.abtest;

import static com.telvilia.mobile.abtest.extentions.ABTestInfo.LifeCycle.APPLICATION;
import static com.telvilia.mobile.abtest.extentions.ABTestInfo.LogType.MANUAL;
import static com.telvilia.mobile.abtest.extentions.ABTestInfo.LogType.ON_QUERY;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder;

public class MyCoupangABTest extends ABTestManagerHolder {

  public static boolean isBiometricRegistrationDelayEnabled() {
    // True if either biometric-delay test id is B; the second id is queried only when the first is
    // not, since || short-circuits.
    return fetchManager().isB(Info.BIOMETRIC_REGISTRATION_DELAY.value.testId)
        || fetchManager().isB(Info.BIOMETRIC_REGISTRATION_DELAY_T.value.testId);
  }

  public static boolean isMyCoupangNewWebviewLoginEnabled() {
    return fetchManager().isB(Info.MYCOUPANG_NEW_WEBVIEW_LOGIN.value.testId);
  }

  public static boolean isAndroidWebviewLoginEnabled() {
    return fetchManager().isB(Info.ANDROID_WEBVIEW_LOGIN.value.testId);
  }

  public enum Info {
    ANDROID_WEBVIEW_LOGIN(new ABTestInfo(4139, APPLICATION, ON_QUERY)),
    BIOMETRIC_REGISTRATION_DELAY(new ABTestInfo(79990, APPLICATION, ON_QUERY)),
    BIOMETRIC_REGISTRATION_DELAY_T(new ABTestInfo(79991, APPLICATION, ON_QUERY)),
    MYCOUPANG_NEW_WEBVIEW_LOGIN(new ABTestInfo(3625, APPLICATION, MANUAL)),
    ;

    public final ABTestInfo value;

    Info(ABTestInfo value) {
      this.value = value;
      // Labels the test with the constant's name, e.g. "ANDROID_WEBVIEW_LOGIN", because toString
      // is not overridden here.
      value.description = toString();
    }
  }
}
