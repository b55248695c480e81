package com.telvilia.mobile.domain.livestream.network

class RequestValidator {
    private val keys = HashSet<String>()

    /**
     * After clearing, every key is treated as new again.
     */
    fun clear() {
        keys.clear()
    }

    /**
     * Возвращает `true`, если ключ уже существовал в множестве (т.е. запрос повторный).
     */
    fun isDuplicate(key: String) = !keys.add(key)
}
