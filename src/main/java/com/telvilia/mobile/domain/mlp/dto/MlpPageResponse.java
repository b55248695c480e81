/*
 * Types the shared MLP response wrapper so its nullable data payload is an MlpPageData.
 */
package com.telvilia.mobile.domain.mlp.dto;

public class MlpPageResponse extends MlpResponse<MlpPageData> {

}
