/*
 * Declares the intent builder contract for the SSO V2 bridge screen. Unlike the other bridge
 * builders, each setter here returns void, so the login param, extra params, SSO version and
 * progress-bar flag are set in separate statements rather than chained.
 */
package com.telvilia.mobile.platform.member.authbridge.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface AuthSSOV2BridgeRemoteIntentBuilder extends ActivityIntentBuilderInterface<AuthSSOV2BridgeRemoteIntentBuilder> {

    void setLoginParam(@Nullable LoginParam loginParam);
    void setExtraParams(@Nullable Map<String , String> extraParams);
    void setSSOVersion(@Nullable String version);
    void setHideProcessBar(boolean hideProgressBar);

}
