/*
 * Describes review rating state that an entity keeps in its EntityState store under
 * StateKey.REVIEW_RATING_STATE. The nested DefaultImpls gives static bodies for several of the
 * interface methods: each takes the owning ReviewRatingState, reads a RatingSubmitState through
 * getState, and answers per review id. Reads never create the state and give null or false when it
 * is absent, while setReviewRating2 creates and registers it on first use, so a rating must be set
 * before later reads return anything.
 */
package com.telvilia.mobile.common.dto.widget;

import com.telvilia.mobile.common.dto.EntityState;
import com.telvilia.mobile.common.dto.StateKey;

import org.jetbrains.annotations.Nullable;

public interface ReviewRatingState extends EntityState {
    @Nullable
    Integer getReviewRating(@Nullable Long reviewId);

    /**
     * 리뷰 작성 소스 정보
     */
    @Nullable
    String getReviewSource();

    @Nullable
    RatingSubmitResult getReviewSubmitResult(@Nullable Long reviewId);

    void handleReviewCompletion(@Nullable Long reviewId);

    boolean isCompleted();

    void setReviewRating(@Nullable Long reviewId, int rating);

    void updateReviewSubmitResult(@Nullable Long reviewId, @Nullable String webViewUrl, @Nullable Long webViewReviewId);


    /**
     * Static helpers an implementing class can call from its own methods, passing itself as
     * reviewRatingState; four of the seven interface methods have a body here.
     */
    public static final class DefaultImpls {

        private static RatingSubmitState getOrCreateRatingSubmitState(ReviewRatingState reviewRatingState) {
            // The cast expects a RatingSubmitState under this key; any other type stored there
            // throws ClassCastException.
            RatingSubmitState ratingSubmitState = (RatingSubmitState) reviewRatingState.getState(StateKey.REVIEW_RATING_STATE);
            if (ratingSubmitState != null) {
                return ratingSubmitState;
            }
            RatingSubmitState createdState = new RatingSubmitState(null, false, 3, null);
            // The new state is registered before it is returned, so the next call finds it instead
            // of creating another.
            reviewRatingState.addState(StateKey.REVIEW_RATING_STATE, createdState);
            return createdState;
        }

        private static RatingSubmitState getRatingSubmitState(ReviewRatingState reviewRatingState) {
            return (RatingSubmitState) reviewRatingState.getState(StateKey.REVIEW_RATING_STATE);
        }

        public static Integer getReviewRating2(ReviewRatingState reviewRatingState, Long reviewId) {
            Integer num = null;
            // A null id returns null before any state lookup.
            if (reviewId == null) {
                return null;
            }
            long longValue = reviewId.longValue();
            // Missing state gives null rather than creating one, so reading before any
            // setReviewRating2 call yields null.
            RatingSubmitState ratingSubmitState = getRatingSubmitState(reviewRatingState);
            if (ratingSubmitState != null) {
                num = ratingSubmitState.getRating(longValue);
            }
            return num;
        }

        @Nullable
        public static RatingSubmitResult getReviewSubmitResult2(ReviewRatingState reviewRatingState, @Nullable Long reviewId) {
            RatingSubmitResult ratingSubmitResult = null;
            if (reviewId == null) {
                return null;
            }
            long longValue = reviewId.longValue();
            RatingSubmitState ratingSubmitState = getRatingSubmitState(reviewRatingState);
            if (ratingSubmitState != null) {
                // Looks up the submit result for this one id; missing state leaves the result
                // null.
                ratingSubmitResult = ratingSubmitState.getValue(longValue);
            }
            return ratingSubmitResult;
        }

        public static boolean isCompleted2(ReviewRatingState reviewRatingState) {
            RatingSubmitState ratingSubmitState = getRatingSubmitState(reviewRatingState);
            // False when no state has been created yet.
            return ratingSubmitState != null && ratingSubmitState.isCompleted();
        }

        public static void setReviewRating2(ReviewRatingState reviewRatingState, Long reviewId, int rating) {
            // A null id is ignored, so no state is created for it.
            if (reviewId != null) {
                long longValue = reviewId.longValue();
                getOrCreateRatingSubmitState(reviewRatingState).setRating(longValue, rating);
            }
        }
    }
}
