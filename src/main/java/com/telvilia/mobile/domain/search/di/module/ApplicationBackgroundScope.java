package com.telvilia.mobile.domain.search.di.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

/**
 * Application 생명주기에 종속된 백그라운드 작업용 CoroutineScope 식별 Qualifier.
 */
@Qualifier
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface ApplicationBackgroundScope {
}
