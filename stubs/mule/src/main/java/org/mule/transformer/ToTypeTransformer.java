/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.transformer;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.Date;

import org.mule.api.transformer.Transformer;
import org.mule.api.transformer.TransformerException;
import org.mule.config.i18n.Message;

/**
 * The registry's transformers from a String (or any value, through its text) to an enum (by constant
 * name), to a Date (ISO date or date-time) and to boolean.
 */
public class ToTypeTransformer implements Transformer {
    private final Class<?> target;

    public ToTypeTransformer(Class<?> target) {
        this.target = target;
    }

    public static boolean supports(Class<?> target) {
        return target.isEnum() || target == Date.class || target == boolean.class || target == Boolean.class || target == String.class;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object transform(Object src) throws TransformerException {
        String text = String.valueOf(src).trim();
        try {
            if (target.isEnum()) {
                return Enum.valueOf((Class<Enum>) target, text);
            }
            if (target == Date.class) {
                if (text.length() == 10) {
                    return Date.from(LocalDate.parse(text).atStartOfDay(ZoneId.systemDefault()).toInstant());
                }
                try {
                    return Date.from(OffsetDateTime.parse(text).toInstant());
                } catch (RuntimeException noOffset) {
                    return Date.from(LocalDateTime.parse(text).atZone(ZoneId.systemDefault()).toInstant());
                }
            }
            if (target == String.class) {
                return text;
            }
            if (!text.equalsIgnoreCase("true") && !text.equalsIgnoreCase("false")) {
                throw new IllegalArgumentException("not a boolean");
            }
            return Boolean.valueOf(text);
        } catch (RuntimeException e) {
            throw new TransformerException(new Message("Cannot transform \"" + text + "\" to " + target.getName()), e);
        }
    }
}
