/*
 * Runs the locale-data jobs and reads back what they write. LocaleInfo.xml is parsed with DOM, and
 * the generated LocaleElements_*.java sources in work_CAL are read with a regular expression. Each
 * test starts with work_CAL emptied, so file counts and empty bundles reflect that test alone.
 * LocaleInfo.xml comes from one of the two makeLocaleInfo jobs or, in one test, is written by
 * hand, and makeLocaleElements builds the bundles from it. The last test calls the time-pattern
 * helpers of both info writers by reflection.
 */
package oracle.apps.fnd.i18n.dev;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * makeLocaleInfoFromJava, makeLocaleInfoFromCLDR and makeLocaleElements, run in the working folder
 * as the README starts them.
 */
class LocaleDataJobsTest {

  static final Path DEV = Path.of("oracle/apps/fnd/i18n/dev");
  static final Path INFO = DEV.resolve("LocaleInfo.xml");
  static final Path CAL = DEV.resolve("work_CAL");

  @BeforeEach
  void cleanWorkingFolder() throws Exception {
    Files.createDirectories(DEV);
    if (Files.exists(CAL)) {
      // Only the files inside work_CAL are deleted; the folder and LocaleInfo.xml are left in
      // place.
      for (File file : CAL.toFile().listFiles()) {
        file.delete();
      }
    }
  }

  static NodeList elements(String name) throws Exception {
    // The file is parsed again on every call, so the nodes always reflect what the last job wrote,
    // in document order across all locales.
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(INFO.toFile()).getElementsByTagName(name);
  }

  static Element locale(String language, String territory) throws Exception {
    NodeList locales = elements("Locale");
    for (int i = 0; i < locales.getLength(); i++) {
      Element locale = (Element) locales.item(i);
      // getAttribute gives an empty string for an absent attribute, so a territory of "" matches a
      // Locale with no Territory attribute as well as one with Territory="".
      if (locale.getAttribute("Language").equals(language) && locale.getAttribute("Territory").equals(territory)) {
        return locale;
      }
    }
    // Failing the test here, rather than returning null, names the locale that was not found.
    throw new AssertionError(language + "_" + territory);
  }

  static String attribute(Element locale, String element, String name) {
    // Reads the attribute from the first element of that name under the locale, in document order.
    return ((Element) locale.getElementsByTagName(element).item(0)).getAttribute(name);
  }

  /** The entries of a generated bundle, key to value as written. */
  static Map<String, String> bundle(String key) throws Exception {
    String source = Files.readString(CAL.resolve("LocaleElements_" + key + ".java"), StandardCharsets.UTF_8);
    Map<String, String> entries = new LinkedHashMap<>();
    Matcher entry = Pattern.compile("new Object\\[\\] \\{\"(\\w+)\",\"(.*)\"\\}").matcher(source);
    while (entry.find()) {
      // When a key repeats, the later value wins but the entry keeps its first position.
      entries.put(entry.group(1), entry.group(2));
    }
    return entries;
  }

  @Test
  void javaLocaleInfoIsWellFormedWithAllFiveMasks() throws Exception {
    makeLocaleInfoFromJava.main(new String[0]);

    NodeList dates = elements("Date");
    assertTrue(dates.getLength() > 100);
    for (int i = 0; i < dates.getLength(); i++) {
      for (String mask : new String[] { "Long", "Medium", "Short", "Dow_Month_Day", "Month_Year" }) {
        assertFalse(((Element) dates.item(i)).getAttribute(mask + "_Format_Mask").isEmpty(), mask);
      }
    }
    // "Bosnia & Herzegovina" in English
    assertEquals(new java.util.Locale("bs", "BA").getDisplayCountry(), attribute(locale("bs", "BA"), "Territory", "Local_Name"));
  }

  @Test
  void cldrLocaleInfoHoldsItsLocales() throws Exception {
    makeLocaleInfoFromCLDR.main(new String[0]);

    assertEquals(36, elements("Locale").getLength());
    NodeList calendars = elements("Calendar");
    for (int i = 0; i < calendars.getLength(); i++) {
      // Start_Dow numbers Sunday 0 to Saturday 6.
      assertTrue(((Element) calendars.item(i)).getAttribute("Start_Dow").matches("[0-6]"));
    }
    Element enGB = locale("en", "GB");
    // For en_GB the week starts on Monday, which gives 1; the bare en locale starts on Sunday,
    // which gives 0.
    assertEquals("1", attribute(enGB, "Calendar", "Start_Dow"));
    assertEquals("am", attribute(enGB, "Time", "AM_Symbol"));
    assertEquals("pm", attribute(enGB, "Time", "PM_Symbol"));
    assertEquals("d MMMM y", attribute(enGB, "Date", "Long_Format_Mask"));
    assertEquals("0", attribute(locale("en", ""), "Calendar", "Start_Dow"));
  }

  @Test
  void localeElementsFromJavaDataKeepsOtherTerritoriesAsDifferences() throws Exception {
    makeLocaleInfoFromJava.main(new String[0]);
    makeLocaleElements.main(new String[0]);

    Map<String, String> es = bundle("es");
    // The es bundle must carry es_MX's short mask and 12 entries in all. es_AR keeps only the
    // entries whose values differ from es, so none of its values may equal the es value.
    assertEquals(attribute(locale("es", "MX"), "Date", "Short_Format_Mask"), es.get("Date_Short_Format_Mask"));
    assertEquals(12, es.size());
    Map<String, String> esAR = bundle("es_AR");
    assertFalse(esAR.isEmpty());
    assertTrue(esAR.size() < es.size());
    esAR.forEach((key, value) -> assertNotEquals(es.get(key), value, key));
  }

  @Test
  void localeElementsFromCldrDataWritesALanguageBundleEach() throws Exception {
    makeLocaleInfoFromCLDR.main(new String[0]);
    makeLocaleElements.main(new String[0]);

    // en carries en_GB's long mask d MMMM y, so en_GB has nothing left that differs and its bundle
    // is empty. The en_ file belongs to the locale with an empty territory.
    assertEquals("d MMMM y", bundle("en").get("Date_Long_Format_Mask"));
    assertEquals("0", bundle("en_").get("Calendar_Start_Dow"));
    assertFalse(bundle("en_").containsKey("Time_Separator"));
    assertTrue(bundle("en_GB").isEmpty());
    // 33 languages, and for ar, en and es the bare locale and the default territory
    assertEquals(39, CAL.toFile().list().length);
  }

  @Test
  void localeElementsEscapesNamesAndLeavesOutEqualTypes() throws Exception {
    // The hand-written file gives fr a single locale; ar has EG and SA, which differ only in
    // PM_Symbol.
    Files.writeString(INFO, "<Locales>"
        + "<Locale Language=\"fr\" Territory=\"FR\"><Time AM_Symbol=\"a\u00E9\u3042\" PM_Symbol=\"p\"/>"
        + "<Calendar Start_Dow=\"1\"/></Locale>"
        + "<Locale Language=\"ar\" Territory=\"EG\"><Time AM_Symbol=\"x\" PM_Symbol=\"y\"/>"
        + "<Calendar Start_Dow=\"6\"/></Locale>"
        + "<Locale Language=\"ar\" Territory=\"SA\"><Time AM_Symbol=\"x\" PM_Symbol=\"z\"/>"
        + "<Calendar Start_Dow=\"6\"/></Locale></Locales>", StandardCharsets.UTF_8);

    makeLocaleElements.main(new String[0]);

    assertEquals("a\\u00E9\\u3042", bundle("fr").get("Time_AM_Symbol"));
    // ar takes EG's three values, so ar_EG is empty and ar_SA keeps only its PM symbol z.
    assertEquals(Map.of("Time_PM_Symbol", "z"), bundle("ar_SA"));
    assertEquals(3, bundle("ar").size());
    assertTrue(bundle("ar_EG").isEmpty());
  }

  @Test
  void timePatternRulesOfBothWriters() {
    // Both writers must follow the same rules, so each assertion runs once for each class.
    for (boolean cldr : new boolean[] { false, true }) {
      java.util.function.BiFunction<String, String, String> rule = (name, pattern) -> {
        try {
          // The null receiver means these helpers are called as static methods; any reflection
          // failure becomes a test failure.
          return (String) (cldr ? makeLocaleInfoFromCLDR.class : makeLocaleInfoFromJava.class)
              .getDeclaredMethod(name, String.class).invoke(null, pattern);
        } catch (ReflectiveOperationException e) {
          throw new AssertionError(e);
        }
      };
      // Expected results: AM/PM default is 0 with a marker and 1 for a 24-hour pattern. Position
      // is 1 only when the marker comes first. The separator keeps '.' but turns '-' into ':'. K
      // gives 0 and k gives 1 for both Time1 rules. TimeDigit is 0 for hh and 1 for h.
      assertEquals("0", rule.apply("getAmPmDefault", "h:mm a"));
      assertEquals("1", rule.apply("getAmPmDefault", "HH:mm"));
      assertEquals("0", rule.apply("getAmPmPosition", "h:mm a"));
      assertEquals("1", rule.apply("getAmPmPosition", "a h:mm"));
      assertEquals("0", rule.apply("getAmPmPosition", "HH:mm"));
      assertEquals(".", rule.apply("getAmPmSeparator", "HH.mm"));
      assertEquals(":", rule.apply("getAmPmSeparator", "H-mm"));
      assertEquals("0", rule.apply("getTime1_12", "K:mm a"));
      assertEquals("1", rule.apply("getTime1_12", "k:mm"));
      assertEquals("1", rule.apply("getTime1_24", "k:mm"));
      assertEquals("0", rule.apply("getTime1_24", "K:mm a"));
      assertEquals("0", rule.apply("getTimeDigit", "hh:mm a"));
      assertEquals("1", rule.apply("getTimeDigit", "h:mm a"));
    }
  }
}
