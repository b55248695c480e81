package com.alvotia.internal

val modelMapper = { item: LongPair
    ->
    JsonSerializer4.toJson(item)
}
