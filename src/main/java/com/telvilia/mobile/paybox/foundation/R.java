package com.telvilia.mobile.paybox.foundation;

public final class R {
}
