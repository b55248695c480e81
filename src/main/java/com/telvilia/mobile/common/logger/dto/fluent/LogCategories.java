/*
 * Entry point that owns one params map and hands that map to each FunnelTypes it creates.
 */
package com.telvilia.mobile.common.logger.dto.fluent;

import com.telvilia.mobile.common.logger.LogSender;

import java.util.HashMap;
import java.util.Map;

public class LogCategories {
    private final LogSender logSender;
    protected final Map params;

    public LogCategories(LogSender logSender) {
        this.logSender = logSender;
        this.params = new HashMap();
    }

    /**
     * Each call returns a new FunnelTypes over the same map, so keys set by one send stay in the
     * map for later sends.
     */
    public FunnelTypes funnelTypes() {
        return new FunnelTypes(logSender, params);
    }
}
