/*
 * Immutable holder for one checkbox's checked flag, which defaults to checked.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.model

internal data class CheckboxState(
    val checked: Boolean = true
)
