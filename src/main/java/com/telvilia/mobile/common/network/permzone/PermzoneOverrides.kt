/*
 * Holds an ordered list of path-to-Permzone maps and flattens them into one map.
 */
package com.telvilia.mobile.common.network.permzone

import com.telvilia.mobile.foundation.dto.VO

data class PermzoneOverrides(val permzones: List<Map<String, Permzone>> = listOf()) : VO {
  fun getPathToPermzoneMap(): Map<String, Permzone> {
    // Later maps win on duplicate keys, and an empty list yields an empty map.
    return permzones.fold(mapOf()) {
      acc: Map<String, Permzone>, next: Map<String, Permzone> -> acc + next
    }
  }

  override fun toString(): String = "PermzoneOverrides(" +
        "permzones=$permzones" +
        ")"
}
