/*
 * Empty abstract class with no members, so it cannot be instantiated directly.
 */
package app.core;

public abstract class CoreHolderE0 {
}
