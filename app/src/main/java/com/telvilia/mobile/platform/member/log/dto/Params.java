/*
 * Wraps a raw, untyped parameter map readable only through its getter.
 */
package com.telvilia.mobile.platform.member.log.dto;

import java.util.Map;

public final class Params {

    private Map parameters;

    public final Map getParameters() {
        return parameters;
    }

}
