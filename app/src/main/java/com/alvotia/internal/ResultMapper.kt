package com.alvotia.internal

internal val resultMapper = { scanResult: FlagPair ->
    ScanResultJson.toJson(scanResult)
}
