/*
 * Resolves the Activity behind any Context and checks whether it is still usable or is the top
 * activity of the app's first task. findActivity feeds isContextActivityAlive. The ActivityUtil
 * object repeats the top-level functions as static methods, with getActivity and isAlive as second
 * names.
 */
package com.telvilia.mobile.foundation.util.view

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper

fun findActivity(context: Context?): Activity? {
    if (context == null) {
        return null
    }

    var ctx: Context? = context

    // An Activity is itself a ContextWrapper, so the check below finds it before unwrapping. The
    // loop returns null once a base context is not a wrapper.
    while (ctx is ContextWrapper) {
        if (ctx is Activity) {
            return ctx
        }
        ctx = (ctx as ContextWrapper).baseContext
    }

    return null
}

private fun getTopActivityName(activity: Activity): ComponentName? {
    val activityManager =
        activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
    var topActivity: ComponentName? = null
    // Any failure, such as an empty task list making index 0 throw, leaves the result null.
    try {
        topActivity = activityManager.appTasks[0].taskInfo.topActivity
    } catch (ignored: Exception) {
    }

    return topActivity
}

fun isContextActivityAlive(context: Context?): Boolean {
    return isActivityAlive(findActivity(context))
}

fun isActivityAlive(activity: Activity?): Boolean {
    return activity != null && !activity.isFinishing && !activity.isDestroyed
}

fun Activity.isTopActivity(): Boolean {
    // A null top activity never equals the class name, so the answer is then false.
    return getTopActivityName(this)?.className == javaClass.name
}

/**
 * The same functions under the name that Java and most Kotlin callers write:
 * ActivityUtil.findActivity(context).
 */
object ActivityUtil {
    @JvmStatic fun findActivity(context: Context?): Activity? = com.telvilia.mobile.foundation.util.view.findActivity(context)
    @JvmStatic fun isContextActivityAlive(context: Context?): Boolean = com.telvilia.mobile.foundation.util.view.isContextActivityAlive(context)
    @JvmStatic fun isActivityAlive(activity: Activity?): Boolean = com.telvilia.mobile.foundation.util.view.isActivityAlive(activity)
    @JvmStatic fun getActivity(context: Context?): Activity? = findActivity(context)
    @JvmStatic fun isAlive(activity: Activity?): Boolean = isActivityAlive(activity)
}
