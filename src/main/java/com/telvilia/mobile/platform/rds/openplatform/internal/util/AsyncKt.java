package com.telvilia.mobile.platform.rds.openplatform.internal.util;

/**
 * Final and memberless, so it adds no behaviour and cannot be subclassed.
 */
public final class AsyncKt {



}
