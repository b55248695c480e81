/*
 * Declares two boolean checks, each taking nullable analytics attributes, about animating the
 * similar expandable button. It also declares a counter increment that takes no arguments and
 * returns nothing.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.similarexpandablebutton;

import com.telvilia.mobile.foundation.arch.Repository;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface SimilarExpandableButtonRepository extends Repository {
    boolean canAnimateSimilarExpandableButton(@Nullable Map<String, Object> analyticsAttributes);

    boolean shouldAnimateSimilarExpandableButton(@Nullable Map<String, Object> analyticsAttributes);

    void incrementSimilarExpandedButtonCount();
}
