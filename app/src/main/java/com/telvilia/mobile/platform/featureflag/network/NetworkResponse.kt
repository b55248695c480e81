/*
 * Wraps a server reply as a generic data payload, a message and a code. NetworkResponseAction
 * treats only the code NetworkConstants.SUCCESS as success.
 */
package com.telvilia.mobile.platform.featureflag.network

import java.io.Serializable

class NetworkResponse<T> :Serializable{

    @get:JvmName("getRData")
    var rData :T? = null
        private set
    @get:JvmName("getRMessage")
    var rMessage :String? = null
        private set
    @get:JvmName("getRCode")
    var rCode :String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type argument is erased at runtime, so the check is against NetworkResponse<*>. Each
        // rData is then compared by its own equals, whatever its type.
        if (other !is NetworkResponse<*>) return false

        if (rData != other.rData) return false
        if (rMessage != other.rMessage) return false
        if (rCode != other.rCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rData?.hashCode() ?: 0
        result = 31 * result + (rMessage?.hashCode() ?: 0)
        result = 31 * result + (rCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NetworkResponse(rData=$rData, rMessage=$rMessage, rCode=$rCode)"
    }
}
