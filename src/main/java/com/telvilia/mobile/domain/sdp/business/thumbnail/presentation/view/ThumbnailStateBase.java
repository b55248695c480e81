/*
 * An abstract class with no members; subclasses gain only its type.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view;

public abstract class ThumbnailStateBase {
}
