package com.google.mlkit.genai.prompt.java

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.mlkit.genai.prompt.GenerativeModel

/** Completes a future with the base model name of the generative model. */
internal class GetBaseModelNameLambda(
  private val completer: CallbackToFutureAdapter.Completer<String?>,
  private val owner: GenerativeModelHolder,
) {

  /**
   * Executes the asynchronous getBaseModelName call and handles the responses or errors. The results
   * or exceptions are communicated through the provided completer.
   */
  suspend fun run() {
    // An Exception from getModel or getBaseModelName, including CancellationException, fails the
    // future. Other Throwables leave it uncompleted.
    try {
      // Retrieve the generative model and call its getBaseModelName method.
      val model: GenerativeModel = GenerativeModelHolder.getModel(owner)
      // A null name is set as a successful result rather than an error, since the completer takes
      // String?.
      val baseModelName = model.getBaseModelName()

      // Set the result of the getBaseModelName call to the completer.
      completer.set(baseModelName)
    } catch (e: Exception) {
      // If an exception occurs, set it as the exception of the future.
      completer.setException(e)
    }
  }
}
