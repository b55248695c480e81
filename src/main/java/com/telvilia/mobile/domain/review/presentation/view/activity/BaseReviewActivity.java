/*
 * Review-screen base activity that checks its launch intent on creation and, each time it stops,
 * logs how long it was visible together with the fragments it has hosted. onStart records the
 * start time and onAttachFragment keeps a weak reference to every attached fragment. onStop then
 * passes the elapsed milliseconds, the class name, the comma-joined fragment names and several
 * intent extras to the injected log interactor.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewBestLogInteractor;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class BaseReviewActivity extends Hilt_BaseReviewActivity {
    @Inject
    ReviewBestLogInteractor reviewBestLogInteractor;
    @Inject
    IntentValidator intentValidator;
    private long startTimeMillis = 0L;

    /**
     * Weak references keep this list from holding fragments alive; collectFragmentNames skips
     * references that have been cleared.
     */
    private List<WeakReference<Fragment>> fragmentReferences = new ArrayList<>();

    private void validateIntent() {
        intentValidator.check(this);
    }

    /**
     * Builds the simple class names of fragments that are still reachable, in attach order; a
     * fragment attached twice appears twice.
     */
    private List<String> collectFragmentNames() {
        List<String> fragmentNames = new ArrayList<>();
        for (WeakReference<Fragment> reference : fragmentReferences) {
            Fragment fragment = reference.get();
            if (fragment != null) {
                fragmentNames.add(fragment.getClass().getSimpleName());
            }
        }
        return fragmentNames;
    }

    private String getActivityName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // 프래그먼트가 Attach될 때마다 리스트에 추가
        fragmentReferences.add(new WeakReference<>(fragment));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which time the context-available listener in the Hilt base
        // has injected intentValidator.
        validateIntent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reset on every start so that each stop logs only the latest visible span; for example, a
        // start at 1000 and a stop at 4500 logs "3500".
        startTimeMillis = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        logVisitDuration();
        super.onStop();
    }

    /**
     * 액티비티 방문시간 로깅
     */
    protected void logVisitDuration() {
        long endTimeMillis = System.currentTimeMillis();
        final long duration = (endTimeMillis - startTimeMillis);
        Intent intent = getIntent();
        // Duration and activity name go as strings and fragment names are joined with commas.
        // Every extra becomes an empty string only when the intent itself is null; an absent
        // single extra passes null.
        reviewBestLogInteractor.logActivityFragmentsExposedDuration(
                String.valueOf(duration),
                String.valueOf(getActivityName()),
                TextUtils.join(",", collectFragmentNames()),
                intent != null ? getIntent().getStringExtra("productId") : "",
                intent != null ? getIntent().getStringExtra("vendorItemId") : "",
                intent != null ? getIntent().getStringExtra("sdpVisitKey") : "",
                intent != null ? getIntent().getStringExtra("viewed_media_info") : "",
                intent != null ? getIntent().getStringExtra("filterType") : "",
                intent != null ? getIntent().getStringExtra("filterValue") : ""
        );
    }
}
