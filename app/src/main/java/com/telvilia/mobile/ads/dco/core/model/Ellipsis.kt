/*
 * Maps each ellipsis mode's server string to the matching Android TextUtils.TruncateAt value used
 * when truncating text.
 */
package com.telvilia.mobile.ads.dco.core.model

import android.text.TextUtils

enum class Ellipsis(val serverValue: String, val truncateAt: TextUtils.TruncateAt) {
    START("start", TextUtils.TruncateAt.START),
    MIDDLE("middle", TextUtils.TruncateAt.MIDDLE),
    END("end", TextUtils.TruncateAt.END)
}
