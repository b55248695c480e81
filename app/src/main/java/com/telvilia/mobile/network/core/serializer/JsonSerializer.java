package com.telvilia.mobile.network.core.serializer;

/**
 * Turns a request body object into its JSON text.
 */
public interface JsonSerializer {

  String serialize(Object body);

}
