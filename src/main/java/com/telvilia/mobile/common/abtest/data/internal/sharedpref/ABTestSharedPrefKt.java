/*
 * An empty final holder class with no members to call.
 */
package com.telvilia.mobile.common.abtest.data.internal.sharedpref;

public final class ABTestSharedPrefKt {
}
