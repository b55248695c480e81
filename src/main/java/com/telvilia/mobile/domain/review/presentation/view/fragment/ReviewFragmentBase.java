/*
 * Abstract type with no members, declared in the review fragment package.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

public abstract class ReviewFragmentBase {
}
