/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.common;

public interface Result<T> {
    enum Status { SUCCESS, FAILURE }

    T get();

    Status getStatus();

    String getMessage();
}
