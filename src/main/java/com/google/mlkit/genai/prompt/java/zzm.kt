/*
 * Exposes a GenerativeModel's cache operations (list, get, create, delete) as ListenableFutures
 * for callers that do not use coroutines. Each method launches a coroutine on a scope built over
 * the model's executor. It completes the future with the cache call's result, or with the
 * exception that call threw. It then registers a cancellation listener built from the launched
 * job. The scope and the listener executor both come from generativeModel.zzf().
 */
package com.google.mlkit.genai.prompt.java

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.genai.prompt.CachedContext
import com.google.mlkit.genai.prompt.Caches
import com.google.mlkit.genai.prompt.CreateCachedContextRequest
import com.google.mlkit.genai.prompt.GenerativeModel
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

// Provides ListenableFuture-based APIs for managing cached contexts (Caches).
public class zzm public constructor(private val generativeModel: GenerativeModel) :
  CachesFutures() {

  private val caches: Caches = generativeModel.caches
  /**
   * Coroutines launched here are dispatched onto the executor that zzf() returns, so the cache
   * calls run on it.
   */
  private val scope: CoroutineScope = CoroutineScope(generativeModel.zzf().asCoroutineDispatcher())
  private val executor: ExecutorService = generativeModel.zzf()

  override fun list(): ListenableFuture<List<CachedContext>> =
    CallbackToFutureAdapter.getFuture<List<CachedContext>> { completer ->
      val job =
        scope.launch {
          try {
            completer.set(caches.list())
          } catch (e: java.lang.Exception) {
            completer.setException(e)
          }
        }
      // The listener is given the job and runs on the executor if the future is cancelled. The
      // returned string only tags the future for debugging.
      completer.addCancellationListener(zzh(job), executor)
      "list"
    }

  override fun get(name: String): ListenableFuture<CachedContext> =
    CallbackToFutureAdapter.getFuture<CachedContext> { completer ->
      val job =
        scope.launch {
          try {
            completer.set(caches.get(name))
          } catch (e: java.lang.Exception) {
            completer.setException(e)
          }
        }
      completer.addCancellationListener(zzf(job), executor)
      "get"
    }

  override fun create(request: CreateCachedContextRequest): ListenableFuture<CachedContext> =
    CallbackToFutureAdapter.getFuture<CachedContext> { completer ->
      val job =
        scope.launch {
          try {
            completer.set(caches.create(request))
          } catch (e: java.lang.Exception) {
            completer.setException(e)
          }
        }
      completer.addCancellationListener(zzc(job), executor)
      "create"
    }

  override fun delete(name: String): ListenableFuture<Boolean> =
    CallbackToFutureAdapter.getFuture<Boolean> { completer ->
      val job =
        scope.launch {
          try {
            completer.set(caches.delete(name))
          } catch (e: java.lang.Exception) {
            completer.setException(e)
          }
        }
      completer.addCancellationListener(zzg(job), executor)
      "delete"
    }
}
