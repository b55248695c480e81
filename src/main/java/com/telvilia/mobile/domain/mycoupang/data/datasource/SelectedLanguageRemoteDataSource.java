/*
 * Remote calls for the chosen language and region: the language update only signals completion,
 * while the region update returns a response DTO. Both take a network query map alongside the
 * value.
 */
package com.telvilia.mobile.domain.mycoupang.data.datasource;

import com.telvilia.mobile.domain.mycoupang.data.dto.CoudataMobileAppinfoUpdateResponseDto;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface SelectedLanguageRemoteDataSource extends DataSource {

  @NotNull
  Completable updateSelectedLanguage(@NotNull String selectedLanguage,
      @NotNull Map<String, String> networkQueryMap);

  @NotNull
  Single<CoudataMobileAppinfoUpdateResponseDto> updateRegionOnMemberService(
      @NotNull String selectedRegion, @NotNull Map<String, String> networkQueryMap);
}
