/*
 * Dagger factory for SdpSimplifiedOtpLoginHandlerImpl. get() asks the member manager provider for
 * a value on each call and passes it to newInstance. newInstance calls the constructor directly,
 * so code outside the graph can build an instance the same way.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

import com.telvilia.mobile.common.module.MemberManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdpSimplifiedOtpLoginHandlerImpl_Factory implements Factory<SdpSimplifiedOtpLoginHandlerImpl> {
    private Provider<MemberManager> managerProvider;

    @Override
    public SdpSimplifiedOtpLoginHandlerImpl get() {
        return newInstance(managerProvider.get());
    }

    public static SdpSimplifiedOtpLoginHandlerImpl newInstance(MemberManager manager) {
        return new SdpSimplifiedOtpLoginHandlerImpl(manager);
    }
}
