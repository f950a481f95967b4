/*
 * Turns each log record into one text line made of the timestamp, level name and formatted
 * message, with the full stack trace appended when the record carries a throwable.
 */
package com.jp.app.protection.connect.shared;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * One line per record: time, level and message, followed by the stack trace when there is one.
 */
public class ProtectionConnectFormatter extends Formatter {

  @Override
  public String format(LogRecord aRecord) {
    StringBuilder result = new StringBuilder();
    // A new SimpleDateFormat is made for each record, so no date format state is shared between
    // calls. The time uses the JVM's default time zone.
    result.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(aRecord.getMillis())));
    // formatMessage fills in the record's parameters before the message is appended.
    result.append(' ').append(aRecord.getLevel().getName()).append(": ").append(formatMessage(aRecord)).append('\n');
    if (aRecord.getThrown() != null) {
      StringWriter trace = new StringWriter();
      aRecord.getThrown().printStackTrace(new PrintWriter(trace));
      result.append(trace);
    }
    return result.toString();
  }
}
