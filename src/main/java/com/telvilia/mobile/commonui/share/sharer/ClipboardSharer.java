/*
 * Copies the content string, not the title, to the clipboard, logs the copy and reports success;
 * it is always available.
 */
package com.telvilia.mobile.commonui.share.sharer;

import android.os.Bundle;

import com.telvilia.mobile.commonui.share.ShareType;
import com.telvilia.mobile.commonui.widget.WidgetUtil;

public class ClipboardSharer extends AbstractSharer {

    @Override
    public ShareType getShareType() {
        return ShareType.CLIPBOARD;
    }

    @Override
    public String getServiceName() {
        return "copyUrl";
    }

    @Override
    public void post(String title, String content, String imageUrl, Bundle logParam) {
        // Any exception from copying or logging becomes a failure notice, and success is reported
        // only after both have finished.
        try {
            WidgetUtil.copyToClipboard(this.activity, content);
            logShare("copyUrl", content, logParam);
            notifySuccess();
        } catch (Exception e) {
            notifyFailure();
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
