/*
 * Describes the member module to the module system. registerActions adds URL-parameter builder
 * factories keyed by builder class and scheme handler factories keyed by scheme name.
 * getModuleInfos supplies the login activity behavior, and the remaining overrides hand over an
 * intent link and the A/B test entries. setActive looks that behavior up through ModuleManager
 * only when activation is true.
 */
package com.telvilia.mobile.domain.member.exporter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.ModuleInfo;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.member.account.langing.AccountTypeActionSchemeHandler;
import com.telvilia.mobile.domain.member.common.MemberABTest;
import com.telvilia.mobile.domain.member.common.deeplink.LoginRemoteIntentBuilder;
import com.telvilia.mobile.domain.member.common.module.LoginActivityBehavior;
import com.telvilia.mobile.domain.member.common.module.MemberModule;
import com.telvilia.mobile.domain.member.common.url.AccessUrlParamsBuilder;
import com.telvilia.mobile.domain.member.common.url.FindIdUrlParamsBuilder;
import com.telvilia.mobile.domain.member.common.url.FindPwUrlParamsBuilder;
import com.telvilia.mobile.domain.member.common.url.IdPwFindUrlParamsBuilder;
import com.telvilia.mobile.domain.member.common.url.JoinUrlParamsBuilder;
import com.telvilia.mobile.domain.member.login.landing.LoginSchemeHandler;
import com.telvilia.mobile.domain.member.login.landing.SignUpSchemeHandler;
import com.telvilia.mobile.domain.member.login.view.LoginActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MemberModuleExporter extends ModuleExporter {

    @Override
    public void registerActions(@NonNull final ActionAggregator data) {
        // Each builder is registered with its own class as the key, and the constructor reference
        // is cast to UrlParamsBuilderProvider.BuilderFactory so it targets the factory interface;
        // five builders are added this way.
        data.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, AccessUrlParamsBuilder.class, (UrlParamsBuilderProvider.BuilderFactory) AccessUrlParamsBuilder::new);
        data.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, JoinUrlParamsBuilder.class, (UrlParamsBuilderProvider.BuilderFactory) JoinUrlParamsBuilder::new);
        data.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, IdPwFindUrlParamsBuilder.class, (UrlParamsBuilderProvider.BuilderFactory) IdPwFindUrlParamsBuilder::new);
        data.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, FindIdUrlParamsBuilder.class, (UrlParamsBuilderProvider.BuilderFactory) FindIdUrlParamsBuilder::new);
        data.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, FindPwUrlParamsBuilder.class, (UrlParamsBuilderProvider.BuilderFactory) FindPwUrlParamsBuilder::new);

        // Scheme handlers are keyed by the strings "login", "actionWithAccountType" and "signUp",
        // so renaming one changes the key under which that handler is found.
        data.addAction(CommonModule.SCHEME_HANDLER, "login", (SchemeHandler.Factory) LoginSchemeHandler::new);
        data.addAction(CommonModule.SCHEME_HANDLER, "actionWithAccountType", (SchemeHandler.Factory) AccountTypeActionSchemeHandler::new);
        data.addAction(CommonModule.SCHEME_HANDLER, "signUp", (SchemeHandler.Factory) SignUpSchemeHandler::new);
    }

    @Override
    public void setActive(final boolean active) {
        if (active) {
            // The return value is not used, so only the lookup itself takes place; a call with
            // active false does nothing.
            ModuleManager.get(MemberModule.LOGIN_ACTIVITY_BEHAVIOR);
        }
    }

    @Override
    @NonNull
    public List<ModuleInfo<?>> getModuleInfos(@NonNull final Context context) {
        // The single ModuleInfo maps LOGIN_ACTIVITY_BEHAVIOR, the same key setActive looks up, to
        // a lambda returning LoginActivity.class; the context argument is not used.
        return Collections.singletonList(new ModuleInfo<>(MemberModule.LOGIN_ACTIVITY_BEHAVIOR, (LoginActivityBehavior) () -> LoginActivity.class));
    }

    @NonNull
    @Override
    public List<IntentLink> getIntentLinks() {
        // Only the LOGIN link from LoginRemoteIntentBuilder is exposed, and singletonList gives an
        // immutable one-element list.
        return Collections.singletonList(
                LoginRemoteIntentBuilder.LOGIN
        );
    }

    @NonNull
    @Override
    public List<ABTestInfo> getAbTestInfos() {
        // Collects the abTestInfo of every MemberABTest.Info constant in declaration order, so a
        // constant added to that enum is reported here with no change to this method.
        final List<ABTestInfo> result = new ArrayList<>();
        final MemberABTest.Info[] values = MemberABTest.Info.values();
        for (MemberABTest.Info value : values) {
            result.add(value.abTestInfo);
        }
        return result;
    }
}
