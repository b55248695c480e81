/*
 * Named wrappers for setValue and postValue; the clear variants emit null, which still raises the
 * pending flag, so observers receive null once.
 */
package com.telvilia.mobile.domain.sdp.util

fun <T> SingleLiveEvent<T>.clearValue() {
    setValue(null)
}

fun <T> SingleLiveEvent<T>.setEventValue(value: T?) {
    setValue(value)
}

fun <T> SingleLiveEvent<T>.clearPostedValue() {
    postValue(null)
}

fun <T> SingleLiveEvent<T>.postEventValue(value: T?) {
    postValue(value)
}
