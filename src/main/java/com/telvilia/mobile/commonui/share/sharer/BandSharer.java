/*
 * Shares to Band by opening the shared chooser with a title-plus-content message, passing the
 * content as the callback link. It is offered only when the activity can launch the Band package.
 */
package com.telvilia.mobile.commonui.share.sharer;

import android.os.Bundle;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.share.ShareType;
import com.telvilia.mobile.commonui.share.chooser.SharingPackage;

public class BandSharer extends AbstractSharer {

    @Override
    public ShareType getShareType() {
        return ShareType.BAND;
    }

    @Override
    public String getServiceName() {
        return "band";
    }

    @Override
    public boolean isAvailable() {
        // Checks the activity and package manager before the lookup, so a released sharer reports
        // unavailable instead of throwing.
        return this.activity != null && this.activity.getPackageManager() != null && this.activity.getPackageManager()
                .getLaunchIntentForPackage(SharingPackage.BAND.getPackageName()) != null;
    }

    @Override
    public void post(String title, String content, String imageUrl, Bundle logParam) {
        String text = title + '\n' + content;
        showSharingChooser(R.string.share_band_text, text, SharingPackage.BAND, content, logParam);
    }
}
