/*
 * Declares a remote source that returns the country list for an optional country code, which may
 * be null, emitted once as a Single.
 */
package com.telvilia.mobile.platform.member.biz.core.login.data;

import com.telvilia.mobile.platform.member.dto.CountryInfo;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CountryInfoRemoteDataSource {
    @NotNull
    Single<List<CountryInfo>> getCountryData(@Nullable String countryCode);
}
