/*
 * Adds read-only Uri properties, each returning the decoded value of one named query parameter, or
 * null when the URI lacks it.
 */
package com.telvilia.mobile.domain.advertising.common.util

import android.net.Uri

val Uri.clickEventId: String?
    get() {
        return getQueryParameter("clickEventId")
    }

val Uri.templateId: String?
    get() {
        return getQueryParameter("templateId")
    }

val Uri.korePlacement: String?
    get() {
        return getQueryParameter("korePlacement")
    }

val Uri.koreSubPlacement: String?
    get() {
        return getQueryParameter("koreSubPlacement")
    }
