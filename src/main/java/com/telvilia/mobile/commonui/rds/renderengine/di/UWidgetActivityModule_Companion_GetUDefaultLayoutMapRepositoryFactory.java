/*
 * A Dagger factory for the default layout map repository. get() passes repositoryProvider through
 * DoubleCheck.b and hands the result to createInstance as a Lazy. createInstance gives it to the
 * module companion's builder and passes the result through Preconditions.d.
 */
package com.telvilia.mobile.commonui.rds.renderengine.di;

import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.repository.UDefaultLayoutMapRepository;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class UWidgetActivityModule_Companion_GetUDefaultLayoutMapRepositoryFactory implements Factory<UDefaultLayoutMapRepository> {

	private Provider repositoryProvider;

	/**
	 * Takes a Lazy rather than the object itself, so the companion decides when the dependency is
	 * resolved.
	 */
	public static UDefaultLayoutMapRepository createInstance(Lazy lazy) {
		return (UDefaultLayoutMapRepository) Preconditions.d(UWidgetActivityModule.Companion.getUDefaultLayoutMapRepository(lazy));
	}

	@Override
	public UDefaultLayoutMapRepository get() {
		return createInstance(DoubleCheck.b(this.repositoryProvider));
	}
}
