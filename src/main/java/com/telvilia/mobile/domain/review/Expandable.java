/*
 * Declares no methods, so implementing classes gain only the type.
 */
package com.telvilia.mobile.domain.review;

public interface Expandable {


}
