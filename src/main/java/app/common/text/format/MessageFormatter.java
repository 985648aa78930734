/*
 * Joins a message and a value by plain concatenation, so a null value appears as "null".
 */
package app.common.text.format;

public final class MessageFormatter {
  private MessageFormatter() {
  }

  public static String format(String message, Object value) {
    return message + value;
  }
}
