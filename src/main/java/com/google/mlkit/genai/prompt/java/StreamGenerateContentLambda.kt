package com.google.mlkit.genai.prompt.java

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.mlkit.genai.common.StreamingCallback
import com.google.mlkit.genai.prompt.GenerateContentRequest
import com.google.mlkit.genai.prompt.GenerativeModel

/** Completes a future with the result of a streaming generateContent call for a request. */
internal class StreamGenerateContentLambda(
  private val completer: CallbackToFutureAdapter.Completer<Any?>,
  private val owner: GenerativeModelHolder,
  private val request: GenerateContentRequest,
  private val callback: StreamingCallback,
) {

  /**
   * Executes the asynchronous streaming generateContent call and handles the responses or errors.
   * The results or exceptions are communicated through the provided completer.
   */
  suspend fun run() {
    // Catching Exception also catches CancellationException and errors from getModel, so the
    // future fails instead of staying pending. Throwables outside Exception are not caught and
    // leave it uncompleted.
    try {
      // Retrieve the generative model and call its generateContent method.
      val model: GenerativeModel = GenerativeModelHolder.getModel(owner)
      // The callback is handed to the model. The future is set only after this whole call returns.
      val result = model.generateContent(request, callback)

      // Set the result of the generateContent call to the completer.
      completer.set(result)
    } catch (e: Exception) {
      // If an exception occurs, set it as the exception of the future.
      completer.setException(e)
    }
  }
}
