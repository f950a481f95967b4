/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.retry;

import org.mule.api.retry.RetryPolicy;
import org.mule.api.retry.RetryPolicyTemplate;

/** Retries a fixed number of times, waiting a fixed time (ms) before each retry; count 0 never retries. */
public class SimpleRetryPolicyTemplate implements RetryPolicyTemplate {
    private long frequency;
    private int count;

    public SimpleRetryPolicyTemplate() {
    }

    public SimpleRetryPolicyTemplate(long frequency, int count) {
        this.frequency = frequency;
        this.count = count;
    }

    public void setFrequency(long frequency) {
        this.frequency = frequency;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public RetryPolicy createRetryInstance() {
        return new RetryPolicy() {
            private int retries;

            public boolean applyPolicy(Throwable cause) {
                if (retries >= count) {
                    return false;
                }
                retries++;
                try {
                    Thread.sleep(frequency);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
                return true;
            }
        };
    }
}
