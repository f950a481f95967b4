/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.common;

public class DefaultResult<T> implements Result<T> {
    private final T payload;
    private final Status status;
    private final String message;

    public DefaultResult(T payload) {
        this(payload, Status.SUCCESS);
    }

    public DefaultResult(T payload, Status status) {
        this(payload, status, null);
    }

    public DefaultResult(T payload, Status status, String message) {
        this.payload = payload;
        this.status = status;
        this.message = message;
    }

    /**
     * Failure type and cause are dropped in this stub, whereas the host's result keeps them for
     * its getters.
     */
    public DefaultResult(T payload, Status status, String message, FailureType failureType, Throwable cause) {
        this(payload, status, message);
    }

    public T get() {
        return payload;
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
