/*
 * Opens a handlebar for a HandlebarSchemeVO through the HandleBarProvider of the activity-scoped
 * Hilt entry point. The activity is found by unwrapping the given context, so a context with no
 * activity behind it makes the call do nothing.
 */
package com.telvilia.mobile.commonui.action.processor;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.HandlebarSchemeVO;
import com.telvilia.mobile.commonui.ActivityLevelUIModuleEntryPoint;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;

import dagger.hilt.android.EntryPointAccessors;

public final class HandlebarSchemeActionProcessor extends CommonActionProcessor<HandlebarSchemeVO> {

    @Override
    public void handleAction(@Nullable final Context context, @Nullable final HandlebarSchemeVO handlebarSchemeVO) {
        if (context == null) {
            return;
        }
        if (handlebarSchemeVO == null) {
            return;
        }
        // fromActivity needs an Activity rather than any Context. When findActivity finds none,
        // the action is dropped without any report.
        final Activity activity = ContextExtensionKt.findActivity(context);
        if (activity != null) {
            final ActivityLevelUIModuleEntryPoint entryPoint =
                    EntryPointAccessors.fromActivity(activity, ActivityLevelUIModuleEntryPoint.class);
            entryPoint.getHandleBarProvider().openHandleBar(handlebarSchemeVO);
        }
    }
}
