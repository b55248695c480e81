/*
 * Converts the monotonic System.nanoTime clock into the requested unit.
 */
@file:JvmName("BlockingQueueBatcherKt")

package com.telvilia.mobile.klogger.scheduler

import java.util.concurrent.TimeUnit

internal fun currentTime(unit: TimeUnit) = unit.convert(System.nanoTime(), TimeUnit.NANOSECONDS)
