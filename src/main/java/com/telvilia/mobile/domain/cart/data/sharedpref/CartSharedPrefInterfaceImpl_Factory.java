/*
 * Dagger Factory that builds a CartSharedPrefInterfaceImpl. Each time get() is called, it takes a
 * shared-preference object from its provider and passes it to the constructor.
 */
package com.telvilia.mobile.domain.cart.data.sharedpref;

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartSharedPrefInterfaceImpl_Factory implements Factory<CartSharedPrefInterfaceImpl> {
    /**
     * Supplies the shared-preference dependency, which is read again on every get() call.
     */
    private Provider<CoupangSharedPref> prefProvider;

    @Override
    public CartSharedPrefInterfaceImpl get() {
        return newInstance((CoupangSharedPref) this.prefProvider.get());
    }

    /**
     * Static, so callers can build an instance directly from a preference object without going
     * through the provider.
     */
    public static CartSharedPrefInterfaceImpl newInstance(CoupangSharedPref coupangSharedPref) {
        return new CartSharedPrefInterfaceImpl(coupangSharedPref);
    }
}
