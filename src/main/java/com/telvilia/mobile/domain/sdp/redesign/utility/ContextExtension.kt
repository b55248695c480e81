/*
 * Hashes the activity behind a context, yielding 0 when none is found.
 */
package com.telvilia.mobile.domain.sdp.redesign.utility

import android.content.Context
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil

fun Context?.getActivityHash(): Int {
    return ActivityUtil.getActivity(this)?.hashCode() ?: 0
}
