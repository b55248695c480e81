/*
 * Builds a fragment-scoped RdsMVVMProvider for Dagger by delegating to
 * PlpTmpFragmentModule.createRdsMVVMProvider. get() pulls a Fragment, a network client and a cart
 * data source from their providers. It hands them, with the module instance, to the static proxy,
 * which calls the module and passes the result through Preconditions.d.
 */
package com.telvilia.mobile.domain.plp.di.module;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider;
import com.telvilia.mobile.commonui.rds.mvvm.data.source.ProductUnitCartDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlpTmpFragmentModule_ProvideRdsMVVMProviderFactory implements
        Factory<RdsMVVMProvider> {
    private Provider<Fragment> fragmentProvider;

    private Provider<CoupangNetwork> coupangNetworkProvider;

    private Provider<ProductUnitCartDataSource> productUnitCartDataSourceProvider;

    /**
     * Module instance whose createRdsMVVMProvider does the real construction; despite its field
     * name it is not a Provider and is passed on as is.
     */
    private PlpTmpFragmentModule moduleProvider;

    public static RdsMVVMProvider proxyProvideRdsMvvmProvider(
            PlpTmpFragmentModule instance, Fragment fragment, CoupangNetwork coupangNetwork,
            ProductUnitCartDataSource productUnitCartDataSource) {
        return Preconditions.d(instance.createRdsMVVMProvider(fragment, coupangNetwork, productUnitCartDataSource));
    }

    @Override
    public RdsMVVMProvider get() {
        return proxyProvideRdsMvvmProvider(moduleProvider, fragmentProvider.get(), coupangNetworkProvider.get(), productUnitCartDataSourceProvider.get());
    }
}
