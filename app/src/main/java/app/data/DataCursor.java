/*
 * Empty abstract class with no members, so it cannot be instantiated directly.
 */
package app.data;

public abstract class DataCursor {
}
