/*
 * Contract for objects that render themselves as a JSON string through toJson.
 */
package com.telvilia.mobile.domain.travel.common.model.dto;

public interface JsonAble {

    String toJson();
}
