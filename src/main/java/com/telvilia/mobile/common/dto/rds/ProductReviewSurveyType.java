/*
 * Ties each review survey kind to the Kotlin classes of its summary and details value objects, so
 * code holding the kind can reach both types.
 */
package com.telvilia.mobile.common.dto.rds;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

public enum ProductReviewSurveyType {
    /**
     * Both classes are looked up through Kotlin reflection when the enum is initialized. Each must
     * implement the matching review interface, as the constructor's type bounds require.
     */
    REVIEW_SURVEY(Reflection.getOrCreateKotlinClass(ProductReviewSurveySummary.class),
            Reflection.getOrCreateKotlinClass(ProductReviewSurveyDetails.class));

    @NotNull
    private final KClass<? extends ProductReviewSummary> summary;
    @NotNull
    private final KClass<? extends ProductReviewDetails> details;

    @NotNull
    public final KClass<? extends ProductReviewDetails> getDetails() {
        return details;
    }

    @NotNull
    public final KClass<? extends ProductReviewSummary> getSummary() {
        return summary;
    }

    ProductReviewSurveyType(KClass<? extends ProductReviewSummary> summary, KClass<? extends ProductReviewDetails> details) {
        this.summary = summary;
        this.details = details;
    }

    @NotNull
    public static EnumEntries<ProductReviewSurveyType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Declared after the constants, so values() already contains REVIEW_SURVEY.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());
}
