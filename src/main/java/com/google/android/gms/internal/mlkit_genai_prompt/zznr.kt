/*
 * Turns a GenerateContentRequest into a built zzgt inference request, and turns a zzgu result back
 * into a GenerateContentResponse. zzb rejects text that is too long and shrinks a large image. It
 * then adds the image content before the text content and copies the sampling settings, an
 * optional wrapped streaming callback and optional zzgp options into the zzgt builder. zzc sorts
 * and deduplicates the candidates, and zza wraps a token count.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import android.graphics.Bitmap
import com.google.mlkit.genai.common.GenAiException
import com.google.mlkit.genai.common.StreamingCallback
import com.google.mlkit.genai.prompt.Candidate
import com.google.mlkit.genai.prompt.CountTokensResponse
import com.google.mlkit.genai.prompt.GenerateContentRequest
import com.google.mlkit.genai.prompt.GenerateContentResponse
import kotlin.math.min

/** Converter between `GenerateContentRequest` and the inference request `zzgt`. */
object zznr {

  /** Converts from `GenerateContentRequest` to `zzgt`. */
  @JvmStatic
  @Throws(GenAiException::class)
  fun zzb(
    request: GenerateContentRequest,
    callback: StreamingCallback?,
    options: zzgp?
  ): zzgt {
    val contents = mutableListOf<zzgn>()
    // Checks the input text length before the prompt prefix is applied.
    val originalTextLength =
      (request.promptPrefix?.textString?.length ?: 0) + request.text.textString.length
    // Example: a 2,000-character prefix plus a 30,001-character text gives 32,001, which throws
    // with error code 12. A combined length of exactly 32,000 passes.
    if (originalTextLength > 32000) {
      throw GenAiException(
        "Input text length exceeds the limit. Please check the countTokens API.",
        null,
        12
      )
    }

    val image = request.image
    if (image != null) {
      var bitmap = image.bitmap
      val width = bitmap.width
      val height = bitmap.height
      val minDimension = min(width.toDouble(), height.toDouble()).toInt()
      if (minDimension > 768) {
        // Scaling the shorter side down to 768 keeps the aspect ratio. For example, a 1536x1024
        // bitmap gives scale 0.75 and becomes 1152x768. Truncation by toInt keeps the shorter side
        // at or below 768.
        val scale = 768.0f / minDimension
        val newWidth = (width * scale).toInt()
        val newHeight = (height * scale).toInt()
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
        // createScaledBitmap can return the same instance, and then recycling is skipped.
        // Otherwise the bitmap taken from the request is recycled, so the caller can no longer
        // draw it.
        if (scaledBitmap !== bitmap) {
          bitmap.recycle() // Release original bitmap
        }
        bitmap = scaledBitmap
      }
      contents.add(zzgn.zzh(0, bitmap))
    }

    var promptText = ""
    request.promptPrefix?.textString?.let { promptText += it }
    promptText += request.text.textString

    contents.add(
      zzgn.zzi(
        0,
        // Without options, the prompt prefix is prepended to the request text.
        if (options == null) promptText else request.text.textString
      )
    )
    val streamCallback = if (callback != null) zznj(callback) else null

    val llmRequestBuilder = zzgt.zzt()
    llmRequestBuilder.zzb(contents.toList())
    llmRequestBuilder.zzm(request.temperature)
    llmRequestBuilder.zzn(request.topK)
    llmRequestBuilder.zzj(emptyList<String>())
    llmRequestBuilder.zzl(1)
    llmRequestBuilder.zzk(request.maxOutputTokens)
    llmRequestBuilder.zzg(2)
    llmRequestBuilder.zzf(2)
    llmRequestBuilder.zzc(request.candidateCount)
    llmRequestBuilder.zzh(request.seed)

    if (streamCallback != null) {
      llmRequestBuilder.zzp(streamCallback)
    }
    if (options != null) {
      llmRequestBuilder.zza(options)
    }
    return llmRequestBuilder.zzo()
  }

  /** Converts from `zzgu` to `GenerateContentResponse`. */
  @JvmStatic
  fun zzc(llmResult: zzgu): GenerateContentResponse {
    // Sorting with zznq comes first because distinctBy keeps the first candidate for each text, so
    // the comparator decides which duplicate survives.
    val deduplicatedCandidates =
      llmResult.zzb()
        .sortedWith(zznq())
        .distinctBy { it.zzc() }
        .map {
          Candidate.zza(
            it.zzc(),
            when (it.zzb()) {
              0 -> 0
              1 -> 1
              else -> -100
            }
          )
        }
    return GenerateContentResponse.zza(deduplicatedCandidates)
  }

  /** Converts from token info to `CountTokensResponse`. */
  fun zza(tokenInfo: zzcx): CountTokensResponse {
    return CountTokensResponse(tokenInfo.zza())
  }
}
