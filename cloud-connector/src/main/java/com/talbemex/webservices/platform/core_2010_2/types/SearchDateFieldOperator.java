package com.talbemex.webservices.platform.core_2010_2.types;

/**
 * Date search operators. Each of the seven has a NOT_ twin, such as ON and NOT_ON.
 */
public enum SearchDateFieldOperator {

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
