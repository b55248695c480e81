/*
 * Sends analytics set-up and events to one of two logger implementations, the klogger package or
 * the logger package, picked by a static flag. Both initialize and logEvent read the flag at call
 * time, so setUseKlogger has to be called before either of them. If the flag changes after
 * initialize, events go to the implementation that this initialize call did not configure. In both
 * branches initialize builds a Configuration with the fixed app name "marketapp" and applies it.
 * In both branches logEvent builds a schema Event and hands it to that implementation's current
 * Molly instance.
 */
package com.telvilia.mobile;

import android.app.Application;

import com.telvilia.mobile.klogger.Configuration;
import com.telvilia.mobile.klogger.Event;
import com.telvilia.mobile.klogger.Molly;
import com.telvilia.mobile.logger.IdentifierProvider;

import java.util.Map;

public class MollyManager {
    private MollyManager() {
    }

    /**
     * Defaults to false, so both methods use the logger package until setUseKlogger(true) is
     * called.
     */
    private static boolean useKlogger;

    public static void setUseKlogger(boolean use) {
        useKlogger = use;
    }

    public static void initialize(
            Application application, boolean logEnable, String endpoint, IdentifierProvider userIdProvider,
            IdentifierProvider deviceIdProvider, String env) {

        if (useKlogger) {
            Configuration configuration = Configuration.builder()
                    .appName("marketapp")
                    .enableLog(logEnable)
                    .endpoint(endpoint)
                    .userIdProvider(userIdProvider)
                    .deviceIdProvider(deviceIdProvider)
                    .environment(env)
                    .build();

            // With a null application the getOrCreate step is skipped and only configure runs.
            if (application != null) {
                Molly.getOrCreate(application);
            }

            Molly.configure(configuration);
        } else {
            com.telvilia.mobile.logger.Configuration configuration = com.telvilia.mobile.logger.Configuration.builder()
                    .appName("marketapp")
                    .enableLog(logEnable)
                    .endpoint(endpoint)
                    .userIdProvider(userIdProvider)
                    .deviceIdProvider(deviceIdProvider)
                    .environment(env)
                    .build();

            if (application != null) {
                com.telvilia.mobile.logger.Molly.getOrCreate(application);
            }

            com.telvilia.mobile.logger.Molly.configure(configuration);
        }
    }

    public static void logEvent(
            String schemaName,
            String majorVersion,
            Map<String, Object> payload,
            Map<String, Object> attributes,
            String partition,
            Map<String, Object> userProperties) {
        if (useKlogger) {
            // payload, attributes and userProperties each go in through addData in that order,
            // with the partition set between the second and third.
            Event event = Event.schema()
                    .schemaInfo(schemaName, majorVersion)
                    .addData(payload)
                    .addData(attributes)
                    .partition(partition)
                    .addData(userProperties)
                    .build();
            // The instance is looked up on every call, so initialize is expected to have run
            // first.
            Molly molly = Molly.currentInstance();
            molly.track(event);
        } else {
            com.telvilia.mobile.logger.Event event = com.telvilia.mobile.logger.Event
                    .schema()
                    .schemaInfo(schemaName, majorVersion)
                    .addData(payload)
                    .addData(attributes)
                    .partition(partition)
                    .addData(userProperties)
                    .build();
            com.telvilia.mobile.logger.Molly.currentInstance().track(event);
        }
    }
}
