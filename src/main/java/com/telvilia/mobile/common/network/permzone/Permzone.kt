/*
 * Holds a map of host keys to Host values, rendered by toString as JSON-style text.
 */
package com.telvilia.mobile.common.network.permzone

import com.telvilia.mobile.foundation.dto.VO

data class Permzone(val hosts: Map<String, Host>) : VO {
  override fun toString(): String = "{\"hosts\": ${hosts.entries.joinToString(", ", "{", "}") { "\"${it.key}\": ${it.value}" }}}"
}
