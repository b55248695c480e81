/*
 * Pairs a CommonViewType with the factory that builds its view holder. Two instances are equal
 * when both the type and the factory are equal, so they can serve as map or set keys.
 */
package com.telvilia.mobile.commonui.rds

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class ViewHolderParams<T : CommonViewHolderFactory<*>?>(
    val type: CommonViewType,
    val factory: CommonViewHolderFactory<*>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewHolderParams<*>) return false

        if (type != other.type) return false
        if (factory != other.factory) return false

        return true
    }

    /**
     * This combines both fields that equals compares, which keeps it consistent with equals.
     */
    override fun hashCode(): Int =
        type.hashCode() * 31 + factory.hashCode()

    override fun toString(): String {
        return "ViewHolderParams(type=$type, factory=$factory)"
    }
}
