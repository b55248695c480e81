/*
 * Shows a product's review media gallery. onCreate copies listing extras, such as product, vendor,
 * market, tab and theme, into a Bundle for ReviewMediaGalleryFragment. It titles the screen with
 * an optional prefix plus the gallery string and styles the title bar by theme. The back callback
 * first tries returnToReviewDetail, which reopens the review list and finishes this screen, and
 * otherwise falls through to default handling. onStop may record the fragment's current filter in
 * the Intent.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewListRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.presentation.view.fragment.ReviewMediaGalleryFragment;
import com.telvilia.mobile.domain.review.presentation.view.widget.util.IntentUtilKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Provider;

@AndroidEntryPoint
public class ReviewImageGalleryActivity extends Hilt_ReviewImageGalleryActivity {

    /**
     * Held as a provider, so a ReviewListRemoteIntentBuilder is obtained only when
     * returnToReviewDetail needs one. The field is package-visible so the injector in this package
     * can set it.
     */
    Provider<ReviewListRemoteIntentBuilder> reviewListRemoteIntentBuilderProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        Bundle bundle = new Bundle();

        // Read before the null check, because the value feeds both the Bundle and the choice of
        // title bar style below.
        Theme theme = (Theme) IntentUtilKt.getSerializableFromIntent(intent, "theme");

        if (intent != null) {
            // Defaults to three columns when the extra is missing.
            bundle.putInt("columnNum", intent.getIntExtra("columnNum", 3));
            bundle.putString("productId", intent.getStringExtra("productId"));
            bundle.putString("vendorItemId", intent.getStringExtra("vendorItemId"));
            bundle.putString("sdpVisitKey", intent.getStringExtra("sdpVisitKey"));
            bundle.putString("invoker", intent.getStringExtra("invoker"));
            bundle.putString("roleCode", intent.getStringExtra("roleCode"));
            bundle.putString("vendorId", intent.getStringExtra("vendorId"));
            bundle.putString("title", intent.getStringExtra("title"));
            bundle.putString("market", intent.getStringExtra("market"));
            bundle.putString("selectedTab", intent.getStringExtra("selectedTab"));
            bundle.putString("pageFrom", intent.getStringExtra("pageFrom"));
            bundle.putString("reviewExtraParams", intent.getStringExtra("reviewExtraParams"));
            bundle.putString("showDesc", intent.getStringExtra("showDesc"));
            bundle.putSerializable("theme", theme);
            bundle.putString("vendorItemIds", intent.getStringExtra("vendorItemIds"));
        }

        // For example, a title extra of "Shoes" gives "Shoes " followed by the gallery string. An
        // empty or missing title gives the gallery string alone.
        String title = (intent != null && StringUtil.isNotEmpty(intent.getStringExtra("title")) ?
                intent.getStringExtra("title") + " " : "")
                + getString(R.string.gallery);

        // Only Theme.RLUX switches to the RLUX title bar and the default status bar. Any other
        // theme, or none, gets the white style.
        if (theme == Theme.RLUX) {
            setTitleBarFragment(TitleBarFragment.create(TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_TITLE, title));
            NewGnbUtils.setDefaultStatusBar(this);
        } else {
            setTitleBarFragment(TitleBarFragment.create(TitleBarStyle.WHITE_GNB_BACK_TITLE, title));
            NewGnbUtils.setWhiteStatusBar(this);
        }

        setContentFragment(ReviewMediaGalleryFragment.newInstance(bundle));

        // Intercept back press to return to the review list when backDestination is REVIEW_DETAIL
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                boolean consumed = consumeBackToDetail(ReviewImageGalleryActivity.this);
                if (consumed) return;
                // The callback disables itself before dispatching again, so the dispatcher does
                // not call this same callback again. The next enabled callback, or the default
                // finish, runs instead.
                setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    /**
     * Static hook that delegates to the private returnToReviewDetail of the given activity.
     */
    static boolean consumeBackToDetail(ReviewImageGalleryActivity activity) {
        return activity.returnToReviewDetail();
    }

    @Override
    protected void onStop() {
        // The filter is saved before super.onStop, and only while the AI review image flag is on.
        if (CommonABTest.isAiReviewImageEnabled()) {
            saveFilterToIntent();
        }

        super.onStop();
    }

    /**
     * Copies the gallery fragment's filter type and value into this activity's own Intent, so
     * later getIntent calls see them. Nothing is saved if another fragment is current or the
     * Intent is null.
     */
    private void saveFilterToIntent() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof ReviewMediaGalleryFragment) {
            ReviewMediaGalleryFragment mediaGalleryFragment = (ReviewMediaGalleryFragment) fragment;
            String filterType = mediaGalleryFragment.getFilterType();
            String filterValue = mediaGalleryFragment.getFilterValue();
            final Intent intent = getIntent();
            if (intent != null) {
                intent.putExtra("filterType", filterType);
                intent.putExtra("filterValue", filterValue);
            }
        }
    }

    /**
     * Intent에 backDestination=REVIEW_DETAIL이면 ReviewListRemoteIntentBuilder로 리뷰 목록 화면을
     * reverseTransition=true로 다시 시작한다.
     * @return true = 리뷰 상세로 복귀 처리됨, false = 일반 back pop
     */
    private boolean returnToReviewDetail() {
        final Intent intent = getIntent();
        if (intent == null) return false;

        if (!"REVIEW_DETAIL".equals(intent.getStringExtra("backDestination"))) {
            return false;
        }

        final String productId = intent.getStringExtra("productId");
        // An empty product ID declines the redirect and lets the default back handling run.
        if (StringUtil.isEmpty(productId)) {
            return false;
        }

        final String vendorItemIdStr = intent.getStringExtra("vendorItemId");
        final String market = intent.getStringExtra("market");
        final String sdpVisitKey = intent.getStringExtra("sdpVisitKey");
        final String reviewExtraParams = intent.getStringExtra("reviewExtraParams");
        final Theme theme = (Theme) IntentUtilKt.getSerializableFromIntent(intent, "theme");
        final String sourceType = intent.getStringExtra("sourceType");

        // For example, "12345" parses to 12345L. A missing, empty or non-numeric value such as
        // "abc" leaves 0L.
        long vendorItemId = 0L;
        if (vendorItemIdStr != null && !vendorItemIdStr.isEmpty()) {
            try { vendorItemId = Long.parseLong(vendorItemIdStr); } catch (NumberFormatException ignored) { /* keep 0L */ }
        }

        // Logged only on this redirect path, before the list screen starts.
        reviewFragmentLogInteractor.logBackPressed();
        Bundle bundle = new Bundle();
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing list activity forward by clearing whatever
        // sits above it in the task. The casts keep the chain typed as
        // ReviewListRemoteIntentBuilder after addFlags and bundleExtra.
        bundle.putBoolean("reverseTransition", true);

        ((ReviewListRemoteIntentBuilder) ((ReviewListRemoteIntentBuilder) reviewListRemoteIntentBuilderProvider.get()
                .productId(productId)
                .vendorItemId(vendorItemId)
                .setMarket(market)
                .sdpVisitKey(sdpVisitKey)
                .reviewExtraParams(reviewExtraParams)
                .theme(theme)
                .isSurveyAvailable(true)
                .isRatingOnly(false)
                .sourceType(sourceType)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                .bundleExtra(bundle))
                .start(this);

        // Finishing after the list starts keeps this screen off the back stack. Returning true
        // tells the back callback that the press was consumed.
        finish();
        return true;
    }
}
