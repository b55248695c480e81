/*
 * Contributes five member-related SchemeAction entries to a map multibinding, keyed by the strings
 * in SchemeHandlerClassKey. Whatever injects that map receives these entries alongside those from
 * other modules. Because the module is installed in SingletonComponent, the bindings live in the
 * app-wide component.
 */
package com.telvilia.mobile.domain.member;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.member.account.langing.AccountTypeActionSchemeHandler;
import com.telvilia.mobile.domain.member.login.landing.LoginSchemeHandler;
import com.telvilia.mobile.domain.member.login.landing.SignUpSchemeHandler;
import com.telvilia.mobile.domain.member.login.landing.StepUpAuthenticationSchemeHandler;
import com.telvilia.mobile.domain.member.passkey.landing.OpenPasskeyRegisterSchemeHandler;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({SingletonComponent.class})
public interface MemberSingletonModule {
    // A @Binds method has no body: Dagger injects the concrete handler and exposes it as a
    // SchemeAction under the key "login". Each key must be unique across all modules that feed
    // this map, otherwise Dagger rejects the graph with a duplicate key.
    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("login")
    @NotNull
    SchemeAction bindLoginSchemeHandler(@NotNull LoginSchemeHandler loginSchemeHandler);

    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("signUp")
    @NotNull
    SchemeAction bindSignUpSchemeHandler(@NotNull SignUpSchemeHandler signUpSchemeHandler);

    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("actionWithAccountType")
    @NotNull
    SchemeAction bindAccountTypeActionSchemeHandler(@NotNull AccountTypeActionSchemeHandler accountTypeActionSchemeHandler);

    // Keys are compared as exact strings, so the spelling and case here must match the value
    // looked up in the map.
    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("openPasskeyRegister")
    @NotNull
    SchemeAction bindOpenPasskeyRegisterSchemeHandler(@NotNull OpenPasskeyRegisterSchemeHandler openPasskeyRegisterSchemeHandler);

    // The key spells "stepup" in lower case even though the class name capitalises "Up". A lookup
    // has to use this exact form.
    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("stepupAuthentication")
    @NotNull
    SchemeAction bindStepUpAuthenticationSchemeHandler(@NotNull StepUpAuthenticationSchemeHandler stepUpAuthenticationSchemeHandler);
}
