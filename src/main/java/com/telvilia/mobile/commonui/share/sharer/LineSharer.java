/*
 * Shares to LINE by opening a LINE message URI whose path is the URL-encoded title and content.
 * When anything throws, it falls back to the plain-text send intent with the title only and
 * reports failure.
 */
package com.telvilia.mobile.commonui.share.sharer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.telvilia.mobile.commonui.share.ShareType;
import com.telvilia.mobile.commonui.share.chooser.SharingPackage;

import java.net.URLEncoder;

public class LineSharer extends AbstractSharer {

    @Override
    public ShareType getShareType() {
        return ShareType.LINE;
    }

    @Override
    public String getServiceName() {
        return "line";
    }

    @Override
    public boolean isAvailable() {
        return this.activity != null && this.activity.getPackageManager() != null && this.activity.getPackageManager()
                .getLaunchIntentForPackage(SharingPackage.LINE.getPackageName()) != null;
    }

    @Override
    public void post(String title, String content, String imageUrl, Bundle logParam) {
        try {
            String stringBuilder = title +
                '\n' +
                content;
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // URLEncoder uses form encoding, so spaces become + and the newline becomes %0A in the
            // URI path.
            intent.setData(Uri.parse("line://msg/text/" + URLEncoder.encode(stringBuilder, "UTF-8")));
            this.activity.startActivity(intent);
            notifySuccess();
        } catch (Exception e) {
            // The fallback shares only the title; the content is not included.
            shareAsText(title);
            notifyFailure();
        }
    }
}
