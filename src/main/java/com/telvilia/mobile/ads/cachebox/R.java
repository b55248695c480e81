package com.telvilia.mobile.ads.cachebox;

public final class R {
}
