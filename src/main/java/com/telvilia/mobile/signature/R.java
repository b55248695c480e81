package com.telvilia.mobile.signature;

public final class R {
}
