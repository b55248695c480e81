/*
 * Has no members, so it offers nothing but its implicit constructor.
 */
package com.telvilia.mobile.domain.startup.region.entrance.datasource.pref;

public final class EntranceServicePrefDataSourceKt {
}
