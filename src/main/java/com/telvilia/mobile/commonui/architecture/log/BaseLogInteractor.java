/*
 * Routes list-item tracking callbacks to logging facades, and guards each route so an exception is
 * reported to the crash collector instead of reaching the caller. Ad and bypass events choose
 * click or instant-impression sending by trigger type. Schema events first merge the entity or
 * schema builder, the extra params and the shared domainLogData into a LumberJackLogData. The
 * subclass then supplies a builder, and the built model is stamped with the current view and sent
 * through FluentLogger.
 */
package com.telvilia.mobile.commonui.architecture.log;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public abstract class BaseLogInteractor implements TrackingActionHolder.TrackingAction {

    /**
     * Public and possibly null; it is copied onto each LumberJackLogData that buildLogData
     * creates, so set it before schema events arrive.
     */
    public DomainLogData domainLogData;

    @Override
    public void onHandleAdzerkLogAsType(String triggerType, LoggingVO loggingVO) {
        if (loggingVO == null) {
            return;
        }

        try {
            // The Adzerk log wins when both logs are present; the general ad log is the fallback.
            LoggingItemVO logItem = loggingVO.getAdzerkLog() != null ? loggingVO.getAdzerkLog() : loggingVO.getAdLog();

            if (logItem == null) {
                return;
            }

            // Trigger types other than click and impression_instant send nothing.
            if ("click".equals(triggerType)) {
                AdzerkTrackingLogFacade.sendClickLog(logItem);
            } else if ("impression_instant".equals(triggerType)) {
                AdzerkTrackingLogFacade.sendImpressionLog(logItem);
            }
        } catch (Exception e) {
            // Failures are wrapped and reported instead of rethrown, so a thrown exception does
            // not reach the caller.
            ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(new Exception(e));
        }
    }

    @Override
    public void onHandleLogWithEventModel(EventModel eventModel) {
        try {
            ComponentLogFacade.logEvent(eventModel);
        } catch (Exception e) {
            ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(new Exception(e));
        }
    }

    /**
     * Returns null when both the entity and the builder are null. An entity takes precedence: with
     * entity, builder and params all given, the result holds the entity and index, and the builder
     * and params are ignored.
     */
    private LumberJackLogData buildLogData(CommonListEntity commonListEntity, int pos, SchemaModelBuilder schemaModelBuilder, Map trackParams) {
        LumberJackLogData data = null;

        if (commonListEntity != null) {
            data = LumberJackLogData.of(commonListEntity, pos);
        } else if (schemaModelBuilder != null) {
            data = LumberJackLogData.ofBuilder(schemaModelBuilder);

            if (CollectionUtil.isMapNotEmpty(trackParams)) {
                for (Object o : trackParams.entrySet()) {
                    Map.Entry paramEntry = (Map.Entry) o;
                    // Keys and values must be Strings; any other type throws ClassCastException,
                    // which the caller catches, dropping the whole event.
                    data.putExtra((String) paramEntry.getKey(), (String) paramEntry.getValue());
                }
            }
        }

        if (data != null) {
            data.setDomainLogData(domainLogData);
        }

        return data;
    }

    @Override
    public void onHandleLogWithSchema(CommonListEntity entity, int index, String triggerType, SchemaModelBuilder schemaBuilder, Map trackParams) {
        try {
            LumberJackLogData logData = buildLogData(entity, index, schemaBuilder, trackParams);
            // Called before the null check, so createSchemaBuilder can receive a null logData.
            SchemaModelBuilder builder = createSchemaBuilder(logData, triggerType);

            if (logData == null || builder == null) {
                return;
            }

            SchemaModel eventModel = builder.buildModel(logData);
            if (eventModel != null) {
                // Adds currentView to the built model's extra map after building, so it appears on
                // each event sent here.
                eventModel.getExtra().put("currentView", getCurrentView());
                FluentLogger.createEventBuilder()
                        .withModel(eventModel)
                        .send();
            }
        } catch (Exception e) {
            ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(new Exception(e));
        }
    }

    /**
     * Subclass hooks: the view name stamped on schema events, the builder chosen per log data and
     * trigger, and the impression marking that onMarkForImpression guards.
     */
    protected abstract String getCurrentView();
    protected abstract SchemaModelBuilder createSchemaBuilder(LumberJackLogData logData, String triggerType);
    protected abstract void markForImpression(CommonListEntity item);

    @Override
    public void onMarkForImpression(CommonListEntity item) {
        try {
            markForImpression(item);
        } catch (Exception e) {
            ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(new Exception(e));
        }
    }

    @Override
    public boolean onHandleByPassLogAsType(String triggerType, LoggingVO loggingVO) {
        try {
            if ("click".equals(triggerType)) {
                return ComponentLogFacade.sendClickLogs(loggingVO);
            } else if ("impression_instant".equals(triggerType)) {
                return ComponentLogFacade.sendExposureLogs(loggingVO);
            }
        } catch (Exception e) {
            ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(new Exception(e));
        }

        // False covers unknown trigger types and any exception thrown by the facades.
        return false;
    }
}
