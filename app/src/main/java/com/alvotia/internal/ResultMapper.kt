package com.alvotia.internal

val resultMapper = { scanResult: ScanResult ->
    ScanResultJson.toJson(scanResult)
}
