/*
 * Holds a single mutable, nullable URL string that is null unless set.
 */
package com.telvilia.mobile.domain.wish.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class WishApiInfo(var recoFeedAddCartUrl: String? = null) : VO
