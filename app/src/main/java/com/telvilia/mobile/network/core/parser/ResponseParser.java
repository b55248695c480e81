/*
 * Reads a response body from a Reader into an instance of the given class.
 */
package com.telvilia.mobile.network.core.parser;

import java.io.IOException;
import java.io.Reader;

public interface ResponseParser<T> {

    T onParse(Reader in, Class<T> response, String charsetName) throws IOException;
}
