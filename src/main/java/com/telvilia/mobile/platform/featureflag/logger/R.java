package com.telvilia.mobile.platform.featureflag.logger;

public final class R {
}
