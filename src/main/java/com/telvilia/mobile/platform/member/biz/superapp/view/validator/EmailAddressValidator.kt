package com.telvilia.mobile.platform.member.biz.superapp.view.validator

import android.util.Patterns

internal class EmailAddressValidator : TextValidator {
    override fun validate(text: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(text).matches()
    }
}
