/*
 * Wraps one nullable flag, so null stays distinct from false.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO

data class WishEnabledVO(
        val isWishEnabled: Boolean?
) : VO
