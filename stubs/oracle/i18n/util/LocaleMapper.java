/*
 * Stand-in for the database vendor's i18n library, which is not to be had here: the Java locale
 * of each database language name that this project's programs use.
 */
package oracle.i18n.util;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class LocaleMapper {

  /** Database language name, then the language tag of its Java locale. */
  private static final String[] TABLE = {
    "ALBANIAN", "sq-AL", "AMERICAN", "en-US", "AMHARIC", "am", "ARMENIAN", "hy", "ASSAMESE", "as",
    "AZERBAIJANI", "az", "BANGLA", "bn", "BELARUSIAN", "be", "BRAZILIAN PORTUGUESE", "pt-BR",
    "BULGARIAN", "bg-BG", "CANADIAN FRENCH", "fr-CA", "CATALAN", "ca-ES", "CROATIAN", "hr-HR",
    "CYRILLIC KAZAKH", "kk-KZ", "CYRILLIC SERBIAN", "sr-RS", "CYRILLIC UZBEK", "uz-Cyrl",
    "CZECH", "cs-CZ", "DANISH", "da-DK", "DARI", "fa-AF", "DIVEHI", "dv", "DUTCH", "nl-NL",
    "ENGLISH", "en-GB", "ESTONIAN", "et", "FINNISH", "fi-FI", "FRENCH", "fr-FR", "GERMAN", "de-DE",
    "GREEK", "el-GR", "GUJARATI", "gu", "HEBREW", "he-IL", "HINDI", "hi", "HUNGARIAN", "hu-HU",
    "ICELANDIC", "is-IS", "INDONESIAN", "id-ID", "IRISH", "ga", "ITALIAN", "it-IT",
    "JAPANESE", "ja-JP", "KANNADA", "kn", "KHMER", "km", "KOREAN", "ko-KR", "LAO", "lo",
    "LATIN AMERICAN SPANISH", "es-US", "LATIN BOSNIAN", "bs", "LATIN SERBIAN", "sh-RS",
    "LATIN UZBEK", "uz", "LATVIAN", "lv-LV", "LITHUANIAN", "lt-LT", "MACEDONIAN", "mk",
    "MALAY", "ms", "MALAYALAM", "ml", "MALTESE", "mt", "MARATHI", "mr", "MEXICAN SPANISH", "es-MX",
    "NEPALI", "ne", "NORWEGIAN", "no-NO", "ORIYA", "or", "PERSIAN", "fa", "POLISH", "pl-PL",
    "PORTUGUESE", "pt-PT", "PUNJABI", "pa", "ROMANIAN", "ro-RO", "RUSSIAN", "ru-RU",
    "SIMPLIFIED CHINESE", "zh-CN", "SINHALA", "si", "SLOVAK", "sk-SK", "SLOVENIAN", "sl-SI",
    "SPANISH", "es-ES", "SWAHILI", "sw", "SWEDISH", "sv-SE", "TAMIL", "ta", "TELUGU", "te",
    "THAI", "th-TH", "TRADITIONAL CHINESE", "zh-TW", "TURKISH", "tr-TR", "UKRAINIAN", "uk-UA",
    "VIETNAMESE", "vi-VN"
  };

  static final Map<String, Locale> LANGUAGES = new TreeMap<>();
  static {
    for (int i = 0; i < TABLE.length; i += 2) {
      LANGUAGES.put(TABLE[i], Locale.forLanguageTag(TABLE[i + 1]));
    }
  }

  /**
   * The Java locale of a database language name, or null for a name not in the table. The
   * territory is not looked up.
   */
  public static Locale getJavaLocale(String language, String territory) {
    return LANGUAGES.get(language);
  }
}
