package com.telvilia.mobile.network;

public final class R {
}
