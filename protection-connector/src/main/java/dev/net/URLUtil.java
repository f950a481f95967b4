package dev.net;

import java.util.regex.Pattern;

/**
 * URL and e-mail address helpers.
 */
public class URLUtil {
  protected static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9!#$%&'*+/=?^_`{|}~.-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");

  /**
   * @return null when the address is valid, else what is wrong with it
   */
  public static String checkEmailAddressValid(String anAddress) {
    if (anAddress == null || anAddress.trim().length() == 0) {
      return "E-mail address is empty";
    }
    if (!EMAIL.matcher(anAddress).matches()) {
      return "Invalid e-mail address: " + anAddress;
    }
    return null;
  }
}
