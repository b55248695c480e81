/*
 * Fans log entries out to every registered Loggable through one shared instance reached by static
 * methods. debug and info either build a LogParams from four strings or take a ready one. They
 * forward it with the matching level to each registered logger, in the order the loggers were
 * added. Registration and dispatch lock the same list.
 */
package com.telvilia.mobile.medusa.log;

import java.util.ArrayList;
import java.util.List;

public class ServerDrivenLogger implements Loggable {
    private List<Loggable> loggers;

    private ServerDrivenLogger() {
        loggers = new ArrayList<>();
    }

    private static ServerDrivenLogger getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * Holder class: the JVM creates INSTANCE once, when getInstance first touches this class.
     */
    private static class Singleton {
        private static final ServerDrivenLogger INSTANCE = new ServerDrivenLogger();
    }

    public static void addLogger(Loggable loggable) {
        getInstance().addLoggerInternal(loggable);
    }

    public static void debug(String category, String layoutType, String layoutVersion, String message) {
        LogParams params = new LogParams();
        params.setCategory(category);
        params.setLayoutType(layoutType);
        params.setLayoutVersion(layoutVersion);
        params.setMessage(message);

        debug(params);
    }

    public static void debug(LogParams logParams) {
        getInstance().log(logParams, Level.DEBUG);
    }

    public static void info(String category, String layoutType, String layoutVersion, String message) {
        LogParams params = new LogParams();
        params.setCategory(category);
        params.setLayoutType(layoutType);
        params.setLayoutVersion(layoutVersion);
        params.setMessage(message);

        info(params);
    }

    public static void info(LogParams logParams) {
        getInstance().log(logParams, Level.INFO);
    }

    private void addLoggerInternal(Loggable loggable) {
        synchronized (loggers) {
            loggers.add(loggable);
        }
    }

    @Override
    public void log(LogParams logParams, Level level) {
        // Each logger is called while the lock is held, so a slow logger delays logging and
        // registration on other threads.
        synchronized (loggers) {
            for (Loggable loggable : loggers) {
                loggable.log(logParams, level);
            }
        }
    }
}
