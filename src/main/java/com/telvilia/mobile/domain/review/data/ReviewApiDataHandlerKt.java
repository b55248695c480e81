/*
 * A final class with no members, so it holds nothing callable.
 */
package com.telvilia.mobile.domain.review.data;

public final class ReviewApiDataHandlerKt {
}
