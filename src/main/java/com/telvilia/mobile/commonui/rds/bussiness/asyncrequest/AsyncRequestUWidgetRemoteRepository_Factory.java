/*
 * Dagger factory that builds an AsyncRequestUWidgetRemoteRepository from three providers: the
 * network client, the API error logger and the Gson provider. It applies no scoping of its own;
 * each get call resolves all three providers and constructs a new repository.
 */
package com.telvilia.mobile.commonui.rds.bussiness.asyncrequest;

import com.telvilia.mobile.common.logger.internal.ApiErrorLogger;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AsyncRequestUWidgetRemoteRepository_Factory implements Factory<AsyncRequestUWidgetRemoteRepository> {
    private Provider<ApiErrorLogger> loggerProvider;
    private Provider<CoupangNetwork> networkProvider;
    private Provider<CommonGsonProvider> gsonProvider;

    /**
     * Parameter order is network, logger, gson, and each value is stored in the field of matching
     * type, even though the fields are declared in a different order.
     */
    public AsyncRequestUWidgetRemoteRepository_Factory(Provider<CoupangNetwork> network, Provider<ApiErrorLogger> logger, Provider<CommonGsonProvider> gson) {
        this.networkProvider = network;
        this.loggerProvider = logger;
        this.gsonProvider = gson;
    }

    @Override
    public AsyncRequestUWidgetRemoteRepository get() {
        return newInstance(this.networkProvider.get(), this.loggerProvider.get(), this.gsonProvider.get());
    }

    /**
     * Static path for callers that already hold the three dependencies; get delegates here, so
     * both routes build the repository the same way.
     */
    public static AsyncRequestUWidgetRemoteRepository newInstance(CoupangNetwork network, ApiErrorLogger logger, CommonGsonProvider gson) {
        return new AsyncRequestUWidgetRemoteRepository(network, logger, gson);
    }
}
