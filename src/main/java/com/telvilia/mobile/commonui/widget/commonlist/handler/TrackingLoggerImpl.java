/*
 * Routes tracking events to a TrackingAction callback supplied at construction. For impressions
 * and clicks it first asks the callback whether the event is bypassed. If not, it logs through the
 * schema path using the entity or builder, with the view type's enum name or "ITEM". Marking and
 * event model calls are passed on only when their argument is non-null, and every method does
 * nothing when the callback is null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;

import java.util.Map;

public final class TrackingLoggerImpl implements TrackingLogger{

    private final TrackingActionHolder.TrackingAction trackingAction;

    public TrackingLoggerImpl(TrackingActionHolder.TrackingAction trackingAction) {
        this.trackingAction = trackingAction;
    }

    @Override
    public void impressionInstantAction(CommonListEntity entity, LoggingVO loggingVO, SchemaModelBuilder builder,
                                        int position, TrackingActionHolder.InnerViewType viewType, Map<String, String> eventReportieExtraInfo) {
        if (trackingAction== null) {
            return;
        }

        // When the event is bypassed, the impression is left entirely to the callback, and neither
        // the sent check nor the schema log runs here.
        boolean isByPass = trackingAction.onHandleByPassLogAsType(TrackingActionHolder.ACTION_IMPRESSION_INSTANT, loggingVO);
        if (!isByPass) {
            // An already sent logging VO stops a repeat impression; a null VO does not block
            // logging.
            if (loggingVO != null && loggingVO.isLogSent()) {
                return;
            }
            if (entity == null && builder == null) {
                return;
            }
            // For example, viewType CHILD is sent as "CHILD", while a null viewType is sent as
            // "ITEM".
            trackingAction.onHandleLogWithSchema(entity, position, viewType!=null? viewType.name() : "ITEM", builder, eventReportieExtraInfo);
        }
    }

    @Override
    public void impressionMarkingAction(CommonListEntity entity) {
        if (trackingAction== null) {
            return;
        }

        if (entity != null) {
            trackingAction.onMarkForImpression(entity);
        }
    }

    @Override
    public void clickAction(CommonListEntity entity, LoggingVO loggingVO, SchemaModelBuilder builder, int position,
                            TrackingActionHolder.InnerViewType viewType, Map<String, String> eventReportieExtraInfo) {
        if (trackingAction== null) {
            return;
        }

        // Whatever path follows, the adzerk click log is sent exactly once: after the schema log,
        // in the else branch with its early return, or directly when the event is bypassed.
        boolean isByPass = trackingAction.onHandleByPassLogAsType(TrackingActionHolder.ACTION_CLICK, loggingVO);
        if (!isByPass) {
            if (entity != null || builder != null) {
                trackingAction.onHandleLogWithSchema(entity, position, viewType!=null? viewType.name() : "ITEM", builder, eventReportieExtraInfo);
            } else {
                trackingAction.onHandleAdzerkLogAsType(TrackingActionHolder.ACTION_CLICK, loggingVO);
                return;
            }
        }
        trackingAction.onHandleAdzerkLogAsType(TrackingActionHolder.ACTION_CLICK, loggingVO);
    }



    @Override
    public void logWithEventModelAction(EventModel eventModel) {
        if (trackingAction== null) {
            return;
        }

        if (eventModel != null) {
            trackingAction.onHandleLogWithEventModel(eventModel);
        }
    }
}
