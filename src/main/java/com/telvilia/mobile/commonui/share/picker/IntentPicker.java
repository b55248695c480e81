/*
 * Lets the user pick a share target through the platform activity picker, then sends the text
 * straight to the chosen app. showShareDialog subscribes to the share-picker channel topic and
 * launches the picker for a result. When the matching event arrives, handlePickerResult drops the
 * subscription and starts the send.
 */
package com.telvilia.mobile.commonui.share.picker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.event.channel.ChannelManager;
import com.telvilia.mobile.common.event.channel.Disposer;

import dagger.hilt.android.EntryPointAccessors;

/**
 * OS 기본 액티비티 피커로 공유 대상을 고르게 한 뒤,
 * 선택된 컴포넌트로 공유 텍스트를 직접 전송한다.
 */
public class IntentPicker implements ShareHelper {

    @Override
    public void showShareDialog(Activity activity, String text, String msg, ShareResult result) {
        // One Disposer per call, shared with the callback, so the subscription ends after the
        // first event.
        Disposer disposer = new Disposer();
        ((CommonModuleEntryPoint) EntryPointAccessors.b(activity, CommonModuleEntryPoint.class))
                .getChannelManager()
                .listenTopic(ChannelManager.Topic.SHARE_PICKER, disposer,
                (PickerResultEvent event) -> handlePickerResult(disposer, result, msg, activity, event));

        // Template send intent whose matching apps the picker lists; msg is the shared text, and
        // text serves only as the picker title.
        Intent targetShare = new Intent();
        targetShare.setAction(Intent.ACTION_SEND);
        targetShare.setType("text/plain");
        targetShare.putExtra(Intent.EXTRA_TEXT, msg);

        Intent chooserIntent = new Intent();
        chooserIntent.setAction(Intent.ACTION_PICK_ACTIVITY);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, text);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, targetShare);
        activity.startActivityForResult(chooserIntent, PickerResultEvent.ACTIVITY_RESULT_SHARE_PICKER);
    }

    private static void handlePickerResult(
            Disposer disposer, ShareResult result, String msg, Activity activity, PickerResultEvent event) {
        // Disposes before any check, so cancelled or empty results also end the subscription.
        disposer.dispose();
        if (result != null && event.resultCode != Activity.RESULT_CANCELED) {
            if (event.data != null) {
                ComponentName componentName = event.data.getComponent();
                Intent pickerIntent = new Intent();
                pickerIntent.setAction(Intent.ACTION_SEND);
                pickerIntent.setType("text/plain");
                // Targets the chosen component directly so that no second picker appears.
                pickerIntent.setComponent(componentName);
                pickerIntent.putExtra(Intent.EXTRA_TEXT, msg);
                activity.startActivity(pickerIntent);
                result.onSelected(componentName);
            }
        }
    }
}
