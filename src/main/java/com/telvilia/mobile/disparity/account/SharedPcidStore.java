/*
 * Adds no members to SharedPcidProvider; it only gives the region map entries their own binding
 * type.
 */
package com.telvilia.mobile.disparity.account;

import com.telvilia.mobile.common.account.SharedPcidProvider;

public interface SharedPcidStore extends SharedPcidProvider {
}
