@file:JvmName("ResultBoxes")

package com.alvotia.internal

// Java's side of kotlin.Result: Java code holds a result unboxed (the value itself, or the failure that
// ResultKt.createFailure makes), and these box and read it. Result.success keeps that form as it is.

fun box(unboxed: Any?): Any = Result.success(unboxed)

fun exceptionOrNull(unboxed: Any?): Throwable? = Result.success(unboxed).exceptionOrNull()

fun isFailure(unboxed: Any?): Boolean = Result.success(unboxed).isFailure
