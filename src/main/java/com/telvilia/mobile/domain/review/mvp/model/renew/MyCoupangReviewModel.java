/*
 * Empty class with no fields or methods, so instances carry no state.
 */
package com.telvilia.mobile.domain.review.mvp.model.renew;

public class MyCoupangReviewModel {
}
