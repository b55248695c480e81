/*
 * Maps an InterpreterOptions value to a TensorFlow Lite InterpreterApi.Options; neither the
 * argument nor the result may be null.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.imagesearch;

import com.telvilia.mobile.domain.search.common.imagesearch.InterpreterOptions;

import org.jetbrains.annotations.NotNull;
import org.tensorflow.lite.InterpreterApi;

public interface ObjectDetectorInterpreterOptionProvider {

    @NotNull
    InterpreterApi.Options getOptions(@NotNull InterpreterOptions interpreterOption);
}
