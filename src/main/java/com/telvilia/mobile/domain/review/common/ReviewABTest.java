/*
 * Static checks that ask the shared AB test manager whether a given experiment is on, keyed by the
 * id inside the matching Info entry. Info pairs each experiment with its ABTestInfo (id,
 * application lifecycle, log type) and stamps the entry's name into it. Callers use the boolean
 * helpers rather than reading Info directly.
 */
package com.telvilia.mobile.domain.review.common;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.abtest.ABTestManagerHolder;

public class ReviewABTest extends ABTestManagerHolder {

    public static boolean isVideoEnabled() {
        // Uploading counts as enabling video, so this is true when either the uploading or the
        // playing experiment is on.
        return isVideoUploading() || ABTestManagerHolder.getManager().isEnabled(ReviewABTest.Info.VIDEO_PLAYING.abTestInfo.id);
    }

    public static boolean isVideoUploading() {
        return ABTestManagerHolder.getManager().isEnabled(ReviewABTest.Info.VIDEO_UPLOADING.abTestInfo.id);
    }

    public static boolean isReviewPageRenewalP1() {
        return ABTestManagerHolder.getManager().isEnabled(Info.REVIEW_PAGE_RENEWAL_P1.abTestInfo.id);
    }

    public static boolean isReviewPageUsageLogging() {
        return ABTestManagerHolder.getManager().isEnabled(Info.REVIEW_PAGE_USAGE_LOGGING.abTestInfo.id);
    }

    public static boolean isReviewChoosabilityLaptop() {
        return ABTestManagerHolder.getManager().isEnabled(Info.REVIEW_CHOOSABILITY_LAPTOP.abTestInfo.id);
    }

    public enum Info {
        VIDEO_UPLOADING(new ABTestInfo(2206, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL)),
        VIDEO_PLAYING(new ABTestInfo(2208, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL)),
        EXPOSED_REVIEW_FILTER(new ABTestInfo(10373, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL)),
        REVIEW_PAGE_USAGE_LOGGING(new ABTestInfo(14708, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        REVIEW_PAGE_RENEWAL_P1(new ABTestInfo(15377, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        REVIEW_CHOOSABILITY_LAPTOP(new ABTestInfo(16102, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.SEVER_SIDE))
        ;
        /**
         * Shared with the manager calls above, which read its id.
         */
        public final ABTestInfo abTestInfo;

        Info(ABTestInfo abTestInfo) {
            this.abTestInfo = abTestInfo;
            // Info does not override toString, so the name written is the constant's own name, for
            // example VIDEO_UPLOADING.
            abTestInfo.name = this.toString();
        }

    }

}
