/*
 * Stores the selected region code that RegionManagerImpl reads and writes.
 */
package com.telvilia.mobile.i18n.region

interface RegionDataSource {
    var regionCode: RegionCode
}
