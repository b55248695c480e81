/*
 * Contract for scrolling a widget list to a named widget or by WidgetScrollInfo, re-aligning after
 * a batch tab change, and tracking list updates. A registered WidgetScrollListener is the callback
 * for visibility changes. DefaultImpls fills in an omitted scrollWithoutWidgetCheck argument.
 */
package com.telvilia.mobile.domain.mlp.main.view.common;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.mlp.main.model.WidgetScrollInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WidgetScrollController {

    void scrollToWidget(@NotNull String widgetName, boolean isWidgetTabSelected, boolean scrollWithoutWidgetCheck);

    void scrollToWidget(@NotNull WidgetScrollInfo scrollInfo);

    void adjustScrollAfterBatchTabDone(@Nullable String destWidgetName);

    void onWidgetListUpdated(@NotNull List<? extends CommonListEntity> widgets);

    void setListener(@NotNull WidgetScrollListener listener);

    final class DefaultImpls {
        /**
         * defaultMask flags the arguments the caller left out, and only bit 4 (the third
         * parameter) is read. For example, mask 4 calls scrollToWidget(name, selected, false),
         * while mask 0 passes the given value through. widgetName and isWidgetTabSelected are
         * always forwarded.
         */
        public static /* synthetic */ void scrollToWidget$default(WidgetScrollController widgetScrollController, String widgetName, boolean isWidgetTabSelected, boolean scrollWithoutWidgetCheck, int defaultMask, Object discard) {
            // A non-null discard marks a super call, which is refused with
            // UnsupportedOperationException before any scrolling.
            if (discard != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: scrollToWidget");
            }
            // scrollWithoutWidgetCheck defaults to false
            widgetScrollController.scrollToWidget(widgetName, isWidgetTabSelected, (defaultMask & 4) != 0 ? false : scrollWithoutWidgetCheck);
        }
    }
}
