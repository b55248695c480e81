/*
 * Carries the seller review detail screen's state: a list of mixed-type items and an optional
 * header that may be null.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate.sellerreview

import com.telvilia.mobile.domain.review.dto.SellerReviewHeaderVO
import com.telvilia.mobile.foundation.arch.ViewState

data class SellerReviewDetailScreenUi(val itemList: List<Any>, val header: SellerReviewHeaderVO?) : ViewState
