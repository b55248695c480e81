/*
 * Declares a use case that turns a list of autocomplete group sections into a list of attribute
 * events; neither the input nor the result may be null.
 */
package com.telvilia.mobile.domain.search.domain.contract.autocomplete;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeEvent;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface GetAutoCompleteAttributeEventUseCase extends UseCase {
    /**
     * The wildcard lets callers pass a list typed to any GroupSection subtype.
     */
    @NotNull
    List<AutoCompleteAttributeEvent> invoke(@NotNull List<? extends GroupSection<?, ?>> groupSections);
}
