/*
 * Fills every injectable field of GlobalDispatcherImpl after the object is constructed.
 * injectMembers goes through the twenty providers in a fixed order. Ten of them are resolved with
 * get() and cast to the field's type, and the ten lettered dispatcherProvider fields receive their
 * provider objects unresolved. Each value goes through its own static setter, which writes
 * straight into a package-private field of the dispatcher. GlobalDispatcherImpl_Factory calls the
 * same setters in the same order. The setters do no checks, so a null value is stored as null, and
 * a second injection overwrites the earlier values.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GlobalDispatcherImpl_MembersInjector implements MembersInjector<GlobalDispatcherImpl> {
    /**
     * Raw Provider fields, so get() returns Object, and the casts in injectMembers are what give
     * each value its type.
     */
    private Provider categoryMenuRemoteIntentBuilderProvider;
    /**
     * The lettered providers are only ever passed on, never resolved here, so the dispatcher holds
     * the providers and not their values.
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

    @Override // dagger.MembersInjector
    public void injectMembers(GlobalDispatcherImpl globalDispatcherImpl) {
        // The cast checks the type only at run time; a binding of a different type would fail at
        // this line with ClassCastException.
        injectCategoryMenuRemoteIntentBuilder(globalDispatcherImpl, (CategoryMenuRemoteIntentBuilder) this.categoryMenuRemoteIntentBuilderProvider.get());
        injectMainRemoteIntentBuilder(globalDispatcherImpl, (MainRemoteIntentBuilder) this.mainRemoteIntentBuilderProvider.get());
        injectMapFragmentRemoteIntentBuilder(globalDispatcherImpl, (MapFragmentRemoteIntentBuilder) this.mapFragmentRemoteIntentBuilderProvider.get());
        // Passes the provider itself; because there is no get(), nothing is created for this
        // dispatcher when injection runs.
        injectDispatcherProviderD(globalDispatcherImpl, this.dispatcherProviderD);
        injectEngModeMenuRemoteIntentBuilder(globalDispatcherImpl, (EngModeMenuRemoteIntentBuilder) this.engModeMenuRemoteIntentBuilderProvider.get());
        injectMyCoupangRemoteIntentBuilder(globalDispatcherImpl, (MyCoupangRemoteIntentBuilder) this.myCoupangRemoteIntentBuilderProvider.get());
        injectDispatcherProviderG(globalDispatcherImpl, this.dispatcherProviderG);
        injectDispatcherProviderH(globalDispatcherImpl, this.dispatcherProviderH);
        injectDispatcherProviderI(globalDispatcherImpl, this.dispatcherProviderI);
        injectDispatcherProviderJ(globalDispatcherImpl, this.dispatcherProviderJ);
        // Resolved now, unlike the lettered dispatcher providers on either side of it.
        injectProductDetailPageDispatcher(globalDispatcherImpl, (ProductDetailPageDispatcher) this.productDetailPageDispatcherProvider.get());
        injectDispatcherProviderL(globalDispatcherImpl, this.dispatcherProviderL);
        injectCrashlyticsWrapper(globalDispatcherImpl, (CrashlyticsWrapper) this.crashlyticsWrapperProvider.get());
        injectDispatcherProviderN(globalDispatcherImpl, this.dispatcherProviderN);
        injectRocketPayModelProvider(globalDispatcherImpl, (RocketPayModelProvider) this.rocketPayModelProviderProvider.get());
        injectDispatcherProviderP(globalDispatcherImpl, this.dispatcherProviderP);
        injectMemberManager(globalDispatcherImpl, (MemberManager) this.memberManagerProvider.get());
        injectDispatcherProviderR(globalDispatcherImpl, this.dispatcherProviderR);
        injectApplicationThemeProvider(globalDispatcherImpl, (ApplicationThemeProvider) this.applicationThemeProviderProvider.get());
        // Last write; after it, all twenty fields of the instance hold the injected values.
        injectDispatcherProviderT(globalDispatcherImpl, this.dispatcherProviderT);
    }

    /**
     * Each setter in this class is a bare field assignment that stores the reference it is given,
     * with no validation.
     */
    public static void injectCategoryMenuRemoteIntentBuilder(GlobalDispatcherImpl globalDispatcherImpl, CategoryMenuRemoteIntentBuilder categoryMenuRemoteIntentBuilder) {
        globalDispatcherImpl.categoryMenuRemoteIntentBuilder = categoryMenuRemoteIntentBuilder;
    }

    /**
     * dagger.internal.Provider extends javax.inject.Provider, so the raw fields above can be
     * passed in directly; the dispatcher keeps the provider, not a value from it.
     */
    public static void injectDispatcherProviderD(GlobalDispatcherImpl globalDispatcherImpl, javax.inject.Provider provider) {
        globalDispatcherImpl.dispatcherProviderD = provider;
    }

    /**
     * The lettered setters differ only in the field they write, so adding a new lettered
     * dispatcher needs a provider field, a setter here, and matching calls in injectMembers and in
     * GlobalDispatcherImpl_Factory.
     */
    public static void injectDispatcherProviderG(GlobalDispatcherImpl globalDispatcherImpl, javax.inject.Provider provider) {
        globalDispatcherImpl.dispatcherProviderG = provider;
    }

    public static void injectDispatcherProviderH(GlobalDispatcherImpl globalDispatcherImpl, javax.inject.Provider provider) {
        globalDispatcherImpl.dispatcherProviderH = provider;
    }

    public static void injectDispatcherProviderI(GlobalDispatcherImpl globalDispatcherImpl, javax.inject.Provider provider) {
        globalDispatcherImpl.dispatcherProviderI = provider;
    }

    public static void injectDispatcherProviderJ(GlobalDispatcherImpl globalDispatcherImpl, javax.inject.Provider provider) {
        globalDispatcherImpl.dispatcherProviderJ = provider;
    }

    public static void injectDispatcherProviderL(GlobalDispatcherImpl globalDispatcherImpl, javax.inject.Provider provider) {
        globalDispatcherImpl.dispatcherProviderL = provider;
    }

    public static void injectDispatcherProviderN(GlobalDispatcherImpl globalDispatcherImpl, javax.inject.Provider provider) {
        globalDispatcherImpl.dispatcherProviderN = provider;
    }

    public static void injectDispatcherProviderP(GlobalDispatcherImpl globalDispatcherImpl, javax.inject.Provider provider) {
        globalDispatcherImpl.dispatcherProviderP = provider;
    }

    public static void injectDispatcherProviderR(GlobalDispatcherImpl globalDispatcherImpl, javax.inject.Provider provider) {
        globalDispatcherImpl.dispatcherProviderR = provider;
    }

    public static void injectDispatcherProviderT(GlobalDispatcherImpl globalDispatcherImpl, javax.inject.Provider provider) {
        globalDispatcherImpl.dispatcherProviderT = provider;
    }

    /**
     * The typed setters from here on take values that are already resolved, matching the get()
     * calls and casts in injectMembers.
     */
    public static void injectEngModeMenuRemoteIntentBuilder(GlobalDispatcherImpl globalDispatcherImpl, EngModeMenuRemoteIntentBuilder engModeMenuRemoteIntentBuilder) {
        globalDispatcherImpl.engModeMenuRemoteIntentBuilder = engModeMenuRemoteIntentBuilder;
    }

    public static void injectMainRemoteIntentBuilder(GlobalDispatcherImpl globalDispatcherImpl, MainRemoteIntentBuilder mainRemoteIntentBuilder) {
        globalDispatcherImpl.mainRemoteIntentBuilder = mainRemoteIntentBuilder;
    }

    public static void injectMapFragmentRemoteIntentBuilder(GlobalDispatcherImpl globalDispatcherImpl, MapFragmentRemoteIntentBuilder mapFragmentRemoteIntentBuilder) {
        globalDispatcherImpl.mapFragmentRemoteIntentBuilder = mapFragmentRemoteIntentBuilder;
    }

    public static void injectMyCoupangRemoteIntentBuilder(GlobalDispatcherImpl globalDispatcherImpl, MyCoupangRemoteIntentBuilder myCoupangRemoteIntentBuilder) {
        globalDispatcherImpl.myCoupangRemoteIntentBuilder = myCoupangRemoteIntentBuilder;
    }

    public static void injectCrashlyticsWrapper(GlobalDispatcherImpl globalDispatcherImpl, CrashlyticsWrapper crashlyticsWrapper) {
        globalDispatcherImpl.crashlyticsWrapper = crashlyticsWrapper;
    }

    public static void injectMemberManager(GlobalDispatcherImpl globalDispatcherImpl, MemberManager memberManager) {
        globalDispatcherImpl.memberManager = memberManager;
    }

    public static void injectApplicationThemeProvider(GlobalDispatcherImpl globalDispatcherImpl, ApplicationThemeProvider applicationThemeProvider) {
        globalDispatcherImpl.applicationThemeProvider = applicationThemeProvider;
    }

    /**
     * Takes a resolved dispatcher object, whereas the lettered fields take providers; changing
     * this to a provider would also mean changing the call in injectMembers and the one in
     * GlobalDispatcherImpl_Factory.
     */
    public static void injectProductDetailPageDispatcher(GlobalDispatcherImpl globalDispatcherImpl, ProductDetailPageDispatcher productDetailPageDispatcher) {
        globalDispatcherImpl.productDetailPageDispatcher = productDetailPageDispatcher;
    }

    /**
     * The target fields are package-private and written directly, so renaming one or making it
     * private requires a matching change here.
     */
    public static void injectRocketPayModelProvider(GlobalDispatcherImpl globalDispatcherImpl, RocketPayModelProvider rocketPayModelProvider) {
        globalDispatcherImpl.rocketPayModelProvider = rocketPayModelProvider;
    }
}
