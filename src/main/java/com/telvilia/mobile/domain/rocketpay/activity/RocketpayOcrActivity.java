/*
 * Runs an OCR screen that keeps the display on while the activity exists. Its title bar hides the
 * left side, aligns the center to the left edge and shows a close button that behaves like back.
 * Six intent extras, keyed by the PARAM_ constants, are forwarded to a RocketpayOcrFragment placed
 * in fragment_frame.
 */
package com.telvilia.mobile.domain.rocketpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.rocketpay.R;
import com.telvilia.mobile.domain.rocketpay.fragment.RocketpayOcrFragment;
import com.telvilia.mobile.domain.rocketpay.vo.data.RocketpayOcrTracking;

public class RocketpayOcrActivity extends BaseRocketPayActivity {

    /**
     * Extra keys callers must use when starting this activity; values are read as strings except
     * PARAM_OTHER_BUTTON, a string array, and PARAM_OCR_TRACKING, a serialized
     * RocketpayOcrTracking.
     */
    public static final String PARAM_IS_ROCKET_PAY_MEMBER = "isRocketPayMember";
    public static final String PARAM_IS_PAYING = "isPaying";
    public static final String PARAM_OTHER_BUTTON = "otherPayButton";
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_GUIDE_MESSAGE = "guideMessage";
    public static final String PARAM_OCR_TRACKING = "ocrTracking";

    private void onCloseClicked(View v) {
        // Close goes through onBackPressed, so a registered OnBackPressedListener can intercept it
        // before the activity finishes.
        onBackPressed();
    }

    public void initTitleBar() {
        titleBar = BaseRocketPayActivity.createTitleBar(this, null);
        titleBar.getLeftContainer().setVisibility(View.GONE);

        // The cast assumes the center container sits in a RelativeLayout; aligning it with the
        // parent's left edge moves it to where the hidden left container was.
        RelativeLayout.LayoutParams annotation =
                (RelativeLayout.LayoutParams) titleBar.getCenterContainer().getLayoutParams();
        annotation.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleBar.setCloseButtonVisibility(View.VISIBLE);
        titleBar.setCloseButtonClickListener(v -> onCloseClicked(v));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.rocketpay_activity_container);
        initTitleBar();

        Intent intent = getIntent();
        // getStringExtra yields null for missing keys; a missing tracking extra casts to null,
        // while one of another type throws ClassCastException.
        RocketpayOcrFragment fragment = RocketpayOcrFragment.newInstance(
                intent.getStringExtra(PARAM_IS_ROCKET_PAY_MEMBER),
                intent.getStringExtra(PARAM_IS_PAYING),
                intent.getStringExtra(PARAM_TITLE),
                intent.getStringExtra(PARAM_GUIDE_MESSAGE),
                intent.getStringArrayExtra(PARAM_OTHER_BUTTON),
                (RocketpayOcrTracking) intent.getSerializableExtra(PARAM_OCR_TRACKING));

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_frame, fragment)
                .commit();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, pairing with the flag set in onCreate.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }
}
