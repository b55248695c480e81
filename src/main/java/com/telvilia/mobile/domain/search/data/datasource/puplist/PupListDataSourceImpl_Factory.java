/*
 * Dagger factory for the list data source, which takes a network client and a lazily created
 * search response parser.
 */
package com.telvilia.mobile.domain.search.data.datasource.puplist;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"com.telvilia.mobile.domain.search.di.qualifier.SearchResponseParser"})
@DaggerGenerated
public final class PupListDataSourceImpl_Factory implements Factory<PupListDataSourceImpl> {
    private Provider networkProvider;
    private Provider searchResponseParserProvider;

    @Override
    public PupListDataSourceImpl get() {
        // DoubleCheck.lazy defers creating the parser until the first Lazy.get() and then returns
        // that same object. Building the data source therefore never constructs a parser it does
        // not use.
        return newInstance((CoupangNetwork) this.networkProvider.get(), DoubleCheck.lazy(this.searchResponseParserProvider));
    }

    public static PupListDataSourceImpl newInstance(CoupangNetwork coupangNetwork, Lazy lazy) {
        return new PupListDataSourceImpl(coupangNetwork, lazy);
    }
}
