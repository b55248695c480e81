/*
 * Optional interceptor name that BackKeyInterceptProcessor stores for a later back-key dispatch.
 */
package com.telvilia.mobile.domain.mlp.web.model.processors

import com.telvilia.mobile.foundation.dto.VO

data class BackKeyInterceptParams(val interceptorName: String? = null) : VO
