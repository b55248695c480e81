/*
 * Shares to Facebook through the shared chooser. It sends the title and the second argument joined
 * by a newline, and passes that second argument as the link on the callback intent.
 */
package com.telvilia.mobile.commonui.share.sharer;

import android.os.Bundle;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.share.ShareType;
import com.telvilia.mobile.commonui.share.chooser.SharingPackage;

public class FacebookSharer extends AbstractSharer {

    @Override
    public ShareType getShareType() {
        return ShareType.FACEBOOK;
    }

    @Override
    public String getServiceName() {
        return "facebook";
    }

    @Override
    public boolean isAvailable() {
        // Availability depends only on whether the package manager returns a launch intent for the
        // Facebook package.
        return this.activity.getPackageManager().getLaunchIntentForPackage(SharingPackage.FACEBOOK.getPackageName()) != null;
    }

    @Override
    public void post(String title, String subTilte, String imageUrl, Bundle logParam) {
        String data = title + '\n' + subTilte;
        showSharingChooser(R.string.share_facebook_text, data, SharingPackage.FACEBOOK, subTilte, logParam);
    }
}
