/*
 * Declares a local source that returns the country list for a given language, emitted once through
 * an RxJava Single.
 */
package com.telvilia.mobile.platform.member.biz.core.login.data;

import com.telvilia.mobile.platform.member.dto.CountryInfo;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CountryInfoLocalDataSource {
    @NotNull
    Single<List<CountryInfo>> getCountryData(@NotNull String language);
}
