package oracle.apps.fnd.i18n.text;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import oracle.apps.fnd.i18n.common.text.resources.DateResourceAccessor;

/**
 * Formats dates with the database's format masks, in the names of a locale.
 * <p>
 * Mask elements, in any letter case: YYYY, MM, DD, HH (1 to 12), MI, SS, MONTH, MON, DAY, AM or
 * PM, and FM. Other characters stand for themselves. The case of a name element sets the case of
 * the name: MON gives JAN, Mon gives Jan, mon gives jan. FM toggles fill mode; while it is off,
 * numbers are zero-padded to their width and MONTH and DAY names blank-padded to the longest name
 * of their set.
 */
public class AppsDateFormatter {

  /** Longest first, so MONTH is not read as MON. */
  private static final String[] ELEMENTS =
    { "MONTH", "YYYY", "MON", "DAY", "MM", "DD", "HH", "MI", "SS", "AM", "PM", "FM" };

  private final String mask;
  private final Locale locale;

  /**
   * The two numbers are taken as the callers pass them; they select nothing here.
   */
  public AppsDateFormatter(int first, String mask, int second, Locale locale) {
    this.mask = mask;
    this.locale = locale;
  }

  public String format(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    DateResourceAccessor names = DateResourceAccessor.getInstance(locale);
    StringBuilder out = new StringBuilder();
    boolean fill = false;
    int i = 0;
    while (i < mask.length()) {
      String element = elementAt(i);
      if (element == null) {
        out.append(mask.charAt(i++));
        continue;
      }
      String text = mask.substring(i, i + element.length());
      i += element.length();
      switch (element) {
        case "FM":    fill = !fill; break;
        case "YYYY":  out.append(pad(cal.get(Calendar.YEAR), 4, fill)); break;
        case "MM":    out.append(pad(cal.get(Calendar.MONTH) + 1, 2, fill)); break;
        case "DD":    out.append(pad(cal.get(Calendar.DAY_OF_MONTH), 2, fill)); break;
        case "HH":    out.append(pad((cal.get(Calendar.HOUR) + 11) % 12 + 1, 2, fill)); break;
        case "MI":    out.append(pad(cal.get(Calendar.MINUTE), 2, fill)); break;
        case "SS":    out.append(pad(cal.get(Calendar.SECOND), 2, fill)); break;
        case "MON":   out.append(cased(names.getShortMonths()[cal.get(Calendar.MONTH)], text)); break;
        case "MONTH": out.append(name(names.getMonths(), cal.get(Calendar.MONTH), text, fill)); break;
        case "DAY":   out.append(name(names.getWeekdays(), cal.get(Calendar.DAY_OF_WEEK), text, fill)); break;
        default:      out.append(cased(names.getAmPmStrings()[cal.get(Calendar.AM_PM)], text)); break;
      }
    }
    return out.toString();
  }

  /**
   * The date as YYYY/MM/DD HH24:MI:SS, e.g. 2010/01/01 00:00:00.
   */
  public static String formatCanonical(Date date) {
    return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date);
  }

  private String elementAt(int i) {
    for (String element : ELEMENTS) {
      if (mask.regionMatches(true, i, element, 0, element.length())) {
        return element;
      }
    }
    return null;
  }

  private static String pad(int value, int width, boolean fill) {
    String text = Integer.toString(value);
    while (!fill && text.length() < width) {
      text = "0" + text;
    }
    return text;
  }

  /** The name at index, blank-padded to the longest of its set unless in fill mode. */
  private String name(String[] names, int index, String text, boolean fill) {
    int width = 0;
    for (String name : names) {
      width = Math.max(width, name.length());
    }
    StringBuilder result = new StringBuilder(cased(names[index], text));
    while (!fill && result.length() < width) {
      result.append(' ');
    }
    return result.toString();
  }

  /** The name in the case of the element's text: all capitals, initial capital or lower case. */
  private String cased(String name, String text) {
    if (text.equals(text.toUpperCase(Locale.ROOT))) {
      return name.toUpperCase(locale);
    }
    String lower = name.toLowerCase(locale);
    if (Character.isUpperCase(text.charAt(0)) && !lower.isEmpty()) {
      return lower.substring(0, 1).toUpperCase(locale) + lower.substring(1);
    }
    return lower;
  }
}
