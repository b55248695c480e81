/*
 * An unchecked exception whose message names the view type that is not supported.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder;

public final class InvalidViewTypeException extends RuntimeException {
    public InvalidViewTypeException(int viewType) {
        super("Not supported view type = " + viewType);
    }
}
