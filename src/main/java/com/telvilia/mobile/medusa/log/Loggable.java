/*
 * Sink that receives a log entry together with its level.
 */
package com.telvilia.mobile.medusa.log;

public interface Loggable {
    enum Level {
        INFO,
        DEBUG,
    }

    void log(LogParams params, Level level);
}
