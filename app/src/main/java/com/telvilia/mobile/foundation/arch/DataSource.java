/*
 * Empty marker interface; it declares no members for implementers to provide.
 */
package com.telvilia.mobile.foundation.arch;

public interface DataSource {

}
