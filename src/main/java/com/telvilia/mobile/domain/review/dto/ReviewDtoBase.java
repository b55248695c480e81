/*
 * Abstract base type that declares no fields or methods of its own.
 */
package com.telvilia.mobile.domain.review.dto;

public abstract class ReviewDtoBase {
}
