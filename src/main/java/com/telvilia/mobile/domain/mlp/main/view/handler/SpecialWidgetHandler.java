/*
 * Declares handling for special widget entities, with view state from ViewStateProvider and its
 * own back-press hook.
 */
package com.telvilia.mobile.domain.mlp.main.view.handler;

import androidx.lifecycle.LiveData;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.mlp.main.model.ViewStateProvider;

import org.jetbrains.annotations.NotNull;

public interface SpecialWidgetHandler extends ViewStateProvider {
    void handleWidget(@NotNull CommonListEntity entity);

    /**
     * Returns a boolean so callers can tell whether this handler took the back press.
     */
    boolean onBackPressed();

    final class DefaultImpls {
        /**
         * Lets Java implementers reuse ViewStateProvider's default view state by passing this
         * handler to ViewStateProvider.DefaultImpls; the LiveData is raw-typed.
         */
        public static LiveData getDefaultViewState(SpecialWidgetHandler handler) {
            return ViewStateProvider.DefaultImpls.getDefaultViewState(handler);
        }
    }
}
