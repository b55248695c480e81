/*
 * Gates the review alarm history behind login. On create, a logged-in user sees the alarm-history
 * fragment under a back-title bar. Anyone else is sent to the login activity that MemberModule
 * provides, with access_type set to "REVIEW", started for a result with request code 7.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.member.common.module.LoginActivityBehavior;
import com.telvilia.mobile.domain.member.common.module.MemberModule;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewCommonMvpActivity;

public final class ReviewAlarmHistoryMvpActivity extends ReviewCommonMvpActivity {
    private final ModuleLazy<LoginActivityBehavior> loginBehavior = new ModuleLazy<>(MemberModule.LOGIN_ACTIVITY_BEHAVIOR);

    private void startLogin() {
        Intent intent = new Intent(this, loginBehavior.get().getActivityClass());
        intent.putExtra("access_type", "REVIEW");
        startActivityForResult(intent, 7);
    }

    private void showAlarmHistory() {
        showFragmentWithBackTitle(ReviewAlarmHistoryMvpFragment.newInstance(), getString(R.string.review_alarm));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ModuleManager.get(CommonModule.DEVICE_USER).isLoggedIn()) {
            showAlarmHistory();
        } else {
            startLogin();
        }
    }
}
