/*
 * Wraps one non-null required count as a DTO.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class CommentConditionDef (val requiredCount : Long): DTO
