package com.telvilia.mobile.domain.sdp.redesign.dto

import androidx.annotation.Keep

/**
 * 로컬 필드/파라미터 표시용 소스 전용 어노테이션.
 */
@Keep
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class Local
