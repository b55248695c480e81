/*
 * Declares an empty class with no fields or methods.
 */
package com.telvilia.mobile.domain.recommendation.common;

public class RecommendationABTest {
}
