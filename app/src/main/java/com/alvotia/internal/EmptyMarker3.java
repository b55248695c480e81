package com.alvotia.internal;

public final class EmptyMarker3 {}
