/*
 * Lets the ranking on/off flag and the numeric ranking be read and set on any row type that
 * implements it.
 */
package com.telvilia.mobile.domain.wish.common.dto;

public interface BrandShopRankingMarker {
   boolean enabledRanking();

   int getRanking();

   void setEnabledRanking(boolean enabledRanking);

   void setRanking(int ranking);
}
