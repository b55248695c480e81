/*
 * Deep-copies a Serializable by writing it to an in-memory byte stream and reading it back, which
 * rebuilds a separate object graph from the bytes. Null input gives null, and so does any failure
 * along the way, such as a field that can't be serialized.
 */
package com.telvilia.mobile.domain.advertising.util

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

@Suppress("UNCHECKED_CAST")
fun <T : Serializable> T?.deepCopy(): T? {
    if (this == null) {
        return null
    }

    return runCatching {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(this@deepCopy)
        objectOutputStream.close()

        val byteArrayInputStream = ByteArrayInputStream(byteArrayOutputStream.toByteArray())
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        val clonedObject = objectInputStream.readObject() as T
        objectInputStream.close()

        clonedObject
    }.getOrNull()
}
