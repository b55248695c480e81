/*
 * Shares to KakaoTalk through the shared chooser after appending a style query to the content
 * link. The target counts as available when some activity resolves a send intent on the KakaoTalk
 * send URI.
 */
package com.telvilia.mobile.commonui.share.sharer;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.share.ShareType;
import com.telvilia.mobile.commonui.share.chooser.SharingPackage;

import java.util.List;

public class KakaoTalkSharer extends AbstractSharer {

    @Override
    public ShareType getShareType() {
        return ShareType.KAKAO_TALK;
    }

    @Override
    public String getServiceName() {
        return "kakaoTalk";
    }

    @Override
    public boolean isAvailable() {
        // Guards against a missing activity or package manager before querying, returning false
        // rather than throwing.
        if (this.activity == null || this.activity.getPackageManager() == null) {
            return false;
        }

        Intent intent = new Intent("android.intent.action.SEND", Uri.parse(SharingPackage.KAKAO_TALK.getSendActionUri()));
        List<ResolveInfo> resolveInfos = this.activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfos != null && !resolveInfos.isEmpty();
    }

    @Override
    public void post(String title, String content, String imageUrl, Bundle logParam) {
        // The suffix is appended to the raw content: for example, content abc gives
        // abc/?style=kakao_existing_ui. That result is used both in the message text and as the
        // callback link.
        String kakaoLink = content + "/?style=kakao_existing_ui";
        String data = title + '\n' + kakaoLink;
        showSharingChooser(R.string.share_kakaotalk_text, data, SharingPackage.KAKAO_TALK, kakaoLink, logParam);
    }
}
