package com.alvotia.internal

val modelMapper = { item: DeviceModelInfo
    ->
    JsonSerializer4.toJson(item)
}
