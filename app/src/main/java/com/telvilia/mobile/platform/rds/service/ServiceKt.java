/*
 * Keeps the RdsABTestProvider class object in one static constant.
 */
package com.telvilia.mobile.platform.rds.service;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class ServiceKt {



    @JvmField
    @NotNull
    public static final Class<RdsABTestProvider> RDS_AB_TEST_PROVIDER = RdsABTestProvider.class;
}
