/*
 * Shows the screen that appears after the app crashes, where the user can restart, open the mobile
 * web site, or, when an engineering-mode check passes, view and copy the crash details. The crash
 * text always comes from the launching intent through ActivityOnCrash.getErrorDetails. It fills
 * the details dialog and the clipboard in full, and it is cut to a fixed size for the log event
 * sent on each resume. onCreate must bind the buttons before the drawable and restart setup,
 * because both of those use the button fields. Back presses share an exitPending flag that a
 * delayed Runnable clears. Every pause of this screen closes the application through
 * ActivityOnCrash.
 */
package com.telvilia.mobile.domain.intro.crash;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.dto.widget.StatusBarTheme;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.ContextConverterKt;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.intro.R;
import com.telvilia.mobile.domain.intro.schema.ErrorLandingPageView;
import com.telvilia.mobile.domain.startup.splash.model.interactor.logger.OnCrashLogger;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;
import com.telvilia.mobile.foundation.util.view.ToastUtil;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ErrorLandingActivity extends Hilt_ErrorLandingActivity implements OnCrashLogger {

    /**
     * These injected fields are filled when the context becomes available, which happens inside
     * super.onCreate, so they can be used only after that call.
     */
    @Inject CrashlyticsWrapper crashlyticsWrapper;
    @Inject EngModeWrapper engModeWrapper;
    @Inject HostUrlsProvider hostUrlsProvider;
    @Inject FontScaleInfoProvider fontScaleInfoProvider;

    /**
     * Built on the first showStackInfoDialog call and reused after that; the dialog's button
     * listeners dismiss it through this field.
     */
    @Nullable
    private Dialog dialog = null;
    /**
     * True from a first back press until the user presses back again or exitResetTask runs.
     */
    private boolean exitPending;
    private Button restartButton;
    private Button moveToWebButton;
    private Button infoButton;
    private ErrorLandingViewModel viewModel;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * exitResetTask runs on the main thread.
     */
    private Handler handler = new Handler();
    private Runnable exitResetTask = new Runnable() {
        @Override
        public void run() {
            exitPending = false;
        }
    };

    /**
     * Must run before applyThemeDrawables and setupRestartButton, which dereference these button
     * fields; the restart listener is set there, not here.
     */
    private void bindView() {
        restartButton = findViewById(R.id.crash_error_activity_restart_button);
        moveToWebButton = findViewById(R.id.crash_error_activity_move_to_mobile_web_button);
        infoButton = findViewById(R.id.crash_error_activity_info_button);
        ClickHookDispatcher.setOnClickListener(moveToWebButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMobileWeb();
            }
        });
        ClickHookDispatcher.setOnClickListener(infoButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStackInfoDialog();
            }
        });
    }

    /**
     * If a drawable resource is missing, or a view lookup returned null, the exception is logged
     * instead of thrown, and the rest of the block is skipped.
     */
    private void applyThemeDrawables() {
        try {
            ((ImageView) findViewById(R.id.crash_error_activity_image)).setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.error_img));
            restartButton.setBackground(AppCompatResources.getDrawable(this, R.drawable.btn_gray_normal));
            moveToWebButton.setBackground(AppCompatResources.getDrawable(this, R.drawable.btn_gray_normal));
            infoButton.setBackground(AppCompatResources.getDrawable(this, R.drawable.btn_gray_normal));
        } catch (Resources.NotFoundException | NullPointerException e) {
            crashlyticsWrapper.logException(e);
        }
    }

    /**
     * Copies the full details, not the truncated form sent in the log event.
     */
    private void copyStackTraceToClipboard() {
        String stackTraceString = ActivityOnCrash.getErrorDetails(this, getIntent());
        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("Error information", stackTraceString));
    }

    /**
     * Called when the layout cannot be inflated, so the crash is still logged before the activity
     * closes.
     */
    private void sendLogAndFinish() {
        sendErrorLandingLog();
        finish();
    }

    /**
     * Maximum length, in chars, of the crash text attached to the log event.
     */
    static final int MAX_STACK_TRACE_SIZE = 2048;

    /**
     * For example, a 5000-char details string gives its first 2048 chars, and a 300-char string
     * comes back unchanged.
     */
    private String getTruncatedStackTrace() {
        String stackTraceString = ActivityOnCrash.getErrorDetails(this, getIntent());
        if (stackTraceString.length() > MAX_STACK_TRACE_SIZE) {
            stackTraceString = stackTraceString.substring(0, MAX_STACK_TRACE_SIZE);
        }
        return stackTraceString;
    }

    /**
     * When EXTRA_APP_START_ACTIVITY is true the button is hidden and gets no listener. Otherwise
     * the restart builder is looked up once, here, and the click restarts the app with it, or
     * closes the app if the builder is null.
     */
    public void setupRestartButton(Intent intent) {
        if (intent.getBooleanExtra("EXTRA_APP_START_ACTIVITY", false)) {
            restartButton.setVisibility(View.GONE);
        } else {
            final ActivityIntentBuilderInterface restartIntentBuilder = ActivityOnCrash.getRestartActivityIntentBuilder(this);
            restartButton.setVisibility(View.VISIBLE);
            ClickHookDispatcher.setOnClickListener(restartButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (restartIntentBuilder != null) {
                        ActivityOnCrash.restartApplication(ErrorLandingActivity.this, restartIntentBuilder);
                    } else {
                        ActivityOnCrash.closeApplication(ErrorLandingActivity.this);
                    }
                }
            });
        }
    }

    /**
     * The dialog's content, including the error text, is fixed when it is first built, and later
     * calls show the same instance.
     */
    public void showStackInfoDialog() {
        if (dialog == null) {
            CrashStackInfoView dialogView = new CrashStackInfoView(this);
            dialogView.setTitle(com.telvilia.mobile.domain.intro.R.string.crashed_dialog_title);
            dialogView.setPositiveButton(com.telvilia.mobile.domain.intro.R.string.crashed_positive_button_mes, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the full crash details, confirms with a toast, then closes the
                    // dialog.
                    copyStackTraceToClipboard();
                    ToastUtil.showTextToast(ErrorLandingActivity.this, "Copy Exception Trace To Clipboard");
                    dialog.dismiss();
                }
            });
            dialogView.setNegativeButton(com.telvilia.mobile.domain.intro.R.string.crashed_negative_button_mes, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialogView.setErrorMessage(ActivityOnCrash.getErrorDetails(this, getIntent()));
            dialog = CommonDialog.createViewDialog(this, dialogView);
        }

        // Skips showing if createViewDialog gave back null.
        if (dialog != null) {
            TouchHookDispatcher.showDialog(dialog);
        }
    }

    /* CHECKSTYLE:OFF */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Passes the base context through convertContext before the activity attaches it, so later
        // lookups through this activity use the converted context.
        super.attachBaseContext(ContextConverterKt.convertContext(newBase, this));
    }
    /* CHECKSTYLE:ON */

    @Override
    public void onBackPressed() {
        // For example, a first press at 0 ms shows the exit toast and schedules a reset at 3000
        // ms. A second press before then exits. After the reset, the next press is treated as a
        // first press again.
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(this, getString(com.telvilia.mobile.commonui.R.string.msg_app_finish), Toast.LENGTH_SHORT).show();
            handler.postDelayed(exitResetTask, 3000L);
        } else {
            exitPending = false;
            // Exit order: send the task to the back, broadcast the kill intent, finish this
            // activity, then end the current process.
            moveTaskToBack(true);
            sendKillBroadcast();
            finish();
            /* CHECKSTYLE OFF */
            android.os.Process.killProcess(android.os.Process.myPid());
            /* CHECKSTYLE ON */
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* CHECKSTYLE OFF */
        try {
            // If inflation throws, the crash is logged and the activity finishes. The early return
            // skips view binding, which would otherwise look up views that do not exist.
            setContentView(R.layout.activity_default_crash);
        } catch (Exception e) {
            crashlyticsWrapper.logException(e);
            sendLogAndFinish();
            return;
        }
        /* CHECKSTYLE ON */
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_UP_BOTH);
        viewModel = new ViewModelProvider(this).get(ErrorLandingViewModel.class);
        bindView();
        applyThemeDrawables();
        setupRestartButton(getIntent());
        // The info button stays visible only when isPrimaryBitSet(1) returns true.
        if (!engModeWrapper.isPrimaryBitSet(1)) {
            infoButton.setVisibility(View.GONE);
        }
        // Status and navigation bars use the same light gray, with the dark StatusBarTheme.
        NewGnbUtils.setStatusBarColorRes(this, R.color.light_gray_eeeeee);
        NewGnbUtils.applyNavigationBarStyle(this, ContextCompat.getColor(this, R.color.light_gray_eeeeee), StatusBarTheme.DARK);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Called on every pause, so leaving this screen in any way, including the browser launch,
        // closes the application.
        ActivityOnCrash.closeApplication(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on each resume, so coming back to this screen sends the event again.
        sendErrorLandingLog();
        fontScaleInfoProvider.setHeaderFontScaleValue(this);
    }

    @Override
    public void sendErrorLandingLog() {
        // The event carries the crash text, capped at MAX_STACK_TRACE_SIZE, under the "stackTrace"
        // extra.
        final ErrorLandingPageView errorLandingPageView = ErrorLandingPageView.builder()
                .putExtra("stackTrace", getTruncatedStackTrace())
                .build();
        FluentLogger.createEventBuilder()
                .withLog(errorLandingPageView)
                .send();
    }

    /**
     * Only receivers whose filter matches both the "kill" action and this MIME type receive the
     * broadcast.
     */
    protected void sendKillBroadcast() {
        Intent broadcastIntent = new Intent("kill");
        broadcastIntent.setType("com.telvilia.mobile/killAll");
        sendBroadcast(broadcastIntent);
    }

    public void openMobileWeb() {
        try {
            // Opens the mobile web URL with an empty header bundle under the browser headers
            // extra. The app closes only if the launch succeeds; if no activity handles the
            // intent, a toast is shown and the screen stays.
            Intent intent = new Intent("android.intent.action.VIEW");
            Uri data = Uri.parse(hostUrlsProvider.getHostUrls().getMobileWebUrl());
            Bundle headers = new Bundle();
            intent.setData(data);
            intent.putExtra("com.android.browser.headers", headers);
            startActivity(intent);
            ActivityOnCrash.closeApplication(this);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showTextToast(this, getString(R.string.unable_to_launch_browser_message));
        }
    }
}
