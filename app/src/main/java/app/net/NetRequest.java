/*
 * Empty abstract class with no members, so it cannot be instantiated directly.
 */
package app.net;

public abstract class NetRequest {
}
