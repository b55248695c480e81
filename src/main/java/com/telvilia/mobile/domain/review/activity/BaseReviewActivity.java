/*
 * Measures how long the activity stays started and logs it when it stops. onStart stamps the time,
 * and onStop sends the review logging interactor three things: the elapsed milliseconds, the
 * concrete activity's simple class name, and the comma-joined simple names of fragments attached
 * during its lifetime. Fragments are held through weak references, so the list does not keep them
 * in memory, and collected ones drop out of the names.
 */
package com.telvilia.mobile.domain.review.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.VideoLibAB;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.commonui.architecture.activity.BaseAppCompatActivity;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewBestLogInteractor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BaseReviewActivity extends BaseAppCompatActivity {
    /**
     * Set in each onStart; for a start at 1000 ms and a stop at 4500 ms the logged duration is
     * "3500".
     */
    private long startTime = 0;
    @NonNull
    private List<WeakReference<Fragment>> attachedFragments = new ArrayList<>();

    private String getActivityName() {
        return this.getClass().getSimpleName();
    }

    private void logScreenTime() {
        ReviewBestLogInteractor.logBestFragmentsExposedDuration(
                String.valueOf(System.currentTimeMillis() - startTime),
                String.valueOf(getActivityName()),
                TextUtils.join(",", getFragmentNames()));
    }

    private List<String> getFragmentNames() {
        List<String> names = new ArrayList<>();
        Fragment fragment;
        for (WeakReference<Fragment> reference : attachedFragments) {
            fragment = reference.get();
            if (fragment != null) {
                names.add(fragment.getClass().getSimpleName());
            }
        }
        return names;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        attachedFragments.add(new WeakReference<>(fragment));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the flag is already set while the base class creates the
        // activity.
        VideoLibAB.INSTANCE.setEnabled(CommonABTest.isVideoLibEnabled());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        logScreenTime();
    }
}
