/*
 * Dagger factory that builds SdpLoginPromptV2EasyLoginHandlerImpl from three providers. get()
 * pulls a value from each provider on every call, in the order accounts data source, device user,
 * then member manager. It hands them to newInstance, which only calls the constructor. Whether
 * each value is shared or new depends on the provider's binding.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.MultiAccountsLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdpLoginPromptV2EasyLoginHandlerImpl_Factory implements Factory<SdpLoginPromptV2EasyLoginHandlerImpl> {
    private Provider<MultiAccountsLocalDataSource> sourceProvider;

    private Provider<DeviceUser> userProvider;

    private Provider<MemberManager> managerProvider;

    @Override
    public SdpLoginPromptV2EasyLoginHandlerImpl get() {
        return newInstance(sourceProvider.get(), userProvider.get(), managerProvider.get());
    }

    public static SdpLoginPromptV2EasyLoginHandlerImpl newInstance(
            MultiAccountsLocalDataSource source, DeviceUser user, MemberManager manager) {
        return new SdpLoginPromptV2EasyLoginHandlerImpl(source, user, manager);
    }
}
