/*
 * Base for action handlers: process unwraps an ActionVO's data and passes it to the subclass's
 * handleAction, and reports a data-type mismatch to the error collector instead of letting it
 * propagate.
 */
package com.telvilia.mobile.commonui.action.processor;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject;

/**
 * @param <T> ActionVO Data Class 타입
 *            ActionVO 에 대한 상세동작을 정의하는 CommonActionProcessor.
 **/

public abstract class CommonActionProcessor<T> {

    /**
     * Either argument may be null when the caller has no context or the VO carries no data, so
     * subclasses must handle both cases.
     */
    public abstract void handleAction(@Nullable final Context context, @Nullable final T actionData);

    public final void process(@Nullable final Context context, @Nullable final ActionVO actionVO) {
        try {
            // The cast to T is unchecked because T is erased. Data of the wrong type throws
            // ClassCastException only when the subclass's handleAction bridge casts it to the
            // concrete type, and the catch below reports it.
            final T actionData = actionVO != null ? (T) actionVO.getData() : null;
            handleAction(context, actionData != null ? actionData : null);
        } catch (ClassCastException ex) {
            ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(ex);
        }
    }
}
