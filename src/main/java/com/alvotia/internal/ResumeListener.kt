package com.alvotia.internal

/** Called on every activity resume (LifecycleTracker.listeners). */
fun interface ResumeListener {
    fun onResume()
}
