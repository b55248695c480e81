/*
 * Holds a nullable message string for an error popup.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model

data class ErrorPopupConfig(
    val message: String?,
)
