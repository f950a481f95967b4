package dev.util;

/**
 * String helpers.
 */
public class StringUtils {

  /**
   * @return true for null, empty or blank text
   */
  public static boolean noValue(String aValue) {
    return aValue == null || aValue.trim().length() == 0;
  }

  /**
   * @return the text without surrounding blanks, cut to at most aLength characters; null stays null
   */
  public static String trim(String aValue, int aLength) {
    if (aValue == null) {
      return null;
    }
    String result = aValue.trim();
    return result.length() > aLength ? result.substring(0, aLength) : result;
  }
}
