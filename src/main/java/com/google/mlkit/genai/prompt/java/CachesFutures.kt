package com.google.mlkit.genai.prompt.java

import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.genai.prompt.CachedContext
import com.google.mlkit.genai.prompt.CreateCachedContextRequest
import com.google.mlkit.genai.prompt.GenerativeModel

/**
 * A Futures version of APIs to create and manage cached context to be used in GenerativeModels.
 *
 * Futures version of `Caches`.
 */
public abstract class CachesFutures {
  /** Creates a new cached context from the given request. */
  public abstract fun create(request: CreateCachedContextRequest): ListenableFuture<CachedContext>

  /** Checks if you have a cached context with the provided name. */
  public abstract fun get(name: String): ListenableFuture<CachedContext?>

  /** Lists cached contexts available. */
  public abstract fun list(): ListenableFuture<List<CachedContext>>

  /** Deletes a cached context with the provided name. */
  public abstract fun delete(name: String): ListenableFuture<Boolean>

  public companion object {
    /** Gets a basic futures version of [Caches]. */
    /* ktlint-disable javadoc */
    @JvmStatic
    public fun from(generativeModel: GenerativeModel): CachesFutures {
      // Each call builds a new CachedContextFutures around the given model, so no instance is
      // shared between calls.
      return CachedContextFutures(generativeModel)
    }
  }
}
