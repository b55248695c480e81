package com.telvilia.mobile.domain.search.domain.contract.autocomplete;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.dto.search.enums.AutoComplete;
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import kotlin.Pair;

/**
 * UseCase for grouping auto-completes into sections for display.
 */
public interface GroupAutoCompletesToSectionsUseCase extends UseCase {
    /**
     * Group auto-completes into sections.
     *
     * @param searchWord Current search keyword
     * @param categoryLink Category link
     * @param groupedAutoCompletes Grouped auto-complete pairs
     * @param categoryName Category name for display
     * @param isRecentKeywordListCollapsed Whether recent keyword list is collapsed
     * @return List of grouped sections
     */
    @NonNull
    List<GroupSection> invoke(
            @NonNull String searchWord,
            @NonNull String categoryLink,
            @NonNull List<Pair<AutoComplete.Type, List<AutoCompleteVO>>> groupedAutoCompletes,
            @Nullable String categoryName,
            boolean isRecentKeywordListCollapsed
    );
}
