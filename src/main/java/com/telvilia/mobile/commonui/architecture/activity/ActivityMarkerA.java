/*
 * Declares an empty abstract class with no fields, methods or behavior.
 */
package com.telvilia.mobile.commonui.architecture.activity;

@SuppressWarnings({"all"})
public abstract class ActivityMarkerA {}
