/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

public abstract class ReviewWidgetBase {
}
