/*
 * Records analytics events for the reviewer profile screens: taps on the profile image options
 * (default, social image, photo library, image setting), the home banner, settings, the
 * go-to-my-profile link, the profile image and the rank icon, plus the page view. Every click
 * method takes no arguments, builds its schema event, adds the referrer store's current URL as the
 * "currentView" extra and hands the event to the inherited logEvent. The schema classes differ in
 * factory name, some offering builder() and others newBuilder(), so a new event must use whichever
 * factory its schema class provides. The page view saves a referrer from a string resource before
 * logging and adds no extra.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.schema.ReviewMyReviewerHomeBannerClick;
import com.telvilia.mobile.domain.review.schema.ReviewMyReviewerProfileDefaultImageClick;
import com.telvilia.mobile.domain.review.schema.ReviewMyReviewerProfileFacebookImageClick;
import com.telvilia.mobile.domain.review.schema.ReviewMyReviewerProfileImageSettingClick;
import com.telvilia.mobile.domain.review.schema.ReviewMyReviewerProfilePhotoLibraryClick;
import com.telvilia.mobile.domain.review.schema.ReviewMyReviewerSettingClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewerGoToMyProfileClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewerPageView;
import com.telvilia.mobile.domain.review.schema.ReviewReviewerProfileImageClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewerProfileRankIconClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

public class ReviewerProfileLogInteractor extends ReviewBaseLogInteractor {
    /**
     * The current URL is looked up through ModuleManager at call time, not cached, so it reflects
     * the screen showing when the tap is logged.
     */
    public static void logDefaultImageClick() {
        logEvent(ReviewMyReviewerProfileDefaultImageClick.builder()
                .addExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    public static void logFacebookImageClick() {
        logEvent(ReviewMyReviewerProfileFacebookImageClick.builder()
                .addExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    public static void logHomeBannerClick() {
        logEvent(ReviewMyReviewerHomeBannerClick.builder()
                .addExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    public static void logPhotoLibraryClick() {
        logEvent(ReviewMyReviewerProfilePhotoLibraryClick.builder()
                .addExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    public static void logProfileImageSettingClick() {
        logEvent(ReviewMyReviewerProfileImageSettingClick.builder()
                .addExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    public static void logGoToMyProfileClick() {
        logEvent(ReviewReviewerGoToMyProfileClick.builder()
                .addExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     * This method and logRankIconClick use newBuilder() on their schema classes, unlike most
     * methods here.
     */
    public static void logProfileImageClick() {
        logEvent(ReviewReviewerProfileImageClick.newBuilder()
                .addExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    public static void logRankIconClick() {
        logEvent(ReviewReviewerProfileRankIconClick.newBuilder()
                .addExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    public static void logSettingClick() {
        logEvent(ReviewMyReviewerSettingClick.builder()
                .addExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    public static void logPageView() {
        // The referrer is saved before the page-view event is passed to logEvent; swapping the two
        // lines changes which happens first.
        saveReferrer(loadString(R.string.review_reviewer_page));
        logEvent(ReviewReviewerPageView.builder().build());
    }
}
