/*
 * Empty marker interface that view holders accept and then check for the concrete
 * SearchHomeEventListener.
 */
package com.telvilia.mobile.domain.search.searchhome;

public interface EventListener {
}
