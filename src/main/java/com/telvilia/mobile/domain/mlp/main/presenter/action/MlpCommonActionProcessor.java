/*
 * Contract for handlers of one ActionVO subtype, with view state from ViewStateProvider. process
 * takes any ActionVO while onProcess takes the typed T. DefaultImpls offers onProcessSafely, which
 * calls onProcess through the raw type and reports a ClassCastException from a mismatched action
 * instead of letting it escape.
 */
package com.telvilia.mobile.domain.mlp.main.presenter.action;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject;
import com.telvilia.mobile.domain.mlp.main.model.ViewStateProvider;

import org.jetbrains.annotations.Nullable;

public interface MlpCommonActionProcessor<T extends ActionVO<?>> extends ViewStateProvider {

    void onProcess(@Nullable final Context context, @Nullable final T actionVO);

    void process(@Nullable Context context, @Nullable ActionVO<?> actionVO);

    final class DefaultImpls {
        /**
         * Exceptions other than ClassCastException still propagate to the caller.
         */
        public static void onProcessSafely(MlpCommonActionProcessor $this, Context context, ActionVO actionVO) {
            try {
                $this.onProcess(context, actionVO == null ? null : actionVO);
            } catch (ClassCastException exception) {
                ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(exception);
            }
        }

        public static LiveData<?> getViewState(MlpCommonActionProcessor $this) {
            return ViewStateProvider.DefaultImpls.getState3($this);
        }
    }
}
