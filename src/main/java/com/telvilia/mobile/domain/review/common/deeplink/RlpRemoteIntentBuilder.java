/*
 * Gathers product, review, vendor and display options for a review screen and writes them all as
 * intent extras. Unlike the other builders here, it has no static factory and no setters. Its
 * constructor hands a null deep link to the base builder, so the fields can only be filled by
 * subclasses or code in the same package.
 */
package com.telvilia.mobile.domain.review.common.deeplink;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;

public class RlpRemoteIntentBuilder {

    private RlpRemoteIntentBuilder() {
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        private String productId;
        private String reviewId;
        private boolean onlyRatingAvailable;
        private boolean surveyAvailable;
        private String reviewCategoryId;
        private boolean ddp;
        private boolean ispopup;
        private String invoker;
        private String search;
        private boolean expandSurvey;
        private String roleCode;
        private String tab;
        private String vendorId;
        private String vendorItemId;
        private double rating;


        /**
         * Protected, so only subclasses or same-package code can create one.
         */
        protected IntentBuilder() {
            super(null);
        }

        /**
         * Writes all fifteen fields under keys equal to their field names. Unset strings go as
         * null, unset booleans as false and rating as 0.0, so a receiver cannot tell unset from
         * false or zero.
         */
        @Override
        protected void putExtras(@NonNull Intent intent) {
            intent.putExtra("productId", productId);
            intent.putExtra("reviewId", reviewId);
            intent.putExtra("onlyRatingAvailable", onlyRatingAvailable);
            intent.putExtra("surveyAvailable", surveyAvailable);
            intent.putExtra("reviewCategoryId", reviewCategoryId);
            intent.putExtra("ddp", ddp);
            intent.putExtra("ispopup", ispopup);
            intent.putExtra("invoker", invoker);
            intent.putExtra("search", search);
            intent.putExtra("expandSurvey", expandSurvey);
            intent.putExtra("roleCode", roleCode);
            intent.putExtra("tab", tab);
            intent.putExtra("vendorId", vendorId);
            intent.putExtra("vendorItemId", vendorItemId);
            // Put as a double extra, so readers must use getDoubleExtra.
            intent.putExtra("rating", rating);
        }

    }
}
