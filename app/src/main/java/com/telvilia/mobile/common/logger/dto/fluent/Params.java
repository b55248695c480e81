/*
 * Holder exposing a raw map of values through getValues.
 */
package com.telvilia.mobile.common.logger.dto.fluent;

import java.util.Map;

public final class Params {
    private Map values;

    public final Map getValues() {
        return values;
    }
}
