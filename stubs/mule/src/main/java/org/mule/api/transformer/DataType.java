/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.api.transformer;

public interface DataType<T> {
    Class<T> getType();
}
