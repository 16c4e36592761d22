package oracle.apps.fnd.i18n.common.text.resources;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * Gives the date names of one locale: months, weekdays and AM/PM markers.
 */
public class DateResourceAccessor {

  private final DateFormatSymbols symbols;

  private DateResourceAccessor(Locale locale) {
    symbols = DateFormatSymbols.getInstance(locale);
  }

  public static DateResourceAccessor getInstance(Locale locale) {
    return new DateResourceAccessor(locale);
  }

  /** January at index 0. */
  public String[] getMonths() {
    return symbols.getMonths();
  }

  /** January at index 0. */
  public String[] getShortMonths() {
    return symbols.getShortMonths();
  }

  /** Sunday at index 1, index 0 empty, as Calendar numbers the days. */
  public String[] getWeekdays() {
    return symbols.getWeekdays();
  }

  /** AM at index 0, PM at index 1. */
  public String[] getAmPmStrings() {
    return symbols.getAmPmStrings();
  }
}
