package com.telvilia.mobile.common.module

/**
 * Inject된 클래스들의 prefix
 *
 */
class ClassKey {

    /**
     * Child Class Key 생성
     *
     * @param clazz 클래스
     * @param key 식별자
     * @return Key
     * @throws IllegalArgumentException 실제 클래스가 아닌 Anonymous 클래스나 로컬 클래스등은 에러
     */
    fun createKey(clazz: Class<*>, key: String?): String {
        val className = clazz.canonicalName ?:
                throw IllegalArgumentException("Local and anonymous classes cannot be served.")
        // A null key and an empty key give the same result. For example, String::class.java with
        // key null gives "com.telvilia.mobile.common.module.Prefix:java.lang.String:".
        return PREFIX + ":" + className + ":" + (key ?: "")
    }

    companion object {
        const val PREFIX = "com.telvilia.mobile.common.module.Prefix"

        @Volatile
        private var instance: ClassKey? = null

        fun getInstance(): ClassKey {
            // Double-checked locking. @Volatile makes the instance published inside the lock
            // visible to threads that skip the lock, so only one ClassKey is ever created.
            return instance ?: synchronized(this) {
                instance ?: ClassKey().also {
                    instance = it
                }
            }
        }
    }
}
