/*
 * Plain enum of media kinds, with no fields or behavior of its own.
 */
package com.telvilia.mobile.domain.review.common;

public enum MediaType {
    VIDEO, IMAGE, CAMERA, ALL;
}
