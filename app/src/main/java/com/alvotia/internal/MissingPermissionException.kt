/*
 * Probe failure naming a permission that was not granted; equality and hash code depend only on
 * that name, so two instances for the same permission compare equal.
 */
package com.alvotia.internal

class MissingPermissionException(val permissionName: String) :
    ProbeException("Data Exception: missing permission to collect $permissionName") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MissingPermissionException) return false
        return permissionName == other.permissionName
    }

    override fun hashCode(): Int = permissionName.hashCode()
}
