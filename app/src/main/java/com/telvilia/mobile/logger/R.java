package com.telvilia.mobile.logger;

public final class R {
}
