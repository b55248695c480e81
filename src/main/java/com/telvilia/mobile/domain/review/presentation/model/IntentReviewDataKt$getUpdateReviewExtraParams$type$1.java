/*
 * Gson TypeToken that captures Map<String, Object>, so the generic type survives erasure.
 */
package com.telvilia.mobile.domain.review.presentation.model;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class IntentReviewDataKt$getUpdateReviewExtraParams$type$1 extends TypeToken<Map<String, Object>> {
}
