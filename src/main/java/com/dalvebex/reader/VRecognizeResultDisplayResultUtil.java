/*
 * Declares an empty public class with no members of its own; it holds no state or behavior.
 */
package com.dalvebex.reader;

public class VRecognizeResultDisplayResultUtil {}
