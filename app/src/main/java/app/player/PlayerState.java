/*
 * Empty abstract class with no members, so it cannot be instantiated directly.
 */
package app.player;

public abstract class PlayerState {
}
