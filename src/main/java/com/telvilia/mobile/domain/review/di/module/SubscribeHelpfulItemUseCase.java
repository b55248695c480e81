package com.telvilia.mobile.domain.review.di.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

/** 도움돼요 항목 구독 UseCase 를 구분하는 Qualifier */
@Retention(RetentionPolicy.CLASS)
@Qualifier
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface SubscribeHelpfulItemUseCase {}
