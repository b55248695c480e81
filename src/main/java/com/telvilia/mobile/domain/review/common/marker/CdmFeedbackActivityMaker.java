/*
 * Empty marker interface, used only to tag classes with this type.
 */
package com.telvilia.mobile.domain.review.common.marker;

public interface CdmFeedbackActivityMaker {

}
