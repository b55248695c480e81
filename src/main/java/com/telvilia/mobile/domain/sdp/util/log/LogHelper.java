/*
 * Connects an SDP instance's bus to the logger. registerLogHandlers subscribes four actions on the
 * instance's RxBus, and each handler turns its payload into a LumberJackLog, converts it with
 * LogModelProvider and sends the result through FluentLogger. View logs first record a referrer
 * through LogParamsProvider; the other actions go straight to sending.
 */
package com.telvilia.mobile.domain.sdp.util.log;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.log.LumberJackLog;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.RxBus;
import com.telvilia.mobile.logger.SchemaModel;

public class LogHelper {
    public static void registerLogHandlers(final InitParams initParams) {
        // The bus and both providers come from the same initParams, so handlers read the model of
        // the instance whose bus fired.
        final RxBus bus = InstanceManager.getBus(initParams.instanceId);
        final LogParamsProvider paramsProvider = LogParamsProvider.create(initParams);
        final LogModelProvider modelProvider = LogModelProvider.create(initParams);

        bus.subscribe(Action.SEND_VIEW_LOG, new ActionCallback<LogKey>() {
            @Override
            public void onAction(final LogKey logKey) {
                // Only view logs update the referrer, and they do it before the log is converted
                // and sent.
                storeReferrer(paramsProvider, logKey);
                sendLog(modelProvider, LumberJackLog.create(logKey));
            }
        });

        bus.subscribe(Action.SEND_EVENT_LOG, new ActionCallback<LogKey>() {
            @Override
            public void onAction(final LogKey logKey) {
                sendLog(modelProvider, LumberJackLog.create(logKey));
            }
        });

        bus.subscribe(Action.SEND_IMPRESSION_LOG, new ActionCallback<LogKey>() {
            @Override
            public void onAction(final LogKey logKey) {
                sendLog(modelProvider, LumberJackLog.create(logKey));
            }
        });

        // This action already carries a built LumberJackLog, so it is sent without calling
        // LumberJackLog.create.
        bus.subscribe(Action.SEND_LUMBERJACK_LOG, new ActionCallback<LumberJackLog>() {
            @Override
            public void onAction(final LumberJackLog log) {
                sendLog(modelProvider, log);
            }
        });
    }

    private static void storeReferrer(LogParamsProvider paramsProvider, LogKey logKey) {
        // Builds the full parameter map for the key and keeps only the value stored under
        // TrackingKey.VIEW, which becomes the referrer handed to the referrer store module.
        String referrer = paramsProvider.buildParams(logKey).get(TrackingKey.VIEW);
        ModuleManager.getModule(CommonModule.REFERRER_STORE).updateReferrer(referrer);
    }

    private static void sendLog(LogModelProvider modelProvider, LumberJackLog lumberJackLog) {
        SchemaModel schemaModel = modelProvider.toSchemaModel(lumberJackLog);
        // A null schema means the new-logging flag is off or the key has no mapping in
        // toSchemaModel, so the log is dropped and nothing reaches FluentLogger.
        if (schemaModel != null) {
            FluentLogger.getInstance().withData(schemaModel).send();
        }
    }

}
