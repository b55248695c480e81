/*
 * Deep-copies a model by a Java serialization round trip, returning null for null input or when
 * writing or reading throws.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object DynamicViewStateUtil {
    @Suppress("UNCHECKED_CAST")
    internal fun <T : DynamicViewItemVO<*>> deepCopy(dynamicViewItemVO: T?) : T? {
        if (dynamicViewItemVO == null) return null
        try {
            val baos = ByteArrayOutputStream()
            val oos = ObjectOutputStream(baos)
            oos.writeObject(dynamicViewItemVO)
            val bais = ByteArrayInputStream(baos.toByteArray())
            val ois = ObjectInputStream(bais)
            // The cast is unchecked under erasure, so a mismatch surfaces only where the caller
            // uses the result.
            return ois.readObject() as T
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
