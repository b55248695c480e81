/*
 * Holds the service filter group keys as compile-time string constants, reachable statically or
 * through the single INSTANCE, since the private constructor blocks further instances.
 */
package com.telvilia.mobile.commonui.filter;

import org.jetbrains.annotations.NotNull;

public final class FilterConstants {
    @NotNull
    public static final String SERVICE_ROCKET_GROUP = "SERVICE-ROCKET_GROUP";
    @NotNull
    public static final String SERVICE_ROCKET_SAME_DAY_DELIVERY_GROUP = "SERVICE-ROCKET_SAME_DAY_DELIVERY_GROUP";
    @NotNull
    public static final String SERVICE_ROCKET_DAWN_DELIVERY_GROUP = "SERVICE-ROCKET_DAWN_DELIVERY";
    @NotNull
    public static final FilterConstants INSTANCE = new FilterConstants();

    private FilterConstants() {
    }
}
