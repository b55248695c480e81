package com.telvilia.mobile.logger.scheduler;

import com.telvilia.mobile.logger.SessionEvent;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for scheduling and processing events
 */
public interface EventScheduler {

    /**
     * Puts an event to be scheduled
     * @param event session event to schedule
     * @return true if event was accepted, false otherwise
     */
    boolean putEvent(@NotNull SessionEvent event);

    /**
     * Starts event processing
     */
    void start();

    /**
     * Stops event processing
     */
    void stop();
}
