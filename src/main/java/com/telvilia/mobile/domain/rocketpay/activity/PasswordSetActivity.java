/*
 * Hosts the password setup screen: once the keypad layout and title bar are in place, it reads the
 * keypad type from the intent and passes it, with the intent's action data, to a
 * PasswordSetFragment in fragment_frame.
 */
package com.telvilia.mobile.domain.rocketpay.activity;

import android.content.Intent;
import android.os.Bundle;

import com.telvilia.mobile.domain.rocketpay.R;
import com.telvilia.mobile.domain.rocketpay.action.RocketpayActionData;
import com.telvilia.mobile.domain.rocketpay.fragment.BaseRocketpayFragment;
import com.telvilia.mobile.domain.rocketpay.fragment.PasswordSetFragment;

public class PasswordSetActivity extends BaseRocketPayActivity {

    private void readIntentExtras(Intent intent) {
        if (intent == null) {
            return;
        }

        // Absent extra gives 0, the same value a null intent leaves in place.
        keypadType = intent.getIntExtra("keypad_type", 0);
    }

    private int keypadType;

    public void initTitleBar() {
        titleBar = BaseRocketPayActivity.createTitleBar(this, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rocketpay_activity_security_keypad);

        initTitleBar();

        // Fills keypadType before newInstance reads it below; calling it later would pass 0.
        readIntentExtras(getIntent());

        RocketpayActionData actionData = BaseRocketpayFragment.getActionDataFromIntent(getIntent());
        PasswordSetFragment fragment = PasswordSetFragment.newInstance(keypadType, actionData);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_frame, fragment)
                .commit();
    }
}
