/*
 * Hosts the password check screen on the security keypad layout: it reads a keypad type and a
 * correct-action string from the intent extras, reads the action data, and passes all three to a
 * PasswordCheckFragment placed in fragment_frame.
 */
package com.telvilia.mobile.domain.rocketpay.activity;

import android.content.Intent;
import android.os.Bundle;

import com.telvilia.mobile.domain.rocketpay.R;
import com.telvilia.mobile.domain.rocketpay.action.RocketpayActionData;
import com.telvilia.mobile.domain.rocketpay.fragment.BaseRocketpayFragment;
import com.telvilia.mobile.domain.rocketpay.fragment.PasswordCheckFragment;
import com.telvilia.mobile.domain.rocketpay.interfaces.RocketpayTitle;

public class PasswordCheckActivity extends BaseRocketPayActivity implements RocketpayTitle {

    private void readIntentExtras(Intent intent) {
        // A null intent leaves keypadType at 0 and correctAction null, the same values missing
        // extras give.
        if (intent == null) {
            return;
        }

        // 0 is the fallback when the keypad_type extra is absent.
        keypadType = intent.getIntExtra("keypad_type", 0);
        correctAction = intent.getStringExtra("correct_action");
    }

    private int keypadType;
    private String correctAction;

    public void initTitleBar() {
        titleBar = BaseRocketPayActivity.createTitleBar(this, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rocketpay_activity_security_keypad);

        initTitleBar();

        // Must run before newInstance below, which receives the two fields it fills.
        readIntentExtras(getIntent());
        
        RocketpayActionData actionData = BaseRocketpayFragment.getActionDataFromIntent(getIntent());
        PasswordCheckFragment fragment = PasswordCheckFragment.newInstance(keypadType, correctAction, actionData);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_frame, fragment)
                .commit();
    }
}
