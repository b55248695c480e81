/*
 * Base class for review log interactors: it holds the referrer store and the application context,
 * and sends each schema model as one event through FluentLogger. Subclasses build schema models
 * and call sendSchemaModel; recordTrackingIfPresent and logPressBackKey read or update the shared
 * referrer store.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import android.content.Context;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.abtest.ReviewABTest;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewInteractorUsageImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewPageUsageImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewPressBackKeyClick;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.logger.SchemaModel;

public class ReviewBaseLogInteractor {

    /**
     * Fetched from ModuleManager once per instance at construction; getString reads resources
     * through it.
     */
    private final Context applicationContext = (Context) ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT);

    protected final ReferrerStore referrerStore;

    public ReviewBaseLogInteractor(ReferrerStore referrerStore) {
        this.referrerStore = referrerStore;
    }

    public static void logInteractorUsage(final String interactorName, final String usedMethod) {
        // Usage events are sent only while the AB-test flag is on; otherwise the call does
        // nothing.
        if (ReviewABTest.isReviewInteractorUsageLoggingEnabled()) {
            ReviewInteractorUsageImpression reviewInteractorUsageImpression = new ReviewInteractorUsageImpression.Builder()
                    .interactorName(interactorName)
                    .usedMethod(usedMethod)
                    .build();

            sendSchemaModel(reviewInteractorUsageImpression);
        }
    }

    protected static void sendSchemaModel(SchemaModel schemaModel) {
        FluentLogger.createEventBuilder().schema(schemaModel).send();
    }

    /**
     * 리뷰 대상 코드 이름의 enum 값을 찾는다. 판매자 리뷰이거나 해당 값이 없으면 null.
     */
    protected Enum findTargetEnum(Class enumType, ReviewConstants.ReviewTarget target) {
        // Seller targets skip the lookup and return null, so the code passed to valueOf below is
        // never the seller one.
        if(ReviewConstants.ReviewTarget.SELLER.equals(target)) {
            return null;
        }
        try {
            // Because sellers return early, getTargetCode yields "PQR" here for any other target,
            // including null; valueOf throws IllegalArgumentException when enumType has no such
            // constant, and that maps to null.
            return Enum.valueOf(enumType, getTargetCode(target));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    protected String getString(int resourceId) {
        return applicationContext.getString(resourceId);
    }

    protected String getTargetCode(ReviewConstants.ReviewTarget reviewTarget) {
        return ReviewConstants.ReviewTarget.SELLER.equals(reviewTarget) ? "SR" : "PQR";
    }

    public void logPressBackKey() {
        // The referrer field drops every slash, so a tracking referrer of "/review/list" becomes
        // "reviewlist", while currentView keeps the raw text.
        ReviewPressBackKeyClick.Builder builder = ReviewPressBackKeyClick.builder()
                .referrer(referrerStore.getTrackingReferrer().replace("/", ""))
                .extra("currentView", referrerStore.getTrackingReferrer());
        sendSchemaModel(builder.build());
    }

    public void logPageUsageImpression(String executorCode) {
        ReviewPageUsageImpression schemaModel = new ReviewPageUsageImpression.Builder()
                .executorCode(executorCode)
                .build();

        ReviewBaseLogInteractor.sendSchemaModel(schemaModel);
    }

    protected void recordTrackingIfPresent(String pageLinkerCode) {
        // An empty code leaves the referrer store unchanged.
        if (StringUtil.isEmpty(pageLinkerCode)) {
            return;
        }
        referrerStore.recordTracking(pageLinkerCode);
    }
}
