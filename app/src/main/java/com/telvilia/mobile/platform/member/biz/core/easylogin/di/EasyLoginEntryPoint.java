/*
 * Exposes the easy-login use cases and handlers held in the application-wide Hilt component to
 * code that cannot take constructor injection. A caller obtains an implementation of this
 * interface from the singleton component and calls a getter. Dagger then supplies the binding it
 * already has for that type. Whether a getter returns a shared or a fresh object depends on how
 * that type is bound elsewhere, not on this interface.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.di;

import com.telvilia.mobile.platform.member.biometric.domain.usecase.CheckEasyLoginSavableUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.AutoEasyLoginHandler;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.AutoEasyLoginMultiAccountsHandler;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.AutoEasyLoginV2Handler;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.DeleteAccountUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.SaveAccountUseCase;
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.RegisterEasyLoginV2UseCase;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface EasyLoginEntryPoint {

    /**
     * The non-null promise holds because Dagger rejects a graph with no binding for a requested
     * type at compile time, so a getter never returns an absent value.
     */
    @NotNull
    CheckEasyLoginSavableUseCase getCheckEasyLoginSavableUseCase();

    @NotNull
    RegisterEasyLoginV2UseCase getRegisterEasyLoginV2UseCase();

    @NotNull
    AutoEasyLoginHandler getAutoEasyLoginHandler();

    @NotNull
    AutoEasyLoginMultiAccountsHandler getAutoEasyLoginMultiAccountsHandler();

    @NotNull
    AutoEasyLoginV2Handler getAutoEasyLoginV2Handler();

    @NotNull
    GetAccountsUseCase getGetAccountsUseCase();

    @NotNull
    SaveAccountUseCase getSaveAccountUseCase();

    @NotNull
    DeleteAccountUseCase getDeleteAccountUseCase();
}
