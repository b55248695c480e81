/*
 * Holds the options a login flow is started with and gives them value semantics by hand: equality,
 * hashing and the printed form each cover all eleven constructor properties. Two configs built
 * with the same arguments compare equal, hash alike and print alike.
 */
package com.telvilia.mobile.platform.member.dto

/**
 * Some nullable flags default to false and others to null, and equality treats null and false as
 * different, so LoginConfig() does not equal one built with showSignUpScene = false.
 */
class LoginConfig(

    val approach: LoginApproach? = null,
    val showBack: Boolean = false,
    val showSignUpScene: Boolean? = null,
    val isAutoLogout: Boolean? = null,
    val switchEasyLoginAccount: String? = null,
    val savedAccountNumber: String? = null,
    val disableEasyLoginCheckbox: Boolean? = false,
    val otpCtaBtnChangeScope: Boolean? = false,
    val addOtherAccount: Boolean? = false,
    val isFromMultiAccounts: Boolean? = false,
    val isRetry: Boolean? = false,

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or non-LoginConfig argument is unequal; Kotlin classes are final by default, so
        // no subclass can reach this check.
        if (other !is LoginConfig) return false

        if (approach != other.approach) return false

        if (showBack != other.showBack) return false

        if (showSignUpScene != other.showSignUpScene) return false

        if (isAutoLogout != other.isAutoLogout) return false

        if (switchEasyLoginAccount != other.switchEasyLoginAccount) return false

        if (savedAccountNumber != other.savedAccountNumber) return false

        if (disableEasyLoginCheckbox != other.disableEasyLoginCheckbox) return false

        if (otpCtaBtnChangeScope != other.otpCtaBtnChangeScope) return false

        if (addOtherAccount != other.addOtherAccount) return false

        if (isFromMultiAccounts != other.isFromMultiAccounts) return false

        if (isRetry != other.isRetry) return false

        return true
    }

    override fun hashCode(): Int {
        // Nullable properties use Kotlin's null-safe hashCode extension, which yields 0 for null;
        // each step multiplies by 31 and adds the next property, in the order equals compares
        // them.
        var result = approach.hashCode()
        result = 31 * result + showBack.hashCode()
        result = 31 * result + showSignUpScene.hashCode()
        result = 31 * result + isAutoLogout.hashCode()
        result = 31 * result + switchEasyLoginAccount.hashCode()
        result = 31 * result + savedAccountNumber.hashCode()
        result = 31 * result + disableEasyLoginCheckbox.hashCode()
        result = 31 * result + otpCtaBtnChangeScope.hashCode()
        result = 31 * result + addOtherAccount.hashCode()
        result = 31 * result + isFromMultiAccounts.hashCode()
        result = 31 * result + isRetry.hashCode()
        return result
    }

    override fun toString(): String {
        // The first property is printed under the label loginApproach.
        return "LoginConfig(loginApproach=$approach," +
            " showBack=$showBack," +
            " showSignUpScene=$showSignUpScene," +
            " isAutoLogout=$isAutoLogout," +
            " switchEasyLoginAccount=$switchEasyLoginAccount," +
            " savedAccountNumber=$savedAccountNumber," +
            " disableEasyLoginCheckbox=$disableEasyLoginCheckbox," +
            " otpCtaBtnChangeScope=$otpCtaBtnChangeScope," +
            " addOtherAccount=$addOtherAccount," +
            " isFromMultiAccounts=$isFromMultiAccounts," +
            " isRetry=$isRetry" +
            ")"
    }
}
