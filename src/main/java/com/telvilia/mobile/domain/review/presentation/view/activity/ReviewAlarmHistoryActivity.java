/*
 * Shows the review alarm history under a back-style title bar when the device user is logged in;
 * otherwise it starts login with request code 7.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.os.Bundle;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.fragment.ReviewAlarmHistoryFragment;
import com.telvilia.mobile.duplo.ModuleManager;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class ReviewAlarmHistoryActivity extends Hilt_ReviewAlarmHistoryActivity {

    /**
     * Package-private because ReviewAlarmHistoryActivity_MembersInjector assigns it directly.
     */
    MemberManager memberManager;

    private void showLoginForAlarm() {
        memberManager.login(this, null, 7);
    }

    private void showAlarmHistoryFragment() {
        showFragmentWithBackTitle(ReviewAlarmHistoryFragment.newInstance(), getString(R.string.review_alarm));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The device user comes from ModuleManager at this point rather than through injection.
        DeviceUser deviceUser = (DeviceUser) ModuleManager.getModule(CommonModule.DEVICE_USER);
        if (deviceUser.isCoupangLogin()) {
            // On recreation the fragment manager restores the fragment, so it is added only on a
            // fresh start to avoid a duplicate.
            if (savedInstanceState == null) {
                showAlarmHistoryFragment();
            }
        } else {
            showLoginForAlarm();
        }
    }
}
