package com.google.mlkit.genai.prompt

/**
 * A segment of text to be used for generation. You can also use a String directly as a prompt.
 *
 * @see Part
 */
public data class TextPart(val textString: String) : Part()
