package com.google.mlkit.genai.prompt.java

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.mlkit.genai.prompt.GenerativeModel

/** Completes a future with the result of generateContent for a prompt string. */
internal class GenerateContentStringLambda(
  // The completer used to set the result or exception of the future.
  private val completer: CallbackToFutureAdapter.Completer<Any?>,
  private val owner: GenerativeModelHolder,
  // The prompt string used for content generation.
  private val prompt: String,
) {

  /**
   * Executes the asynchronous generateContent call and handles the responses or errors. The results
   * or exceptions are communicated through the provided completer.
   */
  /* ktlint-disable javadoc */
  suspend fun run() {
    // A failure in getModel or generateContent, and a CancellationException, ends up as the
    // future's exception. A non-Exception Throwable passes through and the future is never
    // completed.
    try {
      // Retrieve the generative model and call its generateContent method.
      val model: GenerativeModel = GenerativeModelHolder.getModel(owner)
      // The String overload is called directly, so no GenerateContentRequest is built here.
      val result = model.generateContent(prompt)

      // Set the result of the generateContent call to the completer.
      completer.set(result)
    } catch (e: Exception) {
      // If an exception occurs, set it as the exception of the future.
      completer.setException(e)
    }
  }
}
