/*
 * Stand-in for the integration host's API: only the members that the connector calls.
 */
package org.mule.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TemplateParser {
    private final PatternInfo style;

    private TemplateParser(PatternInfo style) {
        this.style = style;
    }

    /** Expressions written as #[...]. */
    public static TemplateParser createMuleStyleParser() {
        return new TemplateParser(new PatternInfo("#[", "]"));
    }

    public PatternInfo getStyle() {
        return style;
    }

    public interface TemplateCallback {
        Object match(String token);
    }

    /** Replaces each expression in the text with the callback's value for its inner text. */
    public String parse(String template, TemplateCallback callback) {
        Matcher m = Pattern.compile(Pattern.quote(style.getPrefix()) + "(.*?)" + Pattern.quote(style.getSuffix())).matcher(template);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, Matcher.quoteReplacement(String.valueOf(callback.match(m.group(1).trim()))));
        }
        m.appendTail(out);
        return out.toString();
    }

    public static final class PatternInfo {
        private final String prefix;
        private final String suffix;

        PatternInfo(String prefix, String suffix) {
            this.prefix = prefix;
            this.suffix = suffix;
        }

        public String getPrefix() {
            return prefix;
        }

        public String getSuffix() {
            return suffix;
        }
    }
}
