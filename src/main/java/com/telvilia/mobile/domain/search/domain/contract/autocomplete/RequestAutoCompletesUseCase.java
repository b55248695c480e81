/*
 * Declares a use case that fetches autocomplete results for a search word and emits them as an
 * RxJava Maybe, which may complete without any value.
 */
package com.telvilia.mobile.domain.search.domain.contract.autocomplete;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.domain.search.dto.AutoCompleteExtrasVO;
import com.telvilia.mobile.foundation.arch.UseCase;
import com.telvilia.mobile.network.core.callback.InterceptorFactory;

import io.reactivex.rxjava3.core.Maybe;

import java.util.HashSet;
import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestAutoCompletesUseCase extends UseCase {
    /**
     * The emitted pair holds the group sections first and the extra autocomplete data second;
     * usedAttributes is a mutable HashSet, and the interceptor factory may be null.
     */
    @NotNull
    Maybe<Pair<List<GroupSection<?, ?>>, AutoCompleteExtrasVO>> invoke(
            @NotNull String searchWord,
            @NotNull HashSet<String> usedAttributes,
            @Nullable InterceptorFactory interceptorFactory
    );
}
