/*
 * Fills the fragment's referrer store, view-type store and review list logger from three
 * providers, each asked for a value at injection time. The static setters write the fields
 * directly, which needs those fields visible within this package, and each can be called on its
 * own.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.dialog;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewableProductListLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReviewIncentivizeBottomSheetDialogFragment_MembersInjector implements MembersInjector<ReviewIncentivizeBottomSheetDialogFragment> {
    /**
     * Declared as raw Provider, so each get() result is cast to the expected type inside
     * injectMembers.
     */
    private Provider referrerStoreProvider;
    private Provider commonViewTypeStoreProvider;
    private Provider reviewableProductListLoggerProvider;

    public static void injectReviewableProductListLogger(ReviewIncentivizeBottomSheetDialogFragment reviewIncentivizeBottomSheetDialogFragment, ReviewableProductListLogger reviewableProductListLogger) {
        reviewIncentivizeBottomSheetDialogFragment.logger = reviewableProductListLogger;
    }

    public static void injectReferrerStore(ReviewIncentivizeBottomSheetDialogFragment reviewIncentivizeBottomSheetDialogFragment, ReferrerStore referrerStore) {
        reviewIncentivizeBottomSheetDialogFragment.referrerStore = referrerStore;
    }

    public static void injectCommonViewTypeStore(ReviewIncentivizeBottomSheetDialogFragment reviewIncentivizeBottomSheetDialogFragment, CommonViewTypeStore commonViewTypeStore) {
        reviewIncentivizeBottomSheetDialogFragment.viewTypeStore = commonViewTypeStore;
    }

    @Override
    public void injectMembers(ReviewIncentivizeBottomSheetDialogFragment reviewIncentivizeBottomSheetDialogFragment) {
        // Order is referrer store, view-type store, then logger; each provider's get runs just
        // before its field is set, so a throwing provider leaves the later fields unset.
        injectReferrerStore(reviewIncentivizeBottomSheetDialogFragment, (ReferrerStore) this.referrerStoreProvider.get());
        injectCommonViewTypeStore(reviewIncentivizeBottomSheetDialogFragment, (CommonViewTypeStore) this.commonViewTypeStoreProvider.get());
        injectReviewableProductListLogger(reviewIncentivizeBottomSheetDialogFragment, (ReviewableProductListLogger) this.reviewableProductListLoggerProvider.get());
    }
}
