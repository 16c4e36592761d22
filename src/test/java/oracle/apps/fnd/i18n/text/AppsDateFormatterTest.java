/*
 * Checks the formatter's fill mode, its 12-hour clock, name casing and the canonical form, on
 * dates in 2010 in the default time zone.
 */
package oracle.apps.fnd.i18n.text;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;
import java.util.Locale;

import oracle.apps.fnd.i18n.common.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class AppsDateFormatterTest {

  /**
   * month counts from 0, as Calendar does. Seconds are fixed at 5, and the milliseconds keep the
   * value from when the calendar was created.
   */
  static Date date(int month, int day, int hour, int minute) {
    GregorianCalendar cal = new GregorianCalendar();
    cal.set(2010, month, day, hour, minute, 5);
    return cal.getTime();
  }

  static String format(String mask, Date date, Locale locale) {
    return new AppsDateFormatter(10, mask, 9, locale).format(date);
  }

  @Test
  void fillModeTogglesPadding() {
    Date may = date(4, 3, 7, 8);
    // MAY is padded to 9 characters, the length of SEPTEMBER, and MONDAY to 9, the length of
    // WEDNESDAY; the blank in the mask adds one more.
    assertEquals("2010-05-03 MAY       MONDAY   ", format("YYYY-MM-DD MONTH DAY", may, Locale.ENGLISH));
    assertEquals("2010-5-3 MAY MONDAY", format("fmYYYY-MM-DD MONTH DAY", may, Locale.ENGLISH));
    assertEquals("2010-MAY-03", format("YYYY-fmMONTHfm-DD", may, Locale.ENGLISH));
  }

  @Test
  void hoursRunOneToTwelveWithTheMarker() {
    assertEquals("06:30:05 PM", format("HH:MI:SS AM", date(9, 4, 18, 30), Locale.ENGLISH));
    // At midnight Calendar.HOUR is 0, and (0 + 11) % 12 + 1 gives 12. The marker follows the time
    // of day whether the mask says AM or PM.
    assertEquals("12:30:05 AM", format("HH:MI:SS PM", date(9, 4, 0, 30), Locale.ENGLISH));
    assertEquals("12:00:05 PM", format("HH:MI:SS AM", date(9, 4, 12, 0), Locale.ENGLISH));
  }

  @Test
  void nameCaseFollowsTheElement() {
    Date jan = date(0, 1, 0, 0);
    assertEquals("JAN Jan jan", format("MON Mon mon", jan, Locale.ENGLISH));
    assertEquals("Friday friday", format("fmDay day", jan, Locale.ENGLISH));
    // The French short name janv. is upper-cased in full, period included.
    assertEquals("Janvier JANV.", format("fmMonth MON", jan, Locale.FRENCH));
  }

  @Test
  void canonicalFormIsTheMaskTheDatabaseParses() {
    assertEquals("2010/01/01 00:00:05", AppsDateFormatter.formatCanonical(date(0, 1, 0, 0)));
  }
}
