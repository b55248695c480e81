/*
 * Empty abstract base type with no members or behaviour.
 */
package com.telvilia.mobile.domain.travel.tlp.view;

public abstract class TravelListPageBase {

}
