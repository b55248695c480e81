/*
 * Models the kinds of checkout user-input changes as one closed set of value types, so a `when`
 * over UserInputUpdateInfo can cover every case without an else branch. Each subclass has nullable
 * fields and writes its own equals, hashCode and toString, which gives data-class-like value
 * semantics. Two instances are equal exactly when they are the same subclass and every field
 * matches, with null equal only to null.
 */
package com.telvilia.mobile.domain.checkout.dto

sealed class UserInputUpdateInfo {

    class DeliveryPreferences internal constructor(
            val code: String?,
            val label: String?) : UserInputUpdateInfo() {
        override fun toString(): String {
            return "DeliveryPreferences(code=$code, label=$label)"
        }

        override fun hashCode(): Int {
            // A null field hashes as 0, and the result folds as 31 * previous + next. So code=null
            // and label=null give 0, and a null label leaves 31 times the code's hash.
            var result = code?.hashCode() ?: 0
            result = 31 * result + (label?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // This subclass check keeps a DeliveryPreferences from ever equaling an InputText,
            // even when both hold the same two strings.
            if (other !is DeliveryPreferences) return false

            if (code != other.code) return false
            if (label != other.label) return false

            return true
        }
    }

    class DeliveryInstruction internal constructor(
            val data: String?) : UserInputUpdateInfo() {
        override fun toString(): String {
            return "DeliveryInstruction(data=$data)"
        }

        override fun hashCode(): Int {
            return data?.hashCode() ?: 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeliveryInstruction) return false

            if (data != other.data) return false

            return true
        }
    }

    class InputText internal constructor(
            val type: String?,
            val text: String?) : UserInputUpdateInfo() {
        override fun toString(): String {
            return "InputText(type=$type, text=$text)"
        }

        override fun hashCode(): Int {
            var result = type?.hashCode() ?: 0
            result = 31 * result + (text?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InputText) return false

            if (type != other.type) return false
            if (text != other.text) return false

            return true
        }
    }

    class CitizenInfoValid internal constructor(
            val type: String?,
            val isValid: Boolean?) : UserInputUpdateInfo() {
        override fun toString(): String {
            return "CitizenInfoValid(type=$type, isValid=$isValid)"
        }

        override fun hashCode(): Int {
            var result = type?.hashCode() ?: 0
            // A null isValid hashes as 0, which keeps it apart from false and true, since those
            // hash to Boolean's own distinct values.
            result = 31 * result + (isValid?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CitizenInfoValid) return false

            if (type != other.type) return false
            if (isValid != other.isValid) return false

            return true
        }
    }

    class CouponInfo protected constructor() : UserInputUpdateInfo() {
        /**
         * Readable anywhere but assignable only inside CouponInfo; it starts as null, a null list
         * hashes to 0, and it equals only another null list.
         */
        var couponInfo: List<Any>? = null
            private set

        override fun toString(): String {
            return "CouponInfo(couponInfo=$couponInfo)"
        }

        override fun hashCode(): Int {
            return couponInfo?.hashCode() ?: 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CouponInfo) return false

            if (couponInfo != other.couponInfo) return false

            return true
        }
    }
}
