/*
 * A generic interface with no members; LiteMessage.DefaultParser implements it.
 */
package app.config;

public interface MessageParser<T> {
}
