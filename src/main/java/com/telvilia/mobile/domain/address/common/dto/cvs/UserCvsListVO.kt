/*
 * Wraps an optional list of UserCvsItem under documents, defaulting to null.
 */
package com.telvilia.mobile.domain.address.common.dto.cvs

import com.telvilia.mobile.foundation.dto.VO

data class UserCvsListVO(
    val documents: List<UserCvsItem>? = null
) : VO
