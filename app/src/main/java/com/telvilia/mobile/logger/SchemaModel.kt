package com.telvilia.mobile.logger

/**
 * A log schema: its id and version and the mandatory and extra fields it sends. Each schema class
 * decides whether it hands out its own maps or copies, and whether a part may be missing.
 */
interface SchemaModel {
    val id: String?
    val version: String?
    val mandatory: Map<String, Any?>?
    val extra: Map<String, Any?>?
}
