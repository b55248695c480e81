package com.alvotia.internal;

public interface Marker3 {}
