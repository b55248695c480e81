/*
 * Wraps a nullable mutable map that AdInfoVO reads and writes by key.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class AdUserInfoVO(val globalVariableMap: MutableMap<String, Any>? = null) : VO
