package org.mule.module.netsuite.process;

import java.util.List;

/**
 * One call on the connector object. Managed exceptions mark the connection as broken: it is dropped
 * and the call may be retried on a new one.
 */
public abstract class ProcessCallback<P, C> {

    public abstract P process(C object) throws Exception;

    public abstract List<Class> getManagedExceptions();

    public abstract boolean isProtected();

}
