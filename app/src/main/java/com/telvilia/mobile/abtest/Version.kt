/*
 * Two versions, each holding a matching string value.
 */
package com.telvilia.mobile.abtest

enum class Version(val stringValue: String) {

    V1("V1"), V2("V2");
}
