package com.alvotia.internal;

/**
 * Has no members. The single instance is passed only to EventReporter.
 */
public final class RequestQueue {}
