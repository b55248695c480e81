package com.telvilia.mobile.duplo;

public final class R {
}
