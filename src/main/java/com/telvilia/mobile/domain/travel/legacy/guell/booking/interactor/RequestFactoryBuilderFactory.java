/*
 * Builds a RequestFactory.Builder in a fixed order: the device user's invalid-token handler
 * interceptor first, then an optional policy, then an optional timing interceptor. Subclasses
 * supply the policy and logger by overriding the two getters; the base instance returns null from
 * both, so it yields a builder with only the token handler.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.RequestPolicy;
import com.telvilia.mobile.tti.TtiLogger;

public class RequestFactoryBuilderFactory {
    public static RequestFactory.Builder createRequestFactoryBuilder(RequestFactoryBuilderFactory requestFactoryBuilderFactory) {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        builder.addInterceptor(((DeviceUser) ModuleManager.getModule(CommonModule.DEVICE_USER)).getInvalidTokenHandler());
        RequestPolicy requestPolicy = requestFactoryBuilderFactory.getRequestPolicy();
        if (requestPolicy != null) {
            builder.setPolicy(requestPolicy);
        }

        TtiLogger ttiLogger = requestFactoryBuilderFactory.getTtiLogger();
        // A null logger skips the timing interceptor rather than failing.
        if (ttiLogger != null) {
            builder.addInterceptor(TimeInterceptor.createForLogger(ttiLogger));
        }
        return builder;
    }

    public RequestPolicy getRequestPolicy() {
        return null;
    }

    public TtiLogger getTtiLogger() {
        return null;
    }
}
