/*
 * Base for each share target, holding the activity, fragment and listener that callers set before
 * posting and that release clears. Subclasses report outcomes through notifySuccess, notifyFailure
 * or notifyError, which forward the subclass's ShareType to the listener when one is set.
 * showSharingChooser and shareAsText are two shared ways to hand text to other apps. logShare
 * sends a MobileSystemSharingClick event built from a service name, the link and optional bundle
 * values.
 */
package com.telvilia.mobile.commonui.share.sharer;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.commonui.share.OnShareListener;
import com.telvilia.mobile.commonui.share.ShareError;
import com.telvilia.mobile.commonui.share.ShareFailureError;
import com.telvilia.mobile.commonui.share.ShareType;
import com.telvilia.mobile.commonui.share.chooser.IntentChooser;
import com.telvilia.mobile.commonui.share.chooser.SharingPackage;
import com.telvilia.mobile.commonui.share.receiver.SharingCallbackReceiver;
import com.telvilia.mobile.commonui.share.schema.MobileSystemSharingClick;

public abstract class AbstractSharer implements Sharer {
    protected Activity activity;
    protected Fragment fragment;
    protected OnShareListener listener;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public abstract ShareType getShareType();

    public void notifyFailure() {
        this.notifyError(new ShareFailureError());
    }

    public void notifyError(ShareError error) {
        if (this.listener != null) {
            this.listener.onError(this.getShareType(), error);
        }
    }

    public void notifySuccess() {
        if (this.listener != null) {
            this.listener.onSuccess(this.getShareType());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Drops all three references so the sharer keeps no activity. After this, the activity-guarded
     * methods return early and notifications reach no listener.
     */
    public void release() {
        this.activity = null;
        this.fragment = null;
        this.listener = null;
    }

    public void showSharingChooser(int titleResId, String shareTypeText, SharingPackage sharingPackage, String sharingUrl, Bundle bundle) {
        // Returns without any listener notification when no activity is set, for example after
        // release.
        if (activity == null) {
            return;
        }

        Intent receiver = new Intent(this.activity, SharingCallbackReceiver.class);
        receiver.putExtra("SHARED_LINK", sharingUrl);
        if (bundle != null) {
            receiver.putExtras(bundle);
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means a later call for the same receiver reuses
        // the pending intent, with its extras replaced by the newest link and bundle. FLAG_MUTABLE
        // lets the sender that fires it add fields.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.activity, 0, receiver, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        IntentChooser.Builder builder = new IntentChooser.Builder(this.activity);
        builder.setTitle(this.activity.getString(titleResId));
        builder.setText(shareTypeText);
        builder.setSharingPackage(sharingPackage);
        builder.setCallback(pendingIntent);
        builder.build().show();
    }

    public void shareAsText(String shareTypeText) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", shareTypeText);
        this.activity.startActivity(intent);
    }

    /**
     * Expects a non-null bundle. Each of the three optional keys is copied into the event only
     * when present; otherwise that field stays null.
     */
    public void logShare(String link, String sharedLink, Bundle bundle) {
        MobileSystemSharingClick.Builder builder = MobileSystemSharingClick.newBuilder()
            .serviceName(link)
            .sharedLink(sharedLink);

        String link2 = bundle.getString("landingType", null);
        if (link2 != null) {
            builder.landingType(link2);
        }

        link2 = bundle.getString("shareSource", null);
        if (link2 != null) {
            builder.shareSource(link2);
        }

        link2 = bundle.getString("linkOption", null);
        if (link2 != null) {
            builder.linkOption(link2);
        }

        FluentLogger.createEventBuilder().log(builder.build()).send();
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setListener(OnShareListener listener) {
        this.listener = listener;
    }
}
