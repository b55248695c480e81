/*
 * Declares an empty class with no fields or methods.
 */
package com.telvilia.mobile.domain.travel.ddp.review;

public class ReviewVideoPlayerManager {
}
