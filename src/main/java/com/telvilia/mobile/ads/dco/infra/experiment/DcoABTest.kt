/*
 * Lists A/B test entries, each carrying a fixed integer key.
 */
package com.telvilia.mobile.ads.dco.infra.experiment

enum class DcoABTest(val key: Int){
    SSR_SUPPORT(99775),
}
