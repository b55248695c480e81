/*
 * Holds one static, mutable raw list for the whole class. getRegistry returns it by reference, so
 * every caller sees the others' changes.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.domain;

import java.util.ArrayList;
import java.util.List;

public final class HandlebarUseCaseProviderKt {

    private static final List registry = new ArrayList<>();

    public static final List getRegistry() {
        return registry;
    }
}
