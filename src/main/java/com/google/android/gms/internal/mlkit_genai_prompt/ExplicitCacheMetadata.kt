package com.google.android.gms.internal.mlkit_genai_prompt

import org.json.JSONObject

public data class ExplicitCacheMetadata(
  private val name: String,
  private val path: String,
  public val promptPrefix: String
  ) : zzml {
  /**
   * A class that represents an entry in the explicit cache.
   */

  /**
   * Returns a [JSONObject] representation of the explicit cache entry.
   */
  public override fun zzc(): JSONObject {
    // Stored under the keys name, path and prompt_prefix, so code reading this JSON must use the
    // same keys.
    return JSONObject().apply { put("name", name)
      put("path", path)
      put("prompt_prefix", promptPrefix) }
  }

  public override fun zza(): String {
    return name
  }

  public override fun zzb(): String {
    return path
  }
}
