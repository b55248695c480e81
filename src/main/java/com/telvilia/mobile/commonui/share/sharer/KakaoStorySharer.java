/*
 * Shares to KakaoStory, first through KakaoStoryLink with a link map of title, description, image
 * and article type. When that attempt throws, it falls back to the shared chooser. Availability
 * depends on whether any activity resolves a send intent on the KakaoStory send URI.
 */
package com.telvilia.mobile.commonui.share.sharer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPref;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.share.ShareType;
import com.telvilia.mobile.commonui.share.chooser.SharingPackage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KakaoStorySharer extends AbstractSharer {

    /**
     * Only delegates to the parent and adds no behavior.
     */
    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
    }

    @Override
    public ShareType getShareType() {
        return ShareType.KAKAO_STORY;
    }

    @Override
    public String getServiceName() {
        return "kakaoStory";
    }

    @Override
    public boolean isAvailable() {
        if (this.activity == null) {
            return false;
        }

        Intent intent = new Intent("android.intent.action.SEND", Uri.parse(SharingPackage.KAKAO_STORY.getSendActionUri()));
        // MATCH_DEFAULT_ONLY limits results to activities that accept the default category; a null
        // or empty list counts as unavailable.
        List<ResolveInfo> resolveInfos = this.activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfos != null && !resolveInfos.isEmpty();
    }

    @Override
    public void post(String title, String content, String imageUrl, Bundle logParam) {

        KakaoStoryLink kakaoStoryLink = KakaoStoryLink.getInstance(this.activity.getApplicationContext());
        try {
            Map<String, Object> link = new HashMap<>();
            // Title and description come from the logging bundle under the keys title and
            // description, not from the title and content arguments. The image URL is wrapped as a
            // one-element array.
            link.put("title", logParam.get("title"));
            link.put("desc", logParam.get("description"));
            link.put("imageurl", new String[]{imageUrl});
            link.put("type", "article");

            kakaoStoryLink.sendMessage(this.activity, content,
                    this.activity.getPackageName(), AppInfoSharedPref.getAppCurrentVersion(), this.activity.getResources().getString(R.string.app_name), "UTF-8", link);
            notifySuccess();
        } catch (Exception e) {
            // On an exception, no success or failure is notified here. The same title-and-content
            // text is offered through the chooser instead, with the content as the callback link.
            String data = title + '\n' + content;
            showSharingChooser(R.string.share_kakaostory_text, data, SharingPackage.KAKAO_STORY, content, logParam);
        }
    }
}
