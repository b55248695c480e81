/*
 * Routes custom tracking events from list views to a caller-supplied TrackingAction, chosen by
 * event name. A click logs item details only if isLogged says it has not yet been logged, and is
 * then always followed by a click action log. Impression marking passes the item to
 * markImpression. An instant impression logs item details unless it has already been logged. An
 * event-model event passes its model through. With no TrackingAction, a non-CUSTOM event or an
 * unknown name, the event is left unhandled.
 */
package com.telvilia.mobile.commonui.widget.commonlist.eventhandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;

import java.util.Map;

public class TrackingEventHandler implements ViewEventHandler {
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_IMPRESSION_MARKING = "impression_marking";
    public static final String ACTION_IMPRESSION_INSTANT = "impression_instant";
    public static final String ACTION_LOG_WITH_EVENT_MODEL = "log_with_event_model";

    /**
     * Its isLogged answer decides whether item-level logging is skipped for clicks and instant
     * impressions.
     */
    public interface TrackingAction {
        boolean isLogged(@NonNull String actionName, @Nullable LoggingVO loggingVO);

        void markImpression(@NonNull CommonListEntity item);

        void logItemEvent(@Nullable CommonListEntity item, int position,
                          @Nullable String innerViewType, @Nullable SchemaModelBuilder schemaModelBuilder,
                          @Nullable Map<String, String> parameters);

        void logAction(@NonNull String actionName, @Nullable LoggingVO loggingVO);

        void logEventModel(@NonNull EventModel eventModel);
    }

    /**
     * The constant's name is sent as the inner view type string; ITEM is used when an event names
     * none.
     */
    public enum InnerViewType {
        ITEM,
        CHILD,
        MORE_BUTTON,
        ADD_TO_CART,
    }

    /**
     * When null, every event is rejected before the event name is examined.
     */
    @Nullable
    private final TrackingAction trackingAction;

    public TrackingEventHandler(@Nullable TrackingAction trackingAction) {
        this.trackingAction = trackingAction;
    }

    @Override
    public boolean handle(ViewEvent viewEvent) {
        if (trackingAction == null || viewEvent.action != ViewEvent.Action.CUSTOM) {
            return false;
        }

        final CommonListEntity item = viewEvent.entity;
        //noinspection ConstantConditions
        switch (viewEvent.eventName) {
        case ACTION_CLICK:
            // 로깅이 수행되지 않은 경우에만 아이템 로깅을 수행하고, 마지막에 click 로깅을 한번 더 수행
            if (!trackingAction.isLogged(ACTION_CLICK, viewEvent.loggingVO)) {
                // With neither an item nor a schema builder there is nothing item-level to log. In
                // that case only the click action is logged, and the method returns before the
                // shared logAction below, so logAction is called once.
                if (item == null && viewEvent.schemaModelBuilder == null) {
                    trackingAction.logAction(ACTION_CLICK, viewEvent.loggingVO);
                    return true;
                }
                trackingAction.logItemEvent(item, viewEvent.position,
                        (viewEvent.innerViewType != null ? viewEvent.innerViewType : InnerViewType.ITEM).name(),
                        viewEvent.schemaModelBuilder, viewEvent.extras);
            }
            // Runs whether or not item logging happened, so a click that was already logged still
            // produces a click action log.
            trackingAction.logAction(ACTION_CLICK, viewEvent.loggingVO);
            return true;
        case ACTION_IMPRESSION_MARKING:
            // Marking needs an item, so an event without one is left for other handlers.
            if (item == null) {
                return false;
            }

            trackingAction.markImpression(item);
            return true;
        case ACTION_IMPRESSION_INSTANT:
            if (!trackingAction.isLogged(ACTION_IMPRESSION_INSTANT, viewEvent.loggingVO)) {
                // ViewEvent 를 중복으로 받을 경우 이미 로깅이 되었는지 검사
                if (viewEvent.loggingVO != null && viewEvent.loggingVO.isLogSent()) {
                    return true;
                }

                // Unlike the click case, there is no fallback action log here, so an event with
                // nothing to log is reported as unhandled.
                if (item == null && viewEvent.schemaModelBuilder == null) {
                    return false;
                }
                trackingAction.logItemEvent(item, viewEvent.position,
                        (viewEvent.innerViewType != null ? viewEvent.innerViewType : InnerViewType.ITEM).name(),
                        viewEvent.schemaModelBuilder, viewEvent.extras);
            }
            // Also true when isLogged reports the impression as already logged, so duplicates are
            // consumed without logging.
            return true;
        case ACTION_LOG_WITH_EVENT_MODEL:
            // An event with no model is left for other handlers.
            if (viewEvent.eventModel == null) {
                return false;
            }

            trackingAction.logEventModel(viewEvent.eventModel);
            return true;
        default:
            return false;
        }
    }
}
