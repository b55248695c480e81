/*
 * Groups the shared vocabulary of list tracking: string keys naming each tracking action, an enum
 * of the inner views a log can come from, and the callback interface that emits the logs.
 * TrackingLoggerImpl passes these keys to the callback and sends the enum names as the view type
 * string. The holder has no state and a single instance.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;

import java.util.Map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrackingActionHolder {

    @NotNull
    public static final TrackingActionHolder INSTANCE = new TrackingActionHolder();

    @NotNull
    public static final String ACTION_IMPRESSION_INSTANT = "impression_instant";

    @NotNull
    public static final String ACTION_IMPRESSION_MARKING = "impression_marking";

    @NotNull
    public static final String ACTION_CLICK = "click";

    @NotNull
    public static final String ACTION_LOG_WITH_EVENT_MODEL = "log_with_event_model";

    private TrackingActionHolder() {
    }

    /**
     * Each name is sent as view type text, and ITEM matches the fallback string TrackingLoggerImpl
     * uses when no type is given, so renaming a constant changes the logged values.
     */
    public enum InnerViewType {
        ITEM,
        CHILD,
        MORE_BUTTON,
        ADD_TO_CART;

        /**
         * Built once from values(), so getEntries returns the same list on every call.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<InnerViewType> getEntries() {
            return $ENTRIES;
        }
    }

    public interface TrackingAction {
        void onMarkForImpression(@NotNull CommonListEntity source);

        void onHandleLogWithEventModel(@NotNull EventModel eventModel);

        void onHandleAdzerkLogAsType(@NotNull String type, @Nullable LoggingVO loggingVO);

        /**
         * Returning true makes TrackingLoggerImpl skip its schema logging for that event.
         */
        boolean onHandleByPassLogAsType(@NotNull String type, @Nullable LoggingVO loggingVO);

        void onHandleLogWithSchema(@Nullable CommonListEntity source, int position, @Nullable String viewType,
                @Nullable SchemaModelBuilder builder, @Nullable Map<String, String> map);
    }
}
