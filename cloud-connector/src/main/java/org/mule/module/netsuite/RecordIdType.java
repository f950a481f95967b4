/*
 * A plain enum of two constants, INTERNAL and EXTERNAL, with no other members.
 */
package org.mule.module.netsuite;

public enum RecordIdType {

    INTERNAL,
    EXTERNAL;

}
