/*
 * Describes the view skeleton of a widget-list screen: a required root, content container,
 * RecyclerView and top anchor, plus optional parts such as the GNB container, title, progress bar,
 * divider, snack bar container, top pinner containers, bottom floating views and message box.
 * applyStyle and setOverlapStatusBar adjust the layout, and view state comes from
 * ViewStateProvider. DefaultImpls supplies fallbacks so an implementation can omit some optional
 * parts.
 */
package com.telvilia.mobile.domain.mlp.main.view.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.domain.mlp.main.model.ViewStateProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpWidgetListContainer extends ViewStateProvider {

    @NotNull
    ViewGroup getRoot();

    @NotNull
    ViewGroup getContentContainer();

    @NotNull
    RecyclerView getContentList();

    @Nullable
    ViewGroup getGnbContainer();

    @Nullable
    View getTitleComponentView();

    @NotNull
    View getTopAnchorView();

    @Nullable
    TextView getTitleView();

    @Nullable
    View getProcessBar();

    @Nullable
    View getTopDivider();

    @Nullable
    ViewGroup getSnackBarContainer();

    @Nullable
    TopPinnableWidgetContainer getTopPinnerContainer();

    @Nullable
    TopPinnableWidgetContainer getHiddenTopPinnerContainerMirror();

    @Nullable
    BottomFloatingView getBottomFloating();

    @Nullable
    MultipleFloatingContainerView getMultipleFloatingContainer();

    @Nullable
    ShadowingMessageBox getBottomMessageBox();

    @Nullable
    View getCloseView();

    @Nullable
    View getMiniHeightPlaceHolder();

    void applyStyle(@Nullable StyleVO viewStyle);

    void setOverlapStatusBar(boolean overlapStatusBar);

    /**
     * Each of the nine getter fallbacks returns null, so a container relying on them reports that
     * part as absent and callers must null-check. No fallback exists for getTopDivider,
     * getSnackBarContainer or the pinner containers, so implementations must supply those even
     * though they may return null.
     */
    final class DefaultImpls {
        @NotNull
        public static LiveData<?> getViewState(MlpWidgetListContainer $this) {
            // View state is not held here; it is delegated to ViewStateProvider's own helper with
            // this container.
            return ViewStateProvider.DefaultImpls.getState3($this);
        }

        @Nullable
        public static ViewGroup getGnbContainer2(MlpWidgetListContainer $this) {
            return null;
        }

        @Nullable
        public static View getTitleComponentView2(MlpWidgetListContainer $this) {
            return null;
        }

        @Nullable
        public static TextView getTitleView2(MlpWidgetListContainer $this) {
            return null;
        }

        @Nullable
        public static View getProcessBar2(MlpWidgetListContainer $this) {
            return null;
        }

        @Nullable
        public static BottomFloatingView getBottomFloating2(MlpWidgetListContainer $this) {
            return null;
        }

        @Nullable
        public static MultipleFloatingContainerView getMultipleFloatingContainer2(MlpWidgetListContainer $this) {
            return null;
        }

        @Nullable
        public static ShadowingMessageBox getBottomMessageBox2(MlpWidgetListContainer $this) {
            return null;
        }

        @Nullable
        public static View getCloseView2(MlpWidgetListContainer $this) {
            return null;
        }

        @Nullable
        public static View getMiniHeightPlaceHolder2(MlpWidgetListContainer $this) {
            return null;
        }

        /**
         * Ignores the flag entirely, so the layout stays unchanged.
         */
        public static void setOverlapStatusBar2(MlpWidgetListContainer $this, boolean overlapStatusBar) {
        }
    }
}
