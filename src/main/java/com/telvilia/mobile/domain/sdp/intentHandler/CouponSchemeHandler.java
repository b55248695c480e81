/*
 * Handles coupon deep links. parseParameters decodes the url, channel and isLoginRequired query
 * values into fields, and launch then either shows a CouponBar for that url and channel or sends
 * the user to the login screen. isValid checks only the decoded url parameter, accepting a link
 * when NetworkUtil.isValidUrl does.
 */
package com.telvilia.mobile.domain.sdp.intentHandler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.member.common.deeplink.LoginRemoteIntentBuilder;
import com.telvilia.mobile.domain.sdp.view.CouponBar;
import com.telvilia.mobile.foundation.util.UrlUtil;

/**
 * url 스킴에 대한 핸들러
 */
public class CouponSchemeHandler extends SchemeAction {
    @Nullable
    private String couponUrl;
    @Nullable
    private String channel;
    @Nullable
    private String loginRequired;

    /**
     * 로그인 화면으로 이동
     * @param context Context
     */
    private void goToLogin(@NonNull final Context context){
        // Clears activities above an existing login screen in the task and requests the finish
        // animation.
        LoginRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .animationType("FINISH_ANIMATION")
                .start(context);
    }

    @Override
    protected void parseParameters(@NonNull final Uri uri) {
        couponUrl = UrlUtil.decode(uri.getQueryParameter("url"));
        channel = UrlUtil.decode(uri.getQueryParameter("channel"));
        loginRequired = UrlUtil.decode(uri.getQueryParameter("isLoginRequired"));
    }

    @Override
    protected void launch(@NonNull final Context context) {
        final DeviceUser user = ModuleManager.get(CommonModule.DEVICE_USER);

        // The login screen is chosen only when isLoginRequired is exactly "true" and the user is
        // logged out. For example, isLoginRequired=TRUE or a missing value shows the coupon bar
        // even to a logged-out user.
        if(!("true".equals(loginRequired) && !user.isLoggedIn())){
            CouponBar.create(context, couponUrl, channel).show();
        } else {
            goToLogin(context);
        }
    }

    @Override
    public boolean isValid(@NonNull final Uri uri) {
        final String url = UrlUtil.decode(uri.getQueryParameter("url"));
        return NetworkUtil.isValidUrl(url);
    }

}
