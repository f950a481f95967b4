package org.mule.module.netsuite.api.model.expression.date;

/**
 * An expression that does not follow the grammar; the message tells where and what was expected.
 */
public class ParseException extends Exception {

    private static final long serialVersionUID = 1L;

    public ParseException(String message) {
        super(message);
    }

}
