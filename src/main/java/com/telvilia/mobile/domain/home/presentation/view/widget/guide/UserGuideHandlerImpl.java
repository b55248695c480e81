/*
 * Shows the home screen's guide dialogs: a push-consent notice in a plain layout and in an RDS
 * layout, and a permission notice in two layouts. Each method inflates its layout against the
 * activity, sets the dismissal rules, shows the dialog through TouchHookDispatcher and then sets
 * dialogShown. No method here clears that flag. When a permission dialog is confirmed, it records
 * acceptance in GuideSharedPreference, calls the caller's listener and sends a click event, and
 * showing it sends an impression event through FluentLogger.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.guide;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.common.data.sharedpref.GuideSharedPreference;
import com.telvilia.mobile.domain.home.common.module.UserGuideHandler;
import com.telvilia.mobile.domain.home.di.provider.PermissionDialogProvider;
import com.telvilia.mobile.domain.home.monitoring.schema.HomePermissionNoticeNudgeClick;
import com.telvilia.mobile.domain.home.monitoring.schema.HomePermissionNoticeNudgeImpression;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Action;
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ViewAction;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView;
import com.telvilia.mobile.rds.openplatform.adapter.LabelExtensionKt;
import com.telvilia.mobile.rds.parts.ContainerButton;

import kotlin.Pair;

public class UserGuideHandlerImpl implements UserGuideHandler {
    private final Activity activity;
    private final CrashlyticsWrapper crashlytics;
    private final GuideSharedPreference guidePreference;
    private final PermissionDialogProvider permissionDialogProvider;

    /**
     * Stays true after any show method finishes, including a permission dialog whose show failed
     * and was only logged; isDialogShown therefore reports whether a show was ever attempted.
     */
    private boolean dialogShown = false;

    public UserGuideHandlerImpl(final Activity activity,
                                final CrashlyticsWrapper crashlyticsWrapper,
                                final GuideSharedPreference guidePreference,
                                final PermissionDialogProvider permissionDialogProvider) {
        this.activity = activity;
        this.crashlytics = crashlyticsWrapper;
        this.guidePreference = guidePreference;
        this.permissionDialogProvider = permissionDialogProvider;
    }

    @Override
    public boolean isDialogShown() {
        return dialogShown;
    }

    @Override
    public void showAcceptance(boolean isAccept, boolean allowCancel, final OnAcceptanceClosedClickListener acceptanceClosedClickListener) {
        // The date line shows the current time formatted with the resource pattern, and the body
        // shows the accept or reject text according to isAccept.
        final View view = activity.getLayoutInflater()
                .inflate(R.layout.toast_acceptance, null, false);

        ((TextView) view.findViewById(R.id.text_date)).setText(CalendarUtil.formatNow(activity.getText(R.string.push_acceptance_date_format).toString()));
        ((TextView) view.findViewById(R.id.text_content)).setText(activity.getText(isAccept ? R.string.push_acceptance_accept : R.string.push_acceptance_reject));

        final Dialog dialog = CommonDialog.createViewDialog(activity, view);
        // allowCancel controls both back-key and outside-touch dismissal; when it is false, only
        // the close button in this code dismisses the dialog.
        dialog.setCancelable(allowCancel);
        dialog.setCanceledOnTouchOutside(allowCancel);

        TouchHookDispatcher.showDialog(dialog);
        // The caller's callback runs before dismiss, so it still sees the dialog showing.
        ClickHookDispatcher.setOnClickListener(
            view.findViewById(R.id.button_close), v -> {
                    if (acceptanceClosedClickListener != null) {
                        acceptanceClosedClickListener.onClick();
                    }
                    dialog.dismiss();
                }
        );
        // Not reached if showing throws, because this method has no try block.
        dialogShown = true;
    }

    @Override
    public void showAcceptanceUseRDS(boolean isAccept, boolean allowCancel, final OnAcceptanceClosedClickListener acceptanceClosedClickListener) {
        // Same flow as showAcceptance, but on the RDS layout, where labels get their text through
        // setLabelText and the close control is an ImageComponentView.
        final View view = activity.getLayoutInflater()
            .inflate(R.layout.toast_acceptance_v2, null, false);

        LabelComponentView dateView = view.findViewById(R.id.text_date);
        LabelExtensionKt.setLabelText(dateView, CalendarUtil.formatNow(activity.getText(R.string.push_acceptance_date_format).toString()));

        LabelComponentView contentView = view.findViewById(R.id.text_content);
        LabelExtensionKt.setLabelText(contentView, activity.getText(isAccept ? R.string.push_acceptance_accept : R.string.push_acceptance_reject));

        final Dialog dialog = CommonDialog.createViewDialog(activity, view);
        dialog.setCancelable(allowCancel);
        dialog.setCanceledOnTouchOutside(allowCancel);

        TouchHookDispatcher.showDialog(dialog);

        ImageComponentView closeButton = view.findViewById(R.id.button_close);
        // Skipped when the layout has no button_close; the dialog can then close only by
        // cancelling, and only if allowCancel permits.
        if (closeButton != null) {
            // Any earlier click observer is removed first, so this one is the only handler.
            closeButton.getActionHandler().unobserve(ViewAction.Click.INSTANCE);
            closeButton.getActionHandler().observe(ViewAction.Click.INSTANCE, (Action action) -> {
                if (acceptanceClosedClickListener != null) {
                    acceptanceClosedClickListener.onClick();
                }
                dialog.dismiss();
                return null;
            });
        }
        dialogShown = true;
    }

    @Override
    public void showPermissionDiallogUseRDS(final OnPermissionDialogClosedClickListener confirmActionOnDismiss) {
        final ViewGroup view = (ViewGroup) activity.getLayoutInflater()
            .inflate(R.layout.dialog_permission_v2, null, false);

        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);
        mBuilder.setView(view);
        final AlertDialog alertDialog = mBuilder.create();
        // Outside touches are ignored, and the back key is handled by the key listener below
        // instead of cancelling the dialog.
        alertDialog.setCanceledOnTouchOutside(false);
        // Back key down is forwarded to the activity's onBackPressed; on key up the dialog is
        // dismissed only if that call left the activity finishing. Returning true consumes both
        // events so the dialog never cancels itself; other keys return false and get default
        // handling.
        alertDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    activity.onBackPressed();
                } else {
                    if (activity.isFinishing()) {
                        alertDialog.dismiss();
                    }
                }
                return true;
            }
            return false;
        });

        // Steps run in this order: preference write, dismiss, caller callback, click log, so the
        // callback runs after the dialog is gone.
        ClickHookDispatcher.setOnClickListener((ContainerButton) view.findViewById(R.id.confirm_button), v -> {
            //권한요청을 확인 한 경우
            guidePreference.setAcceptPermission(true);

            alertDialog.dismiss();
            confirmActionOnDismiss.onClick();
            logPermissionNudgeClick("cta_button");
        });

        // An exception from showing is passed to the crashlytics wrapper instead of propagating,
        // and the impression event is skipped because it comes after the show call.
        try {
            TouchHookDispatcher.showDialog(alertDialog);
            logPermissionNudgeImpression();
        } catch (Exception e) {
            crashlytics.logException(e);
        }
        dialogShown = true;
    }

    @Override
    public void showPermissionDialog(final OnPermissionDialogClosedClickListener clickListener) {
        Dialog dialog;
        View view;

        // The provider may return a dialog and its view to reuse; null means there is none, and
        // the dialog_permission layout is built here instead.
        Pair<Dialog, View> duplicatePermissionDialog = permissionDialogProvider.permissionDialog(activity);
        if(duplicatePermissionDialog == null) {
            view = activity.getLayoutInflater().inflate(R.layout.dialog_permission, null, false);
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(view);
            dialog = builder.create();
        } else {
            dialog = duplicatePermissionDialog.getFirst();
            view = duplicatePermissionDialog.getSecond();
        }

        // Dialogs from both sources get the same setup from here on, so a provided dialog has its
        // outside-touch flag and key listener replaced.
        dialog.setCanceledOnTouchOutside(false);
        // Same back handling as the RDS version, but it dismisses the dialog handed to the
        // listener.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    activity.onBackPressed();
                } else {
                    if (activity.isFinishing()) {
                        dialog1.dismiss();
                    }
                }
                return true;
            }
            return false;
        });

        // Expects a Button with id confirm_button in the view, whichever source supplied it.
        ClickHookDispatcher.setOnClickListener((Button) view.findViewById(R.id.confirm_button), v -> {
            //권한요청을 확인 한 경우
            guidePreference.setAcceptPermission(true);
            dialog.dismiss();
            clickListener.onClick();
            logPermissionNudgeClick("cta_button");
        });
        try {
            TouchHookDispatcher.showDialog(dialog);
            logPermissionNudgeImpression();
        } catch (Exception e) {
            crashlytics.logException(e);
        }
        dialogShown = true;
    }

    /**
     * The event, page and domain names are fixed and only clickType varies; both callers pass
     * cta_button.
     */
    private void logPermissionNudgeClick(final String clickType) {
        HomePermissionNoticeNudgeClick permissionNudgeClickSchema = new HomePermissionNoticeNudgeClick.Builder()
                .setEventName("home_permission_notice_nudge_click")
                .setPageName("home")
                .setDomain("home")
                .setClickType(clickType)
                .build();
        FluentLogger.createEventBuilder()
                .withSchema(permissionNudgeClickSchema)
                .send();
    }

    /**
     * Impression event with the same fixed fields and no click type; it is sent only after a show
     * call returns normally.
     */
    private void logPermissionNudgeImpression() {
        HomePermissionNoticeNudgeImpression permissionNudgeImpressionSchema = new HomePermissionNoticeNudgeImpression.Builder()
                .setEventName("home_permission_notice_nudge_impression")
                .setPageName("home")
                .setDomain("home")
                .build();
        FluentLogger.createEventBuilder()
                .withSchema(permissionNudgeImpressionSchema)
                .send();
    }
}
