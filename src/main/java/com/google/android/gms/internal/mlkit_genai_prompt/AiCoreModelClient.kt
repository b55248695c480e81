package com.google.android.gms.internal.mlkit_genai_prompt

import com.google.mlkit.genai.common.GenAiException
import com.google.mlkit.genai.common.StreamingCallback
import com.google.mlkit.genai.prompt.GenerateContentRequest
import com.google.mlkit.genai.prompt.GenerateContentResponse
import java.util.concurrent.ExecutorService

/**
 * Client for interacting with the AI Core model.
 *
 * @param concurrency The number of concurrent requests.
 * @param executor The executor for running background tasks.
 * @param eventLogger The event logger for logging events.
 */
internal class AiCoreModelClient(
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
  override fun zza(
    aiCoreClient: zzch,
    aiFeature: zzcp,
  ): zzco {
    val aiCoreRequest = zzha.zzd(aiCoreClient)
    aiCoreRequest.zzc(aiFeature)
    // The feature is set on the builder before zzd() builds the request.
    return zzgx.create(aiCoreRequest.zzd())
  }

  /**
   * Passes null as the third argument, so this client never attaches prefix options, unlike
   * PrefixedGenAiModel.
   */
  @Throws(GenAiException::class)
  override fun zzd(
    request: GenerateContentRequest,
    callback: StreamingCallback?,
  ) = zznr.zzb(request, callback, null)

  /**
   * Converting the result is left entirely to zznr.
   */
  override fun zzf(aicoreResult: zzgu) = zznr.zzc(aicoreResult)
}
