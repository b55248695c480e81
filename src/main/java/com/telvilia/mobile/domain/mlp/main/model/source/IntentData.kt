/*
 * Holds two optional string values, two boolean flags and two string fields, set either directly
 * through the mutable properties or through the nested Builder. Builder keeps its own copy of each
 * value, each setter returns the same builder for chaining, and build copies all six values into a
 * new IntentData.
 */
package com.telvilia.mobile.domain.mlp.main.model.source

class IntentData {
    var primaryValue: String? = null

    var secondaryValue: String? = null

    var autoEasyLoginEnabled = false

    var autoEasyLoginFromFailedUserEnabled = false

    /**
     * This field and the next are non-null Strings that default to an empty string, unlike the
     * nullable primary and secondary values.
     */
    var autoEasyLoginV2Result: String = ""

    var enableAutoEasyLoginFromFailedUser: String = ""

    /**
     * Its defaults match IntentData's own, so a field never set on the builder ends up as it would
     * on a bare IntentData().
     */
    class Builder {
        private var primaryValue: String? = null
        private var secondaryValue: String? = null
        private var autoEasyLoginEnabled = false
        private var autoEasyLoginFromFailedUserEnabled = false
        private var autoEasyLoginV2Result: String = ""
        private var enableAutoEasyLoginFromFailedUser: String = ""

        fun setPrimaryValue(primaryValue: String?): Builder {
            this.primaryValue = primaryValue
            return this
        }

        fun setSecondaryValue(secondaryValue: String?): Builder {
            this.secondaryValue = secondaryValue
            return this
        }

        fun setAutoEasyLoginEnabled(autoEasyLoginEnabled: Boolean): Builder {
            this.autoEasyLoginEnabled = autoEasyLoginEnabled
            return this
        }

        fun setAutoEasyLoginFromFailedUserEnabled(autoEasyLoginFromFailedUserEnabled: Boolean): Builder {
            this.autoEasyLoginFromFailedUserEnabled = autoEasyLoginFromFailedUserEnabled
            return this
        }

        fun setAutoEasyLoginV2Result(autoEasyLoginV2Result: String): Builder {
            this.autoEasyLoginV2Result = autoEasyLoginV2Result
            return this
        }

        fun setEnableAutoEasyLoginFromFailedUser(enableAutoEasyLoginFromFailedUser: String): Builder {
            this.enableAutoEasyLoginFromFailedUser = enableAutoEasyLoginFromFailedUser
            return this
        }

        /**
         * Each call returns a fresh instance, so one builder can produce several independent
         * objects; later setter calls do not affect objects already built.
         */
        fun build(): IntentData {
            val result = IntentData()

            result.primaryValue = primaryValue
            result.secondaryValue = secondaryValue
            result.autoEasyLoginEnabled = autoEasyLoginEnabled
            result.autoEasyLoginV2Result = autoEasyLoginV2Result
            result.autoEasyLoginFromFailedUserEnabled = autoEasyLoginFromFailedUserEnabled
            result.enableAutoEasyLoginFromFailedUser = enableAutoEasyLoginFromFailedUser

            return result
        }
    }
}
