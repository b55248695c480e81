package com.alvotia.internal

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class ActivityTracker : Application.ActivityLifecycleCallbacks {
  override fun onActivityCreated(p0: Activity, p1: Bundle?) {
  }

  override fun onActivityStarted(p0: Activity) {
  }

  override fun onActivityResumed(activity: Activity) {
    val activityName = activity.javaClass.simpleName
    val state = LifecycleTracker.state
    val previousState = state.get()
    state.set(ProfileKey.INSTANCE)
    LifecycleTracker.pendingRequest.set(activityName)
    val resumeListeners = LifecycleTracker.listeners
    val iterator = resumeListeners.iterator()
    while (iterator.hasNext()) {
      (iterator.next() as ResumeListener).onResume()
    }
    // Coming back from the background: notify foreground listeners as well.
    if (previousState == DefaultTagSource.INSTANCE) {
      val foregroundListeners = LifecycleTracker.observers
      val iterator2 = foregroundListeners.iterator()
      while (iterator2.hasNext()) {
        (iterator2.next() as ForegroundListener).run()
      }
    }
  }

  override fun onActivityPaused(p0: Activity) {
    LifecycleTracker.scheduleRefresh()
  }

  override fun onActivityStopped(p0: Activity) {
  }

  override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
  }

  override fun onActivityDestroyed(p0: Activity) {
  }
}
