/*
 * Handles the cache action by storing a bottom sheet's JSON element, under the id from the action
 * data, in a NativeBottomSheetCache obtained through the Activity's Hilt entry point.
 */
package com.telvilia.mobile.commonui.action.processor;

import android.app.Activity;
import android.content.Context;

import com.telvilia.mobile.common.dto.action.CacheNativeBottomSheetData;
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.google.gson.JsonElement;

import dagger.hilt.android.EntryPointAccessors;

public final class CacheNativeBottomSheetActionProcessor extends CommonActionProcessor<CacheNativeBottomSheetData> {

    @Override
    public void process(Context context, CacheNativeBottomSheetData data) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtil.getActivity(context);
        // Any missing input ends the call silently and caches nothing. This covers no context, a
        // context with no reachable Activity, no data, no id and no bottom-sheet JSON.
        if (activity == null || data == null) {
            return;
        }

        String id = data.getId();
        if (id == null) {
            return;
        }

        JsonElement bottomSheet = data.getBottomSheet();
        if (bottomSheet == null) {
            return;
        }
        CommonUiModuleEntryPoint entryPoint = EntryPointAccessors.fromActivity(
                activity,
                CommonUiModuleEntryPoint.class
        );
        // The cache is fetched from the Activity's entry point, and the activity's hashCode is
        // passed to put as a third argument.
        entryPoint.getNativeBottomSheetCache().put(id, bottomSheet, activity.hashCode());
    }
}
