/*
 * Button styling value; its nullable fields have no defaults, so callers must pass each one.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.foundation.dto.VO

data class ButtonStyleVO (
	val background: String?,
	val alpha: String?,
	val border: BorderVO?
) : VO
