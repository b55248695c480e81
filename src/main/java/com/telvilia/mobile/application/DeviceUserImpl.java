/*
 * Answers the shared DeviceUser contract from this app's stored preferences. Login flags, tokens,
 * member and session keys, account type, and the cart and DDP values are read from
 * MemberSharedPref, CartSharedPref and DdpSharedPref on every call, and nothing is cached in the
 * object. The push token comes from the notification module's push behavior provider. Apart from
 * logout, which delegates to LoginHelper, only getAccountType writes to storage.
 */
package com.telvilia.mobile.application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.member.AccountType;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.domain.cart.CartSharedPref;
import com.telvilia.mobile.domain.member.login.common.LoginHelper;
import com.telvilia.mobile.domain.member.preference.MemberSharedPref;
import com.telvilia.mobile.domain.notification.common.module.NotificationModule;
import com.telvilia.mobile.domain.notification.common.push.PushBehaviorProvider;
import com.telvilia.mobile.domain.travel.ddp.preference.DdpSharedPref;
import com.telvilia.mobile.logger.IdentifierProvider;

public class DeviceUserImpl extends DeviceUser {
    /**
     * Wraps the module keyed by NotificationModule.PUSH_BEHAVIOR_PROVIDER and is resolved through
     * get() each time a push token is read, rather than being bound to a provider here.
     */
    @NonNull
    private final ModuleLazy<PushBehaviorProvider> pushBehaviorProvider = new ModuleLazy<>(NotificationModule.PUSH_BEHAVIOR_PROVIDER);

    /**
     * Logged-in means the stored auto-login flag, not the separate login flag read by the next
     * method, so the two answers can differ.
     */
    @Override
    public boolean isLoggedIn() {
        return MemberSharedPref.isCoupangAutoLogin();
    }

    @Override
    public boolean isCoupangLogin() {
        return MemberSharedPref.isCoupangLogin();
    }

    @Override
    public boolean isUserAdultOnly() {
        return MemberSharedPref.isUserAdultOnly();
    }

    @Override
    public void logout() {
        LoginHelper.clearLoginData();
    }

    @Override
    public String getMemberToken() {
        return MemberSharedPref.getAccessToken();
    }

    @Override
    public String getMemberSecret() {
        return MemberSharedPref.getAccessTokenSecret();
    }

    @Nullable
    @Override
    public AccountType getAccountType() {
        // A stored type is returned as is whether or not the user is logged in. When the user is
        // logged out and no type is stored, nothing is written and null comes back, which is why
        // the method is @Nullable.
        AccountType accountType = MemberSharedPref.getAccountType();

        // 로그인 상태인데 계정 유형이 없으면 PERSONAL로 저장합니다.
        if (isLoggedIn() && accountType == null) {
            accountType = AccountType.PERSONAL;
            MemberSharedPref.setAccountType(accountType);
        }
        return  accountType;
    }

    @Override
    protected String getDdpValue() {
        return DdpSharedPref.getDdpValue();
    }

    @Override
    public IdentifierProvider getIdentifierProvider() {
        return BuildVariant.DeviceIdProxyFactory.createIdentifierProvider();
    }

    @Nullable
    @Override
    protected String getPushToken() {
        // Goes from provider to push behavior to token on every call, so a provider change is
        // picked up. The token itself may be null, as @Nullable marks.
        return pushBehaviorProvider.get().getPushBehavior().getPushToken();
    }

    @Override
    public String getMemberSrl() {
        return MemberSharedPref.getMemberSrl();
    }

    @Override
    public String getSessionKey() {
        return MemberSharedPref.getSessionKey();
    }

    /**
     * The cart value is the SID kept in CartSharedPref, not anything stored in member preferences.
     */
    @Override
    public String getCartValue() {
        return CartSharedPref.getSid();
    }

    @Override
    public String getUpdateToken() {
        return MemberSharedPref.getUpdateToken();
    }

    @Override
    public String getEmptyValue() {
        return "";
    }
}
