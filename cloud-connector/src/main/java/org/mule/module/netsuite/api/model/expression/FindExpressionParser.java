package org.mule.module.netsuite.api.model.expression;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.mule.module.netsuite.api.model.expression.date.DateExpressionParser;
import org.mule.module.netsuite.api.model.expression.date.ParseException;

/**
 * Parses a find expression, on the tokens of the date expressions, into its conditions:
 *
 * <pre>
 * expression := condition ("," condition)*
 * condition  := OP "(" STRING "," value ")"
 * value      := STRING | ISO_DATE | PREDEFINED_SEARCH_VALUE
 * </pre>
 *
 * OP is a search operator (see OPERATORS) applied to the field named by the STRING and to the
 * value; a record is found when it meets every condition. For example
 * {@code startsWith(binNumber, A), anyOf(location, 12)}. A value that reads as another token (an
 * operator name, a keyword) or that holds a space, comma or parenthesis is written in double
 * quotes.
 */
public class FindExpressionParser extends DateExpressionParser {

    public static final List<String> OPERATORS = Arrays.asList(
        "is", "isNot", "contains", "doesNotContain", "startsWith", "doesNotStartWith", "anyOf", "noneOf");

    /** A condition: an operator applied to a field and a value. */
    public static class Condition {
        public final String operator;
        public final String field;
        public final String value;

        Condition(String operator, String field, String value) {
            this.operator = operator;
            this.field = field;
            this.value = value;
        }
    }

    public FindExpressionParser(String text) throws ParseException {
        super(text, OPERATORS);
    }

    public List<Condition> parseConditions() throws ParseException {
        List<Condition> conditions = new ArrayList<Condition>();
        do {
            String operator = consume(OP).image;
            consume(OPEN_PAR);
            String field = consume(STRING).image;
            consume(COMMA);
            String value = consume(STRING, ISO_DATE, PREDEFINED_SEARCH_VALUE).image;
            consume(CLOSE_PAR);
            conditions.add(new Condition(operator, field, value));
        } while (consume(COMMA, EOF).kind == COMMA);
        return conditions;
    }

}
