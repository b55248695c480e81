/*
 * Contract for the part of a list screen that shows its status: full and footer loading
 * indicators, an empty-state mode, background colour and bottom spacing, with view state inherited
 * from ViewStateProvider.
 */
package com.telvilia.mobile.domain.mlp.main.view.common.refactor;

import androidx.annotation.ColorInt;
import androidx.lifecycle.LiveData;

import com.telvilia.mobile.domain.mlp.main.model.ViewStateProvider;
import com.telvilia.mobile.domain.mlp.main.view.common.SectionListEmptyView;

import org.jetbrains.annotations.NotNull;

public interface ListStatusController extends ViewStateProvider {
    boolean getEnableLoading();

    void hideFooterLoading();

    void hideLoading();

    void setBackgroundColor(@ColorInt int color);

    void setBottomSpace(int space);

    void setEnableLoading(boolean enable);

    void showFooterLoading();

    void showLoading();

    void updateEmptyMode(@NotNull SectionListEmptyView.EmptyMode emptyMode);

    public static final class DefaultImpls {
        /**
         * Forwards to ViewStateProvider's default, passing this controller through, and returns a
         * raw LiveData.
         */
        public static LiveData getViewState(ListStatusController controller) {
            return ViewStateProvider.DefaultImpls.getViewState(controller);
        }
    }
}
