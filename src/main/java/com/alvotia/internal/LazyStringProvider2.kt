package com.alvotia.internal

val lazyStringProvider2: () -> String = {
    LazyHolder.lazyString.value
}
