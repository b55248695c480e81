package com.google.mlkit.genai.prompt

/** Represents a segment of the content used for generation. */
public sealed class Part
