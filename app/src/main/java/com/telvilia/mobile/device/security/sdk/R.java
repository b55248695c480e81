package com.telvilia.mobile.device.security.sdk;

public final class R {
}
