package com.google.mlkit.genai.prompt

/** A prefix to the prompt to direct the model before embarking on a task. */
public data class PromptPrefix(public val textString: String)
