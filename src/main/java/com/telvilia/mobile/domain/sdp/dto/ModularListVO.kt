/*
 * Wraps the modules of a modular list; the list itself may be null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.VO

data class ModularListVO(val modules: List<WidgetInModularListVO>?) : VO
