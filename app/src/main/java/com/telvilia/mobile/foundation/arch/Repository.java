/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.telvilia.mobile.foundation.arch;

public interface Repository {
}
