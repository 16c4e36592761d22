/*
 * Stand-in for the database vendor's i18n library, which is not to be had here: the language
 * and territory names the database knows.
 */
package oracle.i18n.util;

import java.util.Locale;

public class OraLocaleInfo {

  /** The language names LocaleMapper knows, sorted. */
  public static String[] getAvailableLanguages() {
    return LocaleMapper.LANGUAGES.keySet().toArray(new String[0]);
  }

  /** The English names of the ISO countries, in capitals. */
  public static String[] getAvailableTerritories() {
    String[] countries = Locale.getISOCountries();
    String[] names = new String[countries.length];
    for (int i = 0; i < countries.length; i++) {
      names[i] = new Locale("", countries[i]).getDisplayCountry(Locale.ENGLISH).toUpperCase(Locale.ENGLISH);
    }
    return names;
  }
}
