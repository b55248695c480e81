/*
 * Declares the repository callers use to get country entries: it takes a required language and an
 * optional country code and emits one list.
 */
package com.telvilia.mobile.platform.member.biz.core.login.data;

import com.telvilia.mobile.platform.member.dto.CountryInfo;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CountryInfoRepository {
    @NotNull Single<List<CountryInfo>> getCountryInfo(@NotNull String language, @Nullable String countryCode);
}
