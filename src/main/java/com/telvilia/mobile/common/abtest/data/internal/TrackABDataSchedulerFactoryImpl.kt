/*
 * Builds the scheduler implementation around one shared sender and starts it before returning it.
 */
package com.telvilia.mobile.common.abtest.data.internal

internal class TrackABDataSchedulerFactoryImpl(
  private val sender: TrackABDataScheduler.Sender<*>
) : TrackABDataSchedulerFactory {

  override fun create(): TrackABDataScheduler = TrackABDataSchedulerImpl(sender).apply { start() }
}
