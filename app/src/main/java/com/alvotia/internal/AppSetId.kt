package com.alvotia.internal

data class AppSetId(val scope: Int, val id: String) {
    // Hashes the id before the scope.
    override fun hashCode(): Int = id.hashCode() * 31 + scope.hashCode()
}
