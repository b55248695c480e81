/*
 * Dagger factory for the default SearchHomeVO that the module's companion object supplies. The
 * activity-retained scope is recorded as metadata for the component to apply, and the factory
 * itself caches nothing.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.dto.SearchHomeVO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class RepositoryModule_Companion_ProvideDefaultSearchHomeVOFactory implements Factory<SearchHomeVO> {

    /**
     * The factory has no state, so one shared instance is created lazily on first use.
     */
    private static final class InstanceHolder {
        static final RepositoryModule_Companion_ProvideDefaultSearchHomeVOFactory INSTANCE = new RepositoryModule_Companion_ProvideDefaultSearchHomeVOFactory();
    }

    /**
     * Passes the companion's result through Preconditions.d and casts it back to SearchHomeVO.
     */
    public static SearchHomeVO provideDefaultSearchHomeVO() {
        return (SearchHomeVO) Preconditions.d(RepositoryModule.Companion.provideDefaultSearchHomeVO());
    }

    /**
     * Delegates to the static method, so both paths yield a value built the same way.
     */
    @Override
    public SearchHomeVO get() {
        return provideDefaultSearchHomeVO();
    }
}
