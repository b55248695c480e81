package com.telvilia.mobile.abtest.extentions;

public final class R {
}
