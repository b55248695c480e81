/*
 * Holds the domain label used for checkout logging, with a single instance and a private
 * constructor.
 */
package com.telvilia.mobile.domain.checkout.availablelog;

import org.jetbrains.annotations.NotNull;

public final class DomainName {
   
    @NotNull
    public static final String CHECKOUT = "checkout";
    @NotNull
    public static final DomainName INSTANCE = new DomainName();
    
    private DomainName(){
    }
}
