package com.alvotia.internal;

public interface Tag2 {}
