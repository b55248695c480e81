/*
 * Builds AccountTypeActionSchemeHandler for Dagger. It takes one SchemeHandler and one DeviceUser
 * from its providers and passes both to the handler's constructor.
 */
package com.telvilia.mobile.domain.member.account.langing;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AccountTypeActionSchemeHandler_Factory implements Factory<AccountTypeActionSchemeHandler> {
    private Provider<SchemeHandler> schemeHandlerProvider;
    private Provider<DeviceUser> deviceUserProvider;

    @Override
    public AccountTypeActionSchemeHandler get() {
        return newInstance((SchemeHandler)this.schemeHandlerProvider.get(), (DeviceUser)this.deviceUserProvider.get());
    }

    /**
     * Builds the handler directly from values already in hand, without going through the
     * providers.
     */
    public static AccountTypeActionSchemeHandler newInstance(SchemeHandler schemeHandler, DeviceUser deviceUser) {
        return new AccountTypeActionSchemeHandler(schemeHandler, deviceUser);
    }
}
