/*
 * Opens an SMS compose screen prefilled with the title and content on separate lines, aimed at the
 * default SMS app when one is reported. It is always offered.
 */
package com.telvilia.mobile.commonui.share.sharer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Telephony;

import com.telvilia.mobile.commonui.share.ShareType;

public class SmsSharer extends AbstractSharer {

    @Override
    public ShareType getShareType() {
        return ShareType.SMS;
    }

    @Override
    public String getServiceName() {
        return "sms";
    }

    @Override
    public void post(String title, String content, String imageUrl, Bundle logParam) {
        StringBuilder str = new StringBuilder();
        str.append(title);
        str.append("\n");
        str.append(content);
        try {
            String smsPackage = Telephony.Sms.getDefaultSmsPackage(activity);
            Intent sendIntent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:"));
            sendIntent.putExtra("sms_body", str.toString());
            // When no default SMS package is known, the intent stays unpinned and the system picks
            // a handler; logShare then receives null as its service name.
            if (smsPackage != null) {
                sendIntent.setPackage(smsPackage);
            }

            activity.startActivity(sendIntent);

            logShare(smsPackage, content, logParam);
            notifySuccess();
        } catch (Exception e) {
            // Any failure in starting the activity or logging shows the plain-text fallback with
            // the title only, then reports failure.
            shareAsText(title);
            notifyFailure();
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
