/*
 * Holds an optional divider color; @JvmOverloads also gives Java a no-argument constructor.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.mobile.foundation.dto.VO

data class CustomDividerDynamicVO @JvmOverloads constructor(val backgroundColor: String? = null) : VO
