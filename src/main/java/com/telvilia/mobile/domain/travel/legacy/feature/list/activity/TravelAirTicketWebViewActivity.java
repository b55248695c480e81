/*
 * Hosts a TravelAirTicketWebViewFragment in the main view, built from the launching intent's
 * extras, and routes back navigation through it. A back press first closes the fragment's child
 * web view, then steps back in its history, and only then finishes. The fragment reaches the same
 * path through onBack. finish hides the soft keyboard and, when the extras asked for a result,
 * reports RESULT_OK to the caller.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.list.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.legacy.feature.list.fragment.TravelAirTicketWebViewFragment;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class TravelAirTicketWebViewActivity extends Hilt_TravelAirTicketWebViewActivity
        implements TravelAirTicketWebViewFragment.WebViewBackEventListener {
    public static final String EXTRA_WEB_URL = "web_url";
    /**
     * Boolean extra; when it is true, finish sets RESULT_OK with an empty intent before closing.
     */
    public static final String EXTRA_RETURN_RESULT = "returnResult";
    public static final String EXTRA_AT_TITLE = "at_title";

    private TravelAirTicketWebViewFragment fragment;
    private boolean returnResult;

    /**
     * Extras are null when the intent carries none; the fragment then receives null and
     * returnResult stays false.
     */
    private void initFragment(final Bundle bundle) {
        fragment = TravelAirTicketWebViewFragment.newInstance(bundle);
        fragment.setBackEventListener(this);
        FragmentUtil.replaceFragment(this, R.id.main_view, fragment);
        if (bundle != null) {
            returnResult = bundle.getBoolean(EXTRA_RETURN_RESULT);
        }
    }

    @Override
    public void finish() {
        // 키보드 keep 방지
        try {
            // Hides the keyboard from the focused view so it does not stay open after the screen
            // closes. Any exception is logged and finishing continues.
            if (getWindow() != null && getWindow().getCurrentFocus() != null) {
                final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }
        // Without this flag no result is set here, so the caller sees whatever result the base
        // classes leave.
        if (returnResult) {
            setResult(Activity.RESULT_OK, new Intent());
        }
        super.finish();
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Order matters: a visible child web view is closed before any history step, so one press
        // undoes only the innermost layer. With no child and no history, finish runs.
        if ((fragment != null) && fragment.isChildWebViewVisible()) {
            fragment.childViewBack();
        } else if ((fragment != null) && fragment.canGoBack()) {
            fragment.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.telvilia.mobile.domain.webview.common.R.layout.webview_activity);
        initFragment(getIntent().getExtras());
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Any key other than back and clear, and any key while the web view has history, goes to
        // the default handling. Example: back with no history goes to onBackPressed and returns
        // false.
        if (((fragment != null) && fragment.canGoBack())
                || ((keyCode != KeyEvent.KEYCODE_BACK) && (keyCode != KeyEvent.KEYCODE_CLEAR))) {
            return super.onKeyDown(keyCode, event);
        }
        onBackPressed();
        return false;
    }
}
