/*
 * Remote repository contract for two server updates. Changing the member's region yields an
 * app-info update response, while changing the service language only signals completion. Both
 * calls take a map of extra trace-step properties.
 */
package com.telvilia.mobile.domain.mycoupang.data.repository;

import com.telvilia.mobile.domain.mycoupang.data.dto.CoudataMobileAppinfoUpdateResponseDto;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface SelectedLanguageRemoteRepository extends Repository {

    @NotNull
    Single<CoudataMobileAppinfoUpdateResponseDto>  updateRegionOnMemberService(@NotNull String region, @NotNull Map<String, String> addTraceStepPropertyMap);

    @NotNull
    Completable updateSelectedLanguage(@NotNull String serviceLanguage, @NotNull Map<String, String> addTraceStepPropertyMap);
}
