package com.google.mlkit.genai.prompt.java

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.mlkit.genai.common.StreamingCallback
import com.google.mlkit.genai.prompt.GenerativeModel

/** Completes a future with the result of a streaming generateContent call for a prompt string. */
internal class StreamGenerateContentStringLambda(
  private val completer: CallbackToFutureAdapter.Completer<Any?>,
  private val owner: GenerativeModelHolder,
  private val prompt: String,
  private val callback: StreamingCallback,
) {

  /**
   * Executes the asynchronous streaming generateContent call and handles the responses or errors.
   * The results or exceptions are communicated through the provided completer.
   */
  suspend fun run() {
    // Every Exception, cancellation and getModel failures included, fails the future. Any other
    // Throwable propagates and the future stays pending.
    try {
      // Retrieve the generative model and call its generateContent method.
      val model: GenerativeModel = GenerativeModelHolder.getModel(owner)
      // Both prompt and callback go to the model. The future completes only once this streaming
      // call has returned.
      val result = model.generateContent(prompt, callback)

      // Set the result of the generateContent call to the completer.
      completer.set(result)
    } catch (e: Exception) {
      // If an exception occurs, set it as the exception of the future.
      completer.setException(e)
    }
  }
}
