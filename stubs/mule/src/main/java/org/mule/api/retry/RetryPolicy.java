/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.api.retry;

public interface RetryPolicy {
    /** Called after a failed attempt; true means try again (after any wait the policy keeps). */
    boolean applyPolicy(Throwable cause);
}
