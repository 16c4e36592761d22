package oracle.apps.fnd.i18n.dev;

import java.util.Locale;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.DateFormatSymbols;
import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.ULocale;

/**
 * Reads the date and time data of one locale from CLDR, through ICU4J.
 */
class CLDRReader {

  private final ULocale locale;

  CLDRReader(Locale locale) {
    this.locale = ULocale.forLocale(locale);
  }

  String getLongDateFormat() {
    return getPattern(DateFormat.getDateInstance(DateFormat.LONG, locale));
  }

  String getMediumDateFormat() {
    return getPattern(DateFormat.getDateInstance(DateFormat.MEDIUM, locale));
  }

  String getShortDateFormat() {
    return getPattern(DateFormat.getDateInstance(DateFormat.SHORT, locale));
  }

  String getTimeFormat() {
    return getPattern(DateFormat.getTimeInstance(DateFormat.SHORT, locale));
  }

  /**
   * The first day of the week numbered as in DOWMap: Sunday 0 to Saturday 6.
   */
  String getStartDow() {
    return Integer.toString(Calendar.getInstance(locale).getFirstDayOfWeek() - Calendar.SUNDAY);
  }

  /**
   * Index 0 holds the AM marker and index 1 the PM marker.
   */
  String[] getAmPmStrings() {
    return new DateFormatSymbols(locale).getAmPmStrings();
  }

  private static String getPattern(DateFormat format) {
    return ((SimpleDateFormat) format).toPattern();
  }
}
