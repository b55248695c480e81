/*
 * Immutable value holding a batch id and batch name, either of which may be null.
 */
package com.telvilia.mobile.domain.livestream.dto.initparams

import com.telvilia.mobile.foundation.dto.VO

data class NoticeDetailInitParams(
    val batchId: String?,
    val batchName: String?
) : VO
