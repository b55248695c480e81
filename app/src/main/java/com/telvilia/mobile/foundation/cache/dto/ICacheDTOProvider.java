/*
 * Marker interface with no members; CacheDTO implements it.
 */
package com.telvilia.mobile.foundation.cache.dto;

public interface ICacheDTOProvider {
}
