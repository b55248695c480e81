/*
 * String keys used as transition names for an image and a description.
 */
package com.telvilia.mobile.domain.travel.tdp;

public class TravelTransitionName {
   public static final String IMAGE = "image";
   public static final String DESCRIPTION = "description";
}
