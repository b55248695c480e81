/*
 * Subclasses TypeToken so that Gson can recover the full List of SimilarDealInfo type at runtime.
 */
package com.telvilia.mobile.domain.plp.recommendation.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class RecommendDealStore$2 extends TypeToken<List<SimilarDealInfo>> {
}
