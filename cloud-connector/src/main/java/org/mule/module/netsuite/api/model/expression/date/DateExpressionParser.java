package org.mule.module.netsuite.api.model.expression.date;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Pattern;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import com.talbemex.webservices.platform.core_2013_1.SearchDateField;
import com.talbemex.webservices.platform.core_2013_1.types.SearchDateFieldOperator;

/**
 * Parses a date expression into a date search field:
 *
 * <pre>
 * expression := OP "(" value ")"
 * value      := PREDEFINED_SEARCH_VALUE
 *             | "isoDate" "(" ISO_DATE ")"
 *             | "isoDateRange" "(" ISO_DATE "," ISO_DATE ")"
 *             | "dateTime" "(" ISO_DATE STRING ")"
 *             | "dateTimeRange" "(" ISO_DATE STRING "," ISO_DATE STRING ")"
 * </pre>
 *
 * OP is an operator of a date field (on, before, after, within, ...), ISO_DATE a date such as
 * 2013-05-31 and the STRING after it a time such as 14:30 or 14:30:15, in UTC; a date alone is its
 * start. For example {@code within(isoDateRange(2013-01-01, 2013-01-31))} or {@code on(today)}.
 *
 * <p>Tokens are runs of characters other than white space, ",", "(", ")" and quotes, or text in
 * double quotes (a STRING). A run is an OP if it names an operator, else a predefined value, else
 * one of the four keywords, else an ISO_DATE if it is one, else a STRING.
 */
public class DateExpressionParser implements DateExpressionParserConstants {

    /** The predefined periods, counted in UTC. */
    public static final List<String> PREDEFINED_SEARCH_VALUES = Arrays.asList(
        "today", "yesterday", "thisWeek", "lastWeek", "thisMonth", "lastMonth", "thisYear", "lastYear");
    private static final Pattern ISO_DATE_PATTERN = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");

    /** A token: its kind (one of the constants), its text and its column (from 1). */
    public static class Token {
        public final int kind;
        public final String image;
        public final int column;

        Token(int kind, String image, int column) {
            this.kind = kind;
            this.image = image;
            this.column = column;
        }
    }

    private final String text;
    private final List<Token> tokens;
    private int next;

    public DateExpressionParser(String text) throws ParseException {
        this(text, operators());
    }

    /**
     * @param operators the words that are read as OP
     */
    protected DateExpressionParser(String text, Collection<String> operators) throws ParseException {
        this.text = text;
        this.tokens = tokenize(text, operators);
    }

    private static List<String> operators() {
        List<String> operators = new ArrayList<String>();
        for (SearchDateFieldOperator operator : SearchDateFieldOperator.values()) {
            operators.add(operator.value());
        }
        return operators;
    }

    private static List<Token> tokenize(String text, Collection<String> operators) throws ParseException {
        List<Token> tokens = new ArrayList<Token>();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            int start = i++;
            if (" \n\r\t".indexOf(c) >= 0) {
                continue;
            } else if (c == ',' || c == '(' || c == ')') {
                tokens.add(new Token(c == ',' ? COMMA : c == '(' ? OPEN_PAR : CLOSE_PAR, String.valueOf(c), start + 1));
            } else if (c == '"') {
                int end = text.indexOf('"', i);
                if (end < 0) {
                    throw new ParseException("Lexical error at column " + (start + 1) + " of \"" + text + "\": unterminated quoted string");
                }
                tokens.add(new Token(STRING, text.substring(i, end), start + 1));
                i = end + 1;
            } else {
                while (i < text.length() && " \n\r\t,()\"".indexOf(text.charAt(i)) < 0) {
                    i++;
                }
                String word = text.substring(start, i);
                int kind = operators.contains(word) ? OP
                    : PREDEFINED_SEARCH_VALUES.contains(word) ? PREDEFINED_SEARCH_VALUE
                    : word.equals("isoDate") ? ISO_DATE_SEARCH_VALUE
                    : word.equals("isoDateRange") ? ISO_DATE_RANGE_SEARCH_VALUE
                    : word.equals("dateTime") ? DATE_TIME_SEARCH_VALUE
                    : word.equals("dateTimeRange") ? DATE_TIME_RANGE_SEARCH_VALUE
                    : ISO_DATE_PATTERN.matcher(word).matches() ? ISO_DATE : STRING;
                tokens.add(new Token(kind, word, start + 1));
            }
        }
        tokens.add(new Token(EOF, "", text.length() + 1));
        return tokens;
    }

    /**
     * Takes the next token, which must be of one of the kinds given.
     */
    protected Token consume(int... kinds) throws ParseException {
        Token token = tokens.get(next);
        StringBuilder expected = new StringBuilder();
        for (int kind : kinds) {
            if (token.kind == kind) {
                next++;
                return token;
            }
            expected.append(expected.length() == 0 ? "" : ", ").append(tokenImage[kind]);
        }
        String found = token.kind == EOF ? tokenImage[EOF] : "\"" + token.image + "\"";
        throw new ParseException("Encountered " + found + " at column " + token.column + " of \"" + text + "\". Was expecting "
            + (kinds.length > 1 ? "one of: " : "") + expected);
    }

    public SearchDateField parse() throws ParseException {
        SearchDateField field = new SearchDateField();
        field.setOperator(SearchDateFieldOperator.fromValue(consume(OP).image));
        consume(OPEN_PAR);
        Token value = consume(PREDEFINED_SEARCH_VALUE, ISO_DATE_SEARCH_VALUE, ISO_DATE_RANGE_SEARCH_VALUE, DATE_TIME_SEARCH_VALUE, DATE_TIME_RANGE_SEARCH_VALUE);
        if (value.kind == PREDEFINED_SEARCH_VALUE) {
            field.setPredefinedSearchValue(value.image);
        } else {
            boolean withTime = value.kind == DATE_TIME_SEARCH_VALUE || value.kind == DATE_TIME_RANGE_SEARCH_VALUE;
            consume(OPEN_PAR);
            field.setSearchValue(date(withTime));
            if (value.kind == ISO_DATE_RANGE_SEARCH_VALUE || value.kind == DATE_TIME_RANGE_SEARCH_VALUE) {
                consume(COMMA);
                field.setSearchValue2(date(withTime));
            }
            consume(CLOSE_PAR);
        }
        consume(CLOSE_PAR);
        consume(EOF);
        return field;
    }

    private XMLGregorianCalendar date(boolean withTime) throws ParseException {
        Token date = consume(ISO_DATE);
        Token time = withTime ? consume(STRING) : null;
        ZonedDateTime value = ZonedDateTime.of(LocalDate.parse(check(date).image), time == null ? LocalTime.MIDNIGHT : LocalTime.parse(check(time).image), ZoneOffset.UTC);
        try {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(GregorianCalendar.from(value));
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fails unless the token is a valid date (ISO_DATE) or time (STRING).
     */
    private Token check(Token token) throws ParseException {
        try {
            if (token.kind == ISO_DATE) {
                LocalDate.parse(token.image);
            } else {
                LocalTime.parse(token.image);
            }
            return token;
        } catch (DateTimeParseException e) {
            throw new ParseException("Invalid " + (token.kind == ISO_DATE ? "date" : "time") + " \"" + token.image + "\" at column " + token.column + " of \"" + text + "\"");
        }
    }

}
