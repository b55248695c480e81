/*
 * Contract for pushing one no-hit suggestion update made of a key, a title, a keyword list, a
 * suggested keyword, a suggestion type and a modular widget into whatever the implementation
 * holds.
 */
package com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion;

import com.telvilia.mobile.common.dto.search.enums.nohit.NoHitSuggestionType;
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UpdateNoHitSuggestionsUseCase extends UseCase {
    /**
     * Only kc must be non-null; every other argument, including the list, type and widget, may be
     * null, so implementations must accept partial updates.
     */
    void invoke(@NotNull String kc, @Nullable String title, @Nullable List<String> keywordList, @Nullable String suggestedKeyword, @Nullable NoHitSuggestionType nohitSuggestionType, @Nullable ModularWidgetEntity widget);
}
