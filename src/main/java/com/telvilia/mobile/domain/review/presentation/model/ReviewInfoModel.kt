/*
 * Keeps detail intent data with a position starting at 0 and an optional title.
 */
package com.telvilia.mobile.domain.review.presentation.model

class ReviewInfoModel (val intentDetailData: IntentDetailData) {
    var position = 0
    var title: String? = null
}
