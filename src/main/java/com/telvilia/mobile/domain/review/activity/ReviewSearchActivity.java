/*
 * Hosts the review search fragment. Callers build the launch intent with IntentBuilder, whose four
 * setters fill extras that onCreate reads back under the same keys. onCreate then passes those
 * extras to ReviewSearchFragment as arguments and logs a page view after requesting the fragment
 * swap.
 */
package com.telvilia.mobile.domain.review.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.fragment.ReviewSearchFragment;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;

public class ReviewSearchActivity extends ReviewMaterialActivity {

    public static IntentBuilder newIntentBuilder() {
        return new IntentBuilder();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = this.getIntent();

        Bundle extra = new Bundle();
        // These keys must match the ones written by IntentBuilder.putExtras; a setter left
        // uncalled arrives here as a null string.
        extra.putString("productId", intent.getStringExtra("productId"));
        extra.putString("memberId", intent.getStringExtra("memberId"));
        extra.putString("roleCode", intent.getStringExtra("roleCode"));
        extra.putString("vendorId", intent.getStringExtra("vendorId"));

        replaceContentFragment(ReviewSearchFragment.newInstance(extra));
        ReviewBaseLogInteractor.logPageView("ReviewSearchActivity");
    }

    /**
     * Fluent builder in which each setter stores one value and returns this. For example,
     * newIntentBuilder().setProductId("1").setVendorId("2") leaves memberId and roleCode null.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
        private String productId;
        private String memberId;
        private String roleCode;
        private String vendorId;

        @Override
        protected Class<?> getActivityClass() {
            return ReviewSearchActivity.class;
        }

        @Override
        protected void putExtras(@NonNull Intent intent) {
            // Every field is written whether or not it was set, so all four keys are present in
            // the intent.
            intent.putExtra("productId", productId);
            intent.putExtra("roleCode", roleCode);
            intent.putExtra("memberId", memberId);
            intent.putExtra("vendorId", vendorId);
        }

        public IntentBuilder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public IntentBuilder setMemberId(String memberId) {
            this.memberId = memberId;
            return this;
        }

        public IntentBuilder setRoleCode(String roleCode) {
            this.roleCode = roleCode;
            return this;
        }

        public IntentBuilder setVendorId(String vendorId) {
            this.vendorId = vendorId;
            return this;
        }
    }

}
