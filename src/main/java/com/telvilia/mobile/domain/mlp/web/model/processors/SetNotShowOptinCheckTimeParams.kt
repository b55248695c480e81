/*
 * Carries one flag for the not-show opt-in check call; it is true unless given.
 */
package com.telvilia.mobile.domain.mlp.web.model.processors

import com.telvilia.mobile.foundation.dto.VO

data class SetNotShowOptinCheckTimeParams(val value: Boolean = true) : VO
