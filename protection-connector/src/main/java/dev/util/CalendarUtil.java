package dev.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Calendar helpers.
 */
public class CalendarUtil {

  /**
   * @return a GregorianCalendar set to the date
   */
  public static Calendar createCalendar(Date aDate) {
    GregorianCalendar result = new GregorianCalendar();
    result.setTime(aDate);
    return result;
  }
}
