/*
 * Declares the store for suggestions shown when a search returns no hits. updateSuggestion writes
 * the keyword, original keyword, suggested keywords, type string, type enum and widget in one
 * call. getSuggestion reads the current value, while getSuggestions and getCombinedSuggestions
 * stream suggestion values as Flowables. User interest has its own setter and Flowable, and
 * clearSuggestions is the single reset entry point.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.nohitsuggestion;

import com.telvilia.mobile.common.dto.search.ExtendedSearchSectionVO;
import com.telvilia.mobile.common.dto.search.enums.nohit.NoHitSuggestionType;
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity;
import com.telvilia.mobile.domain.search.presentation.viewstate.NoHitSuggestions;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NoHitSuggestionsRepository {
    
    /**
     * 결과 없음 제안 데이터를 반응형으로 제공하는 Flowable
     */
    @NotNull
    Flowable<NoHitSuggestions> getSuggestions();

    /**
     * 현재 제안 데이터를 반환
     */
    @Nullable
    NoHitSuggestions getSuggestion();

    /**
     * 제안 API 호출 결과로 제안 모델을 업데이트
     */
    void updateSuggestion(@NotNull String keyword,
                          @Nullable String originalKeyword,
                          @Nullable List<String> suggestedKeywords,
                          @Nullable String suggestionType,
                          @Nullable NoHitSuggestionType suggestionTypeEnum,
                          @Nullable ModularWidgetEntity modularWidget);

    /**
     * Unlike updateSuggestion, this takes a whole non-null ExtendedSearchSectionVO rather than
     * separate field values.
     */
    void updateSuggestionIfNotLoaded(@NotNull ExtendedSearchSectionVO extendedSearchSectionVO);

    /**
     * 현재 사용자 관심사 업데이트
     */
    void updateUserInterestInSuggestion(boolean isUserInterested);
    
    /**
     * 현재 사용자 관심사를 반응형으로 제공하는 Flowable
     */
    @NotNull
    Flowable<Boolean> isUserInterested();

    /**
     * 모든 제안 관련 상태 초기화
     */
    void clearSuggestions();

    /**
     * 통합된 상태가 적용된 제안 데이터를 반응형으로 제공하는 Flowable
     */
    @NotNull
    Flowable<NoHitSuggestions> getCombinedSuggestions();
    
    /**
     * Per-field accessors for values that updateSuggestion also takes together: the original
     * keyword, type string, type enum and suggested keyword list, each nullable on both read and
     * write.
     */
    @Nullable
    String getOriginalKeyword();
    
    void setOriginalKeyword(@Nullable String originalKeyword);
    
    @Nullable
    String getSuggestionType();
    
    void setSuggestionType(@Nullable String suggestionType);
    
    @Nullable
    NoHitSuggestionType getSuggestionTypeEnum();
    
    void setSuggestionTypeEnum(@Nullable NoHitSuggestionType suggestionTypeEnum);
    
    @Nullable
    List<String> getSuggestedKeywords();
    
    void setSuggestedKeywords(@Nullable List<String> keywords);

}
