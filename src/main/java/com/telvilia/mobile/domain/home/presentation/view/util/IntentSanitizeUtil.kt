package com.telvilia.mobile.domain.home.presentation.view.util

import android.app.Activity
import android.content.Intent
import com.telvilia.mobile.domain.home.presentation.view.MainActivity
import com.telvilia.mobile.foundation.util.L

/**
 * 태스크 루트가 아니고 launcher 로 시작되지 않았으며 아직 재실행되지 않은 경우,
 * MainActivity 로 재실행할 intent 를 반환. 그 외에는 null 반환
 */
fun getRelaunchIntent(activity: Activity): Intent? {
    val currentIntent = activity.intent ?: return null
    // The "deep_link_relaunched" extra set below keeps an already relaunched intent from being
    // relaunched again.
    val isLauncherNonRootTask = !activity.isTaskRoot &&
            !currentIntent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            !currentIntent.getBooleanExtra("deep_link_relaunched", false)

    return if (isLauncherNonRootTask) {
        // The copy keeps the original action, data, flags and extras. Only the target class
        // changes.
        Intent(currentIntent).apply {
            setClass(activity, MainActivity::class.java)
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            // When MainActivity receives this intent, the check above sees the extra and returns
            // null.
            putExtra("deep_link_relaunched", true)
        }
    } else {
        null
    }
}

/**
 * intent 의 extras 를 모두 읽어 검증하고, 실패하면 action, data, flags, component 만 남긴 새 Intent 를 반환합니다.
 */
fun Intent.sanitizeIntent(): Intent {
    // null-check extras
    val e = extras ?: return this
    return runCatching {
        // Reading every value forces the Bundle to unparcel. A value that cannot be deserialized
        // throws here and falls through to the fallback.
        for (key in e.keySet()) {
            e.get(key)
        }
        this
    }.getOrElse {
        // The fallback drops every extra.
        Intent(action, data)
            .setFlags(flags)
            .setComponent(component)
    }

}

fun Activity.sanitizeActivityIntent() {
    val originIntent = intent
    val sanitizedIntent = originIntent.sanitizeIntent()
    // sanitizeIntent returns the same instance on success, so the intent is replaced only when the
    // fallback was built.
    if (intent != sanitizedIntent) {
        L.f("sanitizeIntent", "given intent has error. replace to sanitized intent")
        intent = sanitizedIntent
    }
}

/**
 * This is true only for a launcher MAIN intent in an activity that is not the task root.
 */
fun isLauncherNonRootTask(activity: Activity): Boolean {
    val intent = activity.intent ?: return false
    return (!activity.isTaskRoot) &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            Intent.ACTION_MAIN == intent.action
}
