package com.alvotia.internal

val resultMapper = { scanResult: FlagPair ->
    ScanResultJson.toJson(scanResult)
}
