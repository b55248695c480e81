/*
 * Empty marker interface that tags types as VO; it declares no methods.
 */
package com.telvilia.mobile.foundation.dto;

public interface VO {
}
