package com.google.mlkit.genai.prompt.java

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.mlkit.genai.prompt.GenerateContentRequest
import com.google.mlkit.genai.prompt.GenerativeModel

/** Completes a future with the result of generateContent for a request. */
internal class GenerateContentLambda(
  private val completer: CallbackToFutureAdapter.Completer<Any?>,
  private val owner: GenerativeModelHolder,
  private val request: GenerateContentRequest,
) {

  /**
   * Executes the asynchronous generateContent call and handles the responses or errors. The results
   * or exceptions are communicated through the provided completer.
   */
  suspend fun run() {
    // Any Exception fails the future, including CancellationException and a failure in getModel. A
    // Throwable that is not an Exception escapes and leaves the future unset.
    try {
      // Retrieve the generative model and call its generateContent method.
      val model: GenerativeModel = GenerativeModelHolder.getModel(owner)
      // The completer takes Any?, so the result is set as-is.
      val result = model.generateContent(request)

      // Set the result of the generateContent call to the completer.
      completer.set(result)
    } catch (e: Exception) {
      // If an exception occurs, set it as the exception of the future.
      completer.setException(e)
    }
  }
}
