package com.telvilia.mobile.platform.rds.openplatform.lint;

public final class R {
}
