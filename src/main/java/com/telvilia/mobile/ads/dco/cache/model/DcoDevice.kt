/*
 * Value object for one device rule of a template: an OS type with minimum and maximum versions,
 * all optional.
 */
package com.telvilia.mobile.ads.dco.cache.model

import com.telvilia.mobile.ads.dco.model.VO

data class DcoDevice(
    val id: String? = null,
    val templateId: String? = null,
    val osType: String? = null,
    val minVersion: String? = null,
    val maxVersion: String? = null,
) : VO
