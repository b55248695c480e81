package com.telvilia.mobile.platform.member.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * The flag is nullable, so null stays distinct from false and callers must handle all three
 * states.
 */
data class DefaultPasswordDataVO(

    /**
     * 기본 비밀번호 여부 (true = 기본 비밀번호)
     */
    val isDefaultPassword: Boolean?,
) : VO, Serializable
