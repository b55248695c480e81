package com.alvotia.internal;

public final class Marker2 {
}
