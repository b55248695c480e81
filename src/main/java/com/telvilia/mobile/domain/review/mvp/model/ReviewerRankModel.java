/*
 * Declares no members; all behaviour comes from ReviewListModel unchanged.
 */
package com.telvilia.mobile.domain.review.mvp.model;

import com.telvilia.mobile.domain.review.mvp.model.common.ReviewListModel;

public class ReviewerRankModel extends ReviewListModel {
}
