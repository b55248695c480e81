/*
 * Keeps arbitrary objects in an in-memory map under random UUID tokens returned by saveData.
 * Callers hand the token back to read, replace or remove the entry. updateData can also insert
 * under any token.
 */
package com.telvilia.mobile.domain.mlp.common

import java.util.UUID

class DefaultLocalRepository : LocalRepository {

    private val store = HashMap<String, Any>()

    override fun getData(token: String): Any? = store[token]

    override fun removeData(token: String): Any? = store.remove(token)

    override fun updateData(token: String, data: Any) {
        store[token] = data
    }

    override fun clear() {
        store.clear()
    }

    override fun saveData(data: Any): String {
        return UUID.randomUUID().toString().also {
            store[it] = data
        }
    }
}
