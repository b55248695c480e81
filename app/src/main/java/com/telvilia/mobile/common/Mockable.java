package com.telvilia.mobile.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Mock 을 생성할 수 있는 Class와 Method 임을 명시
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mockable {
}
