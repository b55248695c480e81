/*
 * Declares a use case that reads autocomplete items grouped as pairs of type and item list and
 * returns nothing, so it acts only through side effects.
 */
package com.telvilia.mobile.domain.search.domain.contract.autocomplete;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.search.enums.AutoComplete;
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import kotlin.Pair;

public interface UpdateCategoryLinksFromAutoCompletesUseCase extends UseCase {
    void invoke(@NonNull List<Pair<AutoComplete.Type, List<AutoCompleteVO>>> groupedAutoCompletes);
}
