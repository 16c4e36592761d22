package oracle.apps.fnd.i18n.dev;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * Cases the database's date names as the locale's own names are cased.
 */
class CapitalizeUtil {

  /**
   * Returns the names with the first letter of each cased like the first letter of the locale's
   * name at the same index. key is the name of the JDK's date-format resource the names stand
   * for: MonthAbbreviations, MonthNames, DayAbbreviations, DayNames or AmPmMarkers. The weekday
   * arrays hold Sunday at index 1, as Calendar numbers it.
   */
  static String[] capitalize(String[] names, String key, Locale locale) {
    DateFormatSymbols symbols = DateFormatSymbols.getInstance(locale);
    String[] reference;
    switch (key) {
      case "MonthAbbreviations": reference = symbols.getShortMonths(); break;
      case "MonthNames":         reference = symbols.getMonths(); break;
      case "DayAbbreviations":   reference = symbols.getShortWeekdays(); break;
      case "DayNames":           reference = symbols.getWeekdays(); break;
      case "AmPmMarkers":        reference = symbols.getAmPmStrings(); break;
      default: throw new IllegalArgumentException(key);
    }
    String[] result = new String[names.length];
    for (int i = 0; i < names.length; i++) {
      result[i] = names[i];
      if (names[i].isEmpty() || reference[i].isEmpty()) {
        continue;
      }
      char ref = reference[i].charAt(0);
      String first = names[i].substring(0, 1);
      if (Character.isUpperCase(ref)) {
        result[i] = first.toUpperCase(locale) + names[i].substring(1);
      } else if (Character.isLowerCase(ref)) {
        result[i] = first.toLowerCase(locale) + names[i].substring(1);
      }
    }
    return result;
  }
}
