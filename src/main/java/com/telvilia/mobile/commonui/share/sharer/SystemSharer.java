/*
 * Opens the shared generic chooser with the title and content joined by a newline and always
 * reports itself available. It builds its callback broadcast itself instead of using
 * showSharingChooser, and sets no sharing package.
 */
package com.telvilia.mobile.commonui.share.sharer;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.share.ShareType;
import com.telvilia.mobile.commonui.share.chooser.IntentChooser;
import com.telvilia.mobile.commonui.share.receiver.SharingCallbackReceiver;

public class SystemSharer extends AbstractSharer {

    @Override
    public ShareType getShareType() {
        return ShareType.CHOOSER;
    }

    @Override
    public String getServiceName() {
        return "seeMore";
    }

    @Override
    public void post(String title, String content, String imageUrl, Bundle logParam) {
        StringBuilder shareText = new StringBuilder();
        shareText.append(title);
        shareText.append("\n");
        shareText.append(content);

        Intent receiver = new Intent(this.activity, SharingCallbackReceiver.class);
        receiver.putExtra("SHARED_LINK", content);
        // Put before logParam is merged, so a landingType entry in logParam replaces this value.
        receiver.putExtra("landingType", content);
        if (logParam != null) {
            receiver.putExtras(logParam);
        }
        // Uses the same request code, flags and receiver as showSharingChooser, so both paths
        // reuse one pending intent and the latest extras win.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.activity, 0, receiver, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        IntentChooser.Builder builder = new IntentChooser.Builder(this.activity);
        builder.setTitle(this.activity.getString(R.string.share));
        builder.setText(shareText.toString());
        builder.setCallback(pendingIntent);
        builder.build().show();
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
