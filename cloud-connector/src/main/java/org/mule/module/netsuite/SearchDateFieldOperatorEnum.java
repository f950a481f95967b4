/*
 * Fourteen constants in seven pairs, each plain name beside its NOT_ counterpart, listed
 * alphabetically, with no fields or methods.
 */
package org.mule.module.netsuite;

public enum SearchDateFieldOperatorEnum {

    AFTER,
    BEFORE,
    EMPTY,
    NOT_AFTER,
    NOT_BEFORE,
    NOT_EMPTY,
    NOT_ON,
    NOT_ON_OR_AFTER,
    NOT_ON_OR_BEFORE,
    NOT_WITHIN,
    ON,
    ON_OR_AFTER,
    ON_OR_BEFORE,
    WITHIN;

}
