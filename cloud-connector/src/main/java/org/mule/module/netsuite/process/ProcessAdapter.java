package org.mule.module.netsuite.process;

/**
 * A module object that hands out the template its processors run through.
 */
public interface ProcessAdapter<O> {

    <P> ProcessTemplate<P, O> getProcessTemplate();

}
