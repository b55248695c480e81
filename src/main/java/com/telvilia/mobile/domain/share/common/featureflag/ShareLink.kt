/*
 * One share link entry, keyed by a page name string that ShareFeature matches on.
 */
package com.telvilia.mobile.domain.share.common.featureflag

import com.telvilia.mobile.foundation.dto.VO

data class ShareLink(
    val page: String,
    val link: String
): VO
