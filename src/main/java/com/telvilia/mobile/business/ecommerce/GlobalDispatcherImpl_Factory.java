/*
 * Dagger factory for GlobalDispatcherImpl, which is built by a no-argument constructor and then
 * filled only through field injection. get() creates the instance with newInstance and makes
 * twenty setter calls on GlobalDispatcherImpl_MembersInjector. Ten of these values are resolved
 * with get() and cast to their concrete types. The ten lettered dispatcherProvider fields are
 * handed over as provider objects, without being resolved. The order of the setter calls matches
 * the order in the members injector's injectMembers.
 */
package com.telvilia.mobile.business.ecommerce;

import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.category.common.deeplink.CategoryMenuRemoteIntentBuilder;
import com.telvilia.mobile.domain.eng.common.deeplink.EngModeMenuRemoteIntentBuilder;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.mycoupang.common.deeplink.MyCoupangRemoteIntentBuilder;
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.ProductDetailPageDispatcher;
import com.telvilia.mobile.domain.search.common.deeplink.MapFragmentRemoteIntentBuilder;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GlobalDispatcherImpl_Factory implements Factory<GlobalDispatcherImpl> {
    /**
     * All twenty providers are raw types, so their values come back as Object and only the casts
     * below give them a type; a binding of the wrong type fails with ClassCastException when get()
     * runs, not at compile time.
     */
    private Provider categoryMenuRemoteIntentBuilderProvider;
    /**
     * Lettered dispatcher providers, D through T, are never resolved in this class; their provider
     * objects are copied into the dispatcher.
     */
    private Provider dispatcherProviderD;
    private Provider dispatcherProviderG;
    private Provider dispatcherProviderH;
    private Provider dispatcherProviderI;
    private Provider dispatcherProviderJ;
    private Provider dispatcherProviderL;
    private Provider dispatcherProviderN;
    private Provider dispatcherProviderP;
    private Provider dispatcherProviderR;
    private Provider dispatcherProviderT;
    private Provider engModeMenuRemoteIntentBuilderProvider;
    private Provider mainRemoteIntentBuilderProvider;
    private Provider mapFragmentRemoteIntentBuilderProvider;
    private Provider myCoupangRemoteIntentBuilderProvider;
    private Provider crashlyticsWrapperProvider;
    private Provider memberManagerProvider;
    private Provider applicationThemeProviderProvider;
    private Provider productDetailPageDispatcherProvider;
    private Provider rocketPayModelProviderProvider;

    @Override // javax.inject.Provider
    public GlobalDispatcherImpl get() {
        // No constructor arguments, so every field of the instance is null until the setters below
        // run.
        GlobalDispatcherImpl globalDispatcherImpl = newInstance();
        // The cast is required because the provider is raw, and the type is checked only here, at
        // run time.
        GlobalDispatcherImpl_MembersInjector.injectCategoryMenuRemoteIntentBuilder(globalDispatcherImpl, (CategoryMenuRemoteIntentBuilder) this.categoryMenuRemoteIntentBuilderProvider.get());
        GlobalDispatcherImpl_MembersInjector.injectMainRemoteIntentBuilder(globalDispatcherImpl, (MainRemoteIntentBuilder) this.mainRemoteIntentBuilderProvider.get());
        GlobalDispatcherImpl_MembersInjector.injectMapFragmentRemoteIntentBuilder(globalDispatcherImpl, (MapFragmentRemoteIntentBuilder) this.mapFragmentRemoteIntentBuilderProvider.get());
        // Passed as the provider itself, with no get(), so no dispatcher value is created during
        // injection and only the reference is stored.
        GlobalDispatcherImpl_MembersInjector.injectDispatcherProviderD(globalDispatcherImpl, this.dispatcherProviderD);
        GlobalDispatcherImpl_MembersInjector.injectEngModeMenuRemoteIntentBuilder(globalDispatcherImpl, (EngModeMenuRemoteIntentBuilder) this.engModeMenuRemoteIntentBuilderProvider.get());
        GlobalDispatcherImpl_MembersInjector.injectMyCoupangRemoteIntentBuilder(globalDispatcherImpl, (MyCoupangRemoteIntentBuilder) this.myCoupangRemoteIntentBuilderProvider.get());
        GlobalDispatcherImpl_MembersInjector.injectDispatcherProviderG(globalDispatcherImpl, this.dispatcherProviderG);
        GlobalDispatcherImpl_MembersInjector.injectDispatcherProviderH(globalDispatcherImpl, this.dispatcherProviderH);
        GlobalDispatcherImpl_MembersInjector.injectDispatcherProviderI(globalDispatcherImpl, this.dispatcherProviderI);
        GlobalDispatcherImpl_MembersInjector.injectDispatcherProviderJ(globalDispatcherImpl, this.dispatcherProviderJ);
        // The product detail page dispatcher is resolved now, unlike the lettered dispatcher
        // providers, so its instance exists as soon as injection ends.
        GlobalDispatcherImpl_MembersInjector.injectProductDetailPageDispatcher(globalDispatcherImpl, (ProductDetailPageDispatcher) this.productDetailPageDispatcherProvider.get());
        GlobalDispatcherImpl_MembersInjector.injectDispatcherProviderL(globalDispatcherImpl, this.dispatcherProviderL);
        GlobalDispatcherImpl_MembersInjector.injectCrashlyticsWrapper(globalDispatcherImpl, (CrashlyticsWrapper) this.crashlyticsWrapperProvider.get());
        GlobalDispatcherImpl_MembersInjector.injectDispatcherProviderN(globalDispatcherImpl, this.dispatcherProviderN);
        GlobalDispatcherImpl_MembersInjector.injectRocketPayModelProvider(globalDispatcherImpl, (RocketPayModelProvider) this.rocketPayModelProviderProvider.get());
        GlobalDispatcherImpl_MembersInjector.injectDispatcherProviderP(globalDispatcherImpl, this.dispatcherProviderP);
        GlobalDispatcherImpl_MembersInjector.injectMemberManager(globalDispatcherImpl, (MemberManager) this.memberManagerProvider.get());
        GlobalDispatcherImpl_MembersInjector.injectDispatcherProviderR(globalDispatcherImpl, this.dispatcherProviderR);
        GlobalDispatcherImpl_MembersInjector.injectApplicationThemeProvider(globalDispatcherImpl, (ApplicationThemeProvider) this.applicationThemeProviderProvider.get());
        GlobalDispatcherImpl_MembersInjector.injectDispatcherProviderT(globalDispatcherImpl, this.dispatcherProviderT);
        // Returned only after all twenty fields are set; each get() call builds and fills a new
        // instance.
        return globalDispatcherImpl;
    }

    /**
     * Plain constructor call; the result's fields stay null unless the setters are applied.
     */
    public static GlobalDispatcherImpl newInstance() {
        return new GlobalDispatcherImpl();
    }
}
