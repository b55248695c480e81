/*
 * Builds logging events for prompt create, close, token counting and inference, and passes each
 * one to the "genai-prompt" logger with an operation value chosen from the processor type and the
 * request kind. Every event method starts a new zzacg, attaches the shared generationConfig and
 * wraps the event with zzajx.zze before logging. The success paths, zzc and zzf, fill in a zzagl
 * builder supplied by the caller. The failure paths, zzb and zze, build their own zzagl from the
 * attempt and the error code.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import com.google.mlkit.genai.common.GenAiException
import com.google.mlkit.genai.prompt.GenerateContentRequest
import com.google.mlkit.genai.prompt.GenerateContentResponse
import com.google.mlkit.genai.prompt.GenerationConfig
import java.time.Duration

internal class PromptLogger(
  options: GenerationConfig,
  private val processorType: zzph,
) : zzajd {
  /**
   * Built once with GENERATION_MODE_REGENERATIVE and reused by every event this instance logs.
   */
  private val generationConfig: zzagh = zzage().also {
        it.zza(zzagf.GENERATION_MODE_REGENERATIVE)
      }.zzc()
  private val logger: zzajw = zzakf.zzb("genai-prompt")

  /**
   * Adds the prefix length (0 when the prefix or its text is null) to the prompt text length. For
   * example, a 10-character prefix and a 25-character text give 35. Both processor types return
   * the same sum.
   */
  private fun countCharacters(request: GenerateContentRequest): Int {
    var size = request.promptPrefix?.textString?.length ?: 0
    size += request.text.textString.length
    return when (processorType) {
      zzph.INFERENCE_WITHOUT_CACHE -> size
      zzph.INFERENCE_WITH_CACHE -> size
    }
  }

  /**
   * The with-cache processor has its own create, inference and close operations, but COUNT_TOKENS
   * maps to SAPI_PROMPT_COUNT_TOKENS for both types.
   */
  private fun toSapiPromptOperation(
    processorType: zzph,
    requestType: zznh,
  ): zzacf = when (processorType) {
      zzph.INFERENCE_WITHOUT_CACHE ->
        when (requestType) {
          zznh.CREATE -> zzacf.SAPI_PROMPT_CREATE
          zznh.INFERENCE -> zzacf.SAPI_PROMPT_INFERENCE
          zznh.COUNT_TOKENS -> zzacf.SAPI_PROMPT_COUNT_TOKENS
          zznh.CLOSE -> zzacf.SAPI_PROMPT_CLOSE
        }

      zzph.INFERENCE_WITH_CACHE ->
        when (requestType) {
          zznh.CREATE -> zzacf.SAPI_PROMPT_INFERENCE_WITH_CACHE_CREATE
          zznh.INFERENCE -> zzacf.SAPI_PROMPT_INFERENCE_WITH_CACHE_INFERENCE
          zznh.COUNT_TOKENS -> zzacf.SAPI_PROMPT_COUNT_TOKENS
          zznh.CLOSE -> zzacf.SAPI_PROMPT_INFERENCE_WITH_CACHE_CLOSE
        }
    }

  /**
   * Logs a close event that carries only the generation config.
   */
  override fun zza() {
    val event = zzacg()
    val closeEvent = zzafp()
    closeEvent.zza(generationConfig)
    event.zzc(closeEvent.zzb())
    logger.zzc(
      zzajx.zze(event),
      toSapiPromptOperation(processorType, zznh.CLOSE),
    )
  }

  /**
   * Logs a failed token count, with the error code converted through zzajc.zza.
   */
  override fun zzb(attempt: Int, @GenAiException.ErrorCode errorCode: Int) {
    val event = zzacg()
    val countTokensEvent = zzafs()
    countTokensEvent.zza(generationConfig)
    val commonEvent = zzagl()
    commonEvent.zzc(attempt)
    commonEvent.zzb(zzajc.zza(errorCode))
    countTokensEvent.zzb(commonEvent.zzi())
    event.zzd(countTokensEvent.zzd())
    logger.zzc(
      zzajx.zze(event),
      toSapiPromptOperation(processorType, zznh.COUNT_TOKENS),
    )
  }

  override fun zzc(
    commonEventBuilder: zzagl,
    request: Any,
    attempt: Int,
    latency: Duration?,
  ) {
    // Any other request type throws ClassCastException here.
    val request = request as GenerateContentRequest
    // Latency is recorded in milliseconds only when it is non-null.
    latency?.let { commonEventBuilder.zzg(it.toMillis()) }
    val event = zzacg()
    val countTokensEvent = zzafs()
    countTokensEvent.zza(generationConfig)
    // On this success path the attempt is set on the count-tokens event itself, not on the common
    // builder as in zzb.
    countTokensEvent.zzc(attempt)
    commonEventBuilder.zze(countCharacters(request))
    countTokensEvent.zzb(commonEventBuilder.zzi())
    event.zzd(countTokensEvent.zzd())
    logger.zzc(
      zzajx.zze(event),
      toSapiPromptOperation(processorType, zznh.COUNT_TOKENS),
    )
  }

  override fun zzd() {
    val event = zzacg()
    val createEvent = zzafv()
    createEvent.zza(generationConfig)
    event.zze(createEvent.zzb())
    logger.zzc(zzajx.zze(event), toSapiPromptOperation(processorType, zznh.CREATE))
  }

  /**
   * Logs a failed inference with the attempt and the converted error code.
   */
  override fun zze(attempt: Int, @GenAiException.ErrorCode errorCode: Int) {
    val event = zzacg()
    val inferenceEvent = zzafy()
    inferenceEvent.zza(generationConfig)
    val commonEvent = zzagl()
    commonEvent.zzc(attempt)
    commonEvent.zzb(zzajc.zza(errorCode))
    inferenceEvent.zzc(commonEvent.zzi())
    event.zzf(inferenceEvent.zzd())
    logger.zzc(
      zzajx.zze(event),
      toSapiPromptOperation(processorType, zznh.INFERENCE),
    )
  }

  override fun zzf(
    commonEventBuilder: zzagl,
    request: Any,
    result: Any,
  ) {
    // Both casts throw ClassCastException if the caller passes other types.
    val request = request as GenerateContentRequest
    val response = result as GenerateContentResponse
    val modalities: MutableList<zzafo> = mutableListOf<zzafo>()
    if (request.image != null) {
      val height: Int = request.image!!.height
      val width: Int = request.image!!.width
      val imageModality = zzafl()
      imageModality.zza(zzafm.MODALITY_TYPE_IMAGE)
      // The image value is the pixel area. For example, 640×480 gives 307200.
      imageModality.zzb((height * width).toLong())
      val imageEntry: zzafo = imageModality.zze()
      modalities.add(imageEntry)
    }
    // The text modality value is the character count from countCharacters, not a model token
    // count.
    val numTextTokens = countCharacters(request)
    val textModality = zzafl()
    textModality.zza(zzafm.MODALITY_TYPE_TEXT)
    textModality.zzb(numTextTokens.toLong())
    val prefixLen = request.promptPrefix?.textString?.length ?: 0
    val textLen = request.text.textString.length
    val tokenCount = zzaha()
    // The total is prefix plus text, and the next step stores the prefix separately. For example,
    // a prefix of 10 and a text of 25 give a total of 35 and a prefix of 10.
    tokenCount.zzb(
      when (processorType) {
        zzph.INFERENCE_WITHOUT_CACHE -> prefixLen + textLen
        zzph.INFERENCE_WITH_CACHE -> prefixLen + textLen
      }
    )
    tokenCount.zza(prefixLen)
    val builtTokenCount: zzahc = tokenCount.zzc()
    textModality.zzc(builtTokenCount)
    val textEntry: zzafo = textModality.zze()
    modalities.add(textEntry)
    val event = zzacg()
    val inferenceEvent = zzafy()
    inferenceEvent.zza(generationConfig)
    // Copies the request's sampling settings and the modality list (image first if present, then
    // text) into the inference config.
    val inferenceConfig = zzagb()
    inferenceConfig.zzf(request.temperature)
    inferenceConfig.zze(request.seed)
    inferenceConfig.zzg(request.topK)
    inferenceConfig.zzb(request.candidateCount)
    inferenceConfig.zzd(request.maxOutputTokens)
    inferenceConfig.zzc(zzim.zzj(modalities))
    inferenceEvent.zzb(inferenceConfig.zzh())
    commonEventBuilder.zze(countCharacters(request))
    // Records the longest candidate text. A null text counts as 0, and no candidates gives 0. For
    // example, candidates of 12 and 40 characters give 40.
    commonEventBuilder.zzh(
      response.candidates.maxOfOrNull { candidate -> candidate.text?.length ?: 0 } ?: 0
    )
    inferenceEvent.zzc(commonEventBuilder.zzi())
    event.zzf(inferenceEvent.zzd())
    logger.zzc(
      zzajx.zze(event),
      toSapiPromptOperation(processorType, zznh.INFERENCE),
    )
  }
}
