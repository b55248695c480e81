/*
 * Adds detail intent data to the inherited ReviewListModel state.
 */
package com.telvilia.mobile.domain.review.presentation.model

class ReviewDetailModelV2(val intentDetailData: IntentDetailData) : ReviewListModel() {

}
