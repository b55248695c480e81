/*
 * Wraps checkout feature switches in A/B test queries. Each Info constant pairs a numeric test id
 * with an ABTestInfo that has an application-wide lifecycle and is logged when it is queried. The
 * static methods read a constant's testId and pass it to the manager from getManager(). Most of
 * them ask isEnabled, but the webview title check asks isInTestGroup, so callers get group
 * membership rather than an enabled flag. Reading any constant first loads the whole enum, and
 * each constructor then stamps its key.
 */
package com.telvilia.mobile.domain.checkout.common;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.abtest.ABTestManagerHolder;

public class CheckoutABTest extends ABTestManagerHolder {

   public enum Info {
       CHECKOUT_WEBVIEW_TITLE(new ABTestInfo(4098, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
       CHECKOUT_EGIFT_PHONE_EDIT(new ABTestInfo(11798, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
       CHECKOUT_LOGIN(new ABTestInfo(14878,  ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
       CHECKOUT_NEW_SYSTEM_ALERT(new ABTestInfo(15692, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
       CHECKOUT_DELEGATE_DEBUG(new ABTestInfo(15870, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
       CHECKOUT_NEW_WEBVIEW(new ABTestInfo(16446, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY));

       @NonNull public final ABTestInfo abTestInfo;

       Info(@NonNull final ABTestInfo abTestInfo) {
           this.abTestInfo = abTestInfo;
           // Sets the key to the constant's name, for example "CHECKOUT_LOGIN", because enum
           // toString() returns name() unless it is overridden. An ABTestInfo shared by two
           // constants would keep only the last name.
           this.abTestInfo.key = toString();
       }
   }


    public static boolean isCheckoutWebviewTitleEnabled() {
        // This is the only query here that uses isInTestGroup instead of isEnabled.
        return getManager().isInTestGroup(Info.CHECKOUT_WEBVIEW_TITLE.abTestInfo.testId);
    }

    public static boolean isCheckoutDelegateDebugEnabled() {
        return getManager().isEnabled(Info.CHECKOUT_DELEGATE_DEBUG.abTestInfo.testId);
    }

    public static boolean isEgiftPhoneEditEnabled() {
        return getManager().isEnabled(Info.CHECKOUT_EGIFT_PHONE_EDIT.abTestInfo.testId);
    }

    public static boolean isCheckoutNewWebviewEnabled() {
        return getManager().isEnabled(Info.CHECKOUT_NEW_WEBVIEW.abTestInfo.testId);
    }

    public static boolean isCheckoutNewSystemAlertEnabled() {
        return getManager().isEnabled(Info.CHECKOUT_NEW_SYSTEM_ALERT.abTestInfo.testId);
    }
}
