/*
 * Declares Rect as a public class with no fields, constructors or methods.
 */
package com.dalvebex.face.core;

public class Rect {}
