/*
 * Shows the fingerprint management screen: after inflating the shared container layout and
 * attaching a title bar with no back listener, it reads the action data from the launching intent
 * and places a FingerprintManagementFragment built from it into fragment_frame.
 */
package com.telvilia.mobile.domain.rocketpay.activity;

import android.os.Bundle;

import com.telvilia.mobile.domain.rocketpay.R;
import com.telvilia.mobile.domain.rocketpay.action.RocketpayActionData;
import com.telvilia.mobile.domain.rocketpay.fragment.BaseRocketpayFragment;
import com.telvilia.mobile.domain.rocketpay.fragment.FingerprintManagementFragment;

public class FingerprintManagementActivity extends BaseRocketPayActivity {

    public void initTitleBar() {
        titleBar = BaseRocketPayActivity.createTitleBar(this, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rocketpay_activity_container);

        // Must follow setContentView, since createTitleBar looks up layout_title_bar in the
        // inflated layout.
        initTitleBar();

        RocketpayActionData actionData = BaseRocketpayFragment.getActionDataFromIntent(getIntent());
        FingerprintManagementFragment fragment = FingerprintManagementFragment.newInstance(actionData);
        // Runs on every onCreate, including recreation, so a freshly built fragment replaces
        // whatever occupies fragment_frame.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_frame, fragment)
                .commit();
    }
}
