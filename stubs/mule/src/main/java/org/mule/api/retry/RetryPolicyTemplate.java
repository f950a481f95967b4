/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.api.retry;

public interface RetryPolicyTemplate {
    /** A fresh policy for one run of attempts. */
    RetryPolicy createRetryInstance();
}
