/*
 * Feature-flag lookups for member screens. Each static check asks the manager from
 * ABTestManagerHolder whether one experiment is enabled, passing the numeric id stored in the
 * matching Info constant.
 */
package com.telvilia.mobile.domain.member.common;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.abtest.ABTestManagerHolder;

public class MemberABTest extends ABTestManagerHolder {

    public static boolean isSyncWebviewCookie() {
        return getManager().isEnabled(Info.SYNC_WEBVIEW_COOKIE.abTestInfo.id);
    }

    public static boolean isB2bMallAccountRegistration() {
        return getManager().isEnabled(Info.B2B_MALL_ACCOUNT_REGISTRATION.abTestInfo.id);
    }

    public static boolean isB2bMemberClientTc() {
        return getManager().isEnabled(Info.B2B_MEMBER_CLIENT_TC.abTestInfo.id);
    }

    public enum Info {
        SYNC_WEBVIEW_COOKIE(new ABTestInfo(9166, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        B2B_MALL_ACCOUNT_REGISTRATION(new ABTestInfo(12312, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        B2B_MEMBER_CLIENT_TC(new ABTestInfo(14290, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY));

        public final ABTestInfo abTestInfo;

        Info(final ABTestInfo abTestInfo) {
            this.abTestInfo = abTestInfo;
            // Enum toString() is not overridden here, so each experiment's key becomes its
            // constant name, for example "SYNC_WEBVIEW_COOKIE".
            this.abTestInfo.key = toString();
        }
    }
}
