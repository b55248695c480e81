package com.telvilia.mobile.platform.rds.service

/**
 * The service key that Kotlin callers import; it is the one that ServiceKt holds.
 */
val RDS_AB_TEST_PROVIDER: Class<RdsABTestProvider>
    get() = ServiceKt.RDS_AB_TEST_PROVIDER
