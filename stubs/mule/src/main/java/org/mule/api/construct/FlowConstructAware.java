/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.api.construct;

public interface FlowConstructAware {
    void setFlowConstruct(FlowConstruct flowConstruct);
}
