package com.telvilia.mobile.common.util

/** Key, Value가 모두 주어진 타입인 경우에만 Map으로 변환하고, 아니면 null을 반환 */
fun Any?.asCheckedMap(keyClass: Class<*>, valueClass:Class<*>): Map<*, *>? {
    // An empty map passes for any key and value classes. A null key or value fails, because
    // isInstance(null) is false.
    val map = this as? Map<*, *> ?: return null
    if (map.isEmpty()) return map // 빈Map은 문제 없음

    for (entry in map.entries) {
        if (!keyClass.isInstance(entry.key) || !valueClass.isInstance(entry.value)) {
            return null // Key -> Value의 타입이 불일치 하는 경우, Map 아님으로 처리
        }
    }
    return map
}

/** MutableMap일 것으로 예상되는 map이 아닐 경우 ClassCastException 발생을 대비한 안전형 */
fun Any?.asMutableCheckedMap(keyClass: Class<*>, valueClass:Class<*>): MutableMap<*, *>? {
    // A map that passes the type check is returned only if a real write succeeds. A read-only map
    // gives null.
    return asCheckedMap(keyClass, valueClass)?.takeIf{ map -> map.isMutableMapSafe() } as? MutableMap<*, *>
}

fun Map<*, *>?.asMutableMapOrNull(): MutableMap<*, *>? {
    return this?.takeIf { map -> map.isMutableMapSafe() } as? MutableMap<*, *>
}

// Checker를 넣었다가 빼 보아 실제로 수정 가능한 Map인지 확인
private fun Map<*, *>.isMutableMapSafe(): Boolean {
    // Briefly inserts and removes Checker in the receiver. Any exception, such as
    // UnsupportedOperationException, counts as not mutable.
    return runCatching {
        val original = this as MutableMap<Any, Any?>
        original[Checker] = Checker
        original.remove(Checker)
    }.isSuccess
}

private object Checker
