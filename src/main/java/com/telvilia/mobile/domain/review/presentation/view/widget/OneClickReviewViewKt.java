/*
 * Holds a final class with no members, so it carries no state or behavior.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

public final class OneClickReviewViewKt {

}
