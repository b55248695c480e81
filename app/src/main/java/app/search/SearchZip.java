/*
 * Declares an abstract class with no fields or methods that cannot be instantiated.
 */
package app.search;

public abstract class SearchZip {}
