package com.telvilia.mobile.common.contract;

public final class R {
}
