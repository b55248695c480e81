/*
 * Runs content generation where each request carries prompt prefix parameters. generateWithPrefix
 * stores the parameters in a concurrent map keyed by the request, runs the request through zzI and
 * removes the entry afterwards. zzd looks the parameters up, builds a prompt from the prefix text
 * and file descriptor, and hands it to zznr.zzb. It throws when no generateWithPrefix call for an
 * equal request is in progress. Warm-up failures from zzb become 0 instead of exceptions.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import com.google.mlkit.genai.common.GenAiException
import com.google.mlkit.genai.common.StreamingCallback
import com.google.mlkit.genai.prompt.GenerateContentRequest
import com.google.mlkit.genai.prompt.GenerateContentResponse
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher

internal class PrefixedGenAiModel(
  concurrency: Int,
  executor: ExecutorService?,
  eventLogger: zzajd,
) :
  zzajk<GenerateContentRequest, GenerateContentResponse, zzgu>(
    executor,
    concurrency,
    -1,
    eventLogger,
  ),
  AutoCloseable {
  /**
   * Maps each in-flight request to its prefix parameters, using the request's equals and hashCode
   * for lookup.
   */
  private val prefixParams = ConcurrentHashMap<GenerateContentRequest, zzpg>()

  private val coroutineScope =
    CoroutineScope(workerExecutor.asCoroutineDispatcher())

  override fun zza(
    aiCoreClient: zzch,
    aiFeature: zzcp,
  ): zzco {
    val aiCoreRequest = zzha.zzd(aiCoreClient)
    aiCoreRequest.zzc(aiFeature)
    return zzgx.create(aiCoreRequest.zzd())
  }

  // A failed warm-up is reported as 0 instead of being thrown.
  override suspend fun zzb() =
    try {
      super.zzb()
    } catch (e: GenAiException) {
      0
    }

  /**
   * Generates content for [request] with the given prefix parameters, which are registered for
   * the request only for the duration of the call.
   */
  private suspend fun generateWithPrefix(
    request: GenerateContentRequest,
    prefixParams: zzpg,
    callback: StreamingCallback,
  ): GenerateContentResponse {
    this.prefixParams.put(request, prefixParams)
    return try {
      zzI(request, callback)
    } finally {
      // Removing in finally clears the entry even when generation throws, so later lookups for
      // this request fail instead of reusing old parameters.
      this.prefixParams.remove(request)
    }
  }

  @Throws(GenAiException::class)
  private fun buildPrefixedPrompt(params: zzpg): zzgp {
    val promptString = params.zzc()
    if (promptString.isEmpty()) {
      throw GenAiException("Prompt prefix is empty", null, 0)
    }

    val promptLength = promptString.length
    // Checks the character count, so a 32,000-character prefix passes and a 32,001-character
    // prefix throws with code 12.
    if (promptLength > 32000) {
      throw GenAiException(
        "Prompt prefix length exceeds the limit. Please check the countTokens API.",
        null,
        12,
      )
    }

    // A null descriptor from zza stops the build with code -103 before any options builder is
    // created.
    val fileDescriptor = checkNotNull(params.zza())
    { throw GenAiException("File descriptor to read is null", null, -103) }

    val promptPart = zzgn.zzi(0, promptString)
    val llmOptionsBuilder = zzgp.zzc()
    llmOptionsBuilder.zzb(listOf(promptPart))
    llmOptionsBuilder.zza(fileDescriptor)
    return llmOptionsBuilder.build()
  }

  @Throws(GenAiException::class)
  override fun zzd(
    request: GenerateContentRequest,
    callback: StreamingCallback?,
  ) =
    zznr.zzb(
      request,
      callback,
      buildPrefixedPrompt(
        prefixParams[request]
          ?: throw GenAiException("Prefix parameters not found for request", null, -103)
      ),
    )

  override fun zzf(aicoreResult: zzgu) = zznr.zzc(aicoreResult)
}
