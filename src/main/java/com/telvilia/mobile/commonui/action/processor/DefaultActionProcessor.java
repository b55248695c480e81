/*
 * Fallback processor that carries out no action and only reports the type of data it was given to
 * the error collector.
 */
package com.telvilia.mobile.commonui.action.processor;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject;

/**
 * CommonActionProcessor 에 대응되는 ActionVO 가 없는 경우에 대한 대한 기본 처리부
 */

public final class DefaultActionProcessor extends CommonActionProcessor<Object> {
    @Override
    public void handleAction(@Nullable final Context context, @Nullable final Object unknownActionData) {
        // The message ends with the data's simple class name, or with "null" when the data is
        // null, because string concatenation renders a null reference that way.
        ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(new Exception("Not handled action data " +
                (unknownActionData != null ? unknownActionData.getClass().getSimpleName() : null)));
    }
}
