/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder;

public abstract class ReviewHeaderBaseF {
}
