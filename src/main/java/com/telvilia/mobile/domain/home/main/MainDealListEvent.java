/*
 * Declares an empty class with no fields or methods, so an instance carries nothing but its type.
 */
package com.telvilia.mobile.domain.home.main;

public class MainDealListEvent {

}
