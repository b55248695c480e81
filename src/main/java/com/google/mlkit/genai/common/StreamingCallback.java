package com.google.mlkit.genai.common;

import androidx.annotation.NonNull;

public interface StreamingCallback {
	/**
	 * Receives streamed text; the argument is declared non-null.
	 */
	void onNewText(@NonNull String streamingText);
}
