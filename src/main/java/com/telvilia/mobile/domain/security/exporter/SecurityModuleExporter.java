/*
 * Plugs the security domain into the app's module system. It supplies the security A/B test
 * definitions and registers the tool manager and a secure browsing interceptor provider as
 * modules. It also hooks the tool manager's initialization to the test manager's intro callback.
 * Because that callback fetches the manager from ModuleManager only when it runs, the modules from
 * getModuleInfos must be registered before the callback fires.
 */
package com.telvilia.mobile.domain.security.exporter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.abtest.ABTestManager;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.ModuleInfo;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.domain.security.Diagnostic;
import com.telvilia.mobile.domain.security.SecureBrowsingWebRequestInterceptor;
import com.telvilia.mobile.domain.security.SecurityToolManagerImpl;
import com.telvilia.mobile.domain.security.common.SecurityABTest;
import com.telvilia.mobile.domain.security.common.module.SecureBrowsingInterceptor;
import com.telvilia.mobile.domain.security.common.module.SecureBrowsingInterceptorProvider;
import com.telvilia.mobile.domain.security.common.module.SecurityModule;

import java.util.ArrayList;
import java.util.List;

public class SecurityModuleExporter extends ModuleExporter {

    @Override
    public void registerActions(@NonNull ActionAggregator aggregator) {
        // The cast to IntroCallback gives the lambda its type; it does nothing until the test
        // manager invokes the SECURITY_MODULE callback.
        aggregator.addAction(CommonModule.AB_TEST_MANAGER, ABTestManager.IntroCallbackType.SECURITY_MODULE, (ABTestManager.IntroCallback) () -> ModuleManager.get(SecurityModule.SECURITY_TOOL_MANAGER).initialize());
    }

    @NonNull
    @Override
    public List<ABTestInfo> getAbTestInfos() {
        final List<ABTestInfo> list = new ArrayList<>();

        // Walks the enum in declaration order, so the list holds DALSALIO_PROFILE's info and then
        // SECURE_BROWSING's.
        for (final SecurityABTest.Info info : SecurityABTest.Info.values()) {
            list.add(info.abTestInfo);
        }
        return list;
    }

    @NonNull
    @Override
    public List<ModuleInfo<?>> getModuleInfos(@NonNull Context context) {
        final List<ModuleInfo<?>> list = new ArrayList<>();
        list.add(new ModuleInfo<>(SecurityModule.SECURITY_TOOL_MANAGER, new SecurityToolManagerImpl()));
        list.add(new ModuleInfo<>(SecurityModule.SECURE_BROWSING_INTERCEPTOR_PROVIDER, new SecureBrowsingInterceptorProvider() {

            @NonNull
            private final Diagnostic diagnostic;

            {
                // One Diagnostic per provider, built from the context passed to getModuleInfos and
                // shared by every interceptor this provider creates.
                diagnostic = new Diagnostic(context);
            }

            @NonNull
            @Override
            public SecureBrowsingInterceptor newInstance() {
                // Each call yields a fresh interceptor around that same diagnostic.
                return new SecureBrowsingWebRequestInterceptor(diagnostic);
            }
        }));
        return list;
    }
}
