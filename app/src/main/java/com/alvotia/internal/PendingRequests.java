package com.alvotia.internal;

/**
 * Has no members. The single instance is shared by LocationReporter and LocationReportCollector.
 */
public final class PendingRequests {}
