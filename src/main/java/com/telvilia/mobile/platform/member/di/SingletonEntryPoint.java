/*
 * Lets code that Hilt does not inject pull three bindings from the singleton component. Hilt's
 * generated wrapper makes the component implement these getters.
 */
package com.telvilia.mobile.platform.member.di;

import com.telvilia.mobile.platform.member.biz.core.login.data.CountryInfoRemoteDataSource;
import com.telvilia.mobile.platform.member.biz.core.login.domain.LoginLandingRepository;
import com.telvilia.mobile.platform.member.network.schedulers.SchedulersProvider;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Hilt Singleton Entry Point
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface SingletonEntryPoint {

	/**
	 * Returns the AppSchedulerProvider singleton that MemberSingleBindingModule binds to this
	 * interface.
	 */
	@NotNull SchedulersProvider getSchedulersProvider();
	@NotNull LoginLandingRepository getLoginLandingRepository();
	@NotNull CountryInfoRemoteDataSource getCountryInfoRemoteDataSource();
}
