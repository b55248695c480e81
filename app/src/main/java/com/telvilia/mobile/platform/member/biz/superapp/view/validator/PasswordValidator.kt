/*
 * Accepts a password only if it contains a non-whitespace character.
 */
package com.telvilia.mobile.platform.member.biz.superapp.view.validator

internal class PasswordValidator : TextValidator {
    override fun validate(text: String): Boolean {
        return text.isNotBlank()
    }
}
