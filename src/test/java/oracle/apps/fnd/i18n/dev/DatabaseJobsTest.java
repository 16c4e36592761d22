/*
 * Runs the three database jobs and checks the files they leave behind. The month bundles under
 * work_MON/V9 must number 19 and compile. res.txt must hold only language headers. out.txt must
 * report both checks for every language. CapitalizeUtil, comp and getMonNames are also called
 * directly. All output is read through paths relative to the working directory, so the package
 * folder is created once before any test.
 */
package oracle.apps.fnd.i18n.dev;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * makeOracleMONResourceFromDBEach, compResources9and10 and compResourcesWithDB, against the
 * database stand-in, and the rules they rest on.
 */
class DatabaseJobsTest {

  static final Path MON = Path.of("oracle/apps/fnd/i18n/dev/work_MON/V9");

  @BeforeAll
  static void workingFolder() throws Exception {
    // createDirectories does nothing when the folder already exists, so repeated runs do not fail
    // here.
    Files.createDirectories(Path.of("oracle/apps/fnd/i18n/dev"));
  }

  @Test
  void monResourcesAreCasedAndCompile() throws Exception {
    makeOracleMONResourceFromDBEach.main(new String[0]);

    String[] files = MON.toFile().list();
    assertEquals(19, files.length);
    String ga = Files.readString(MON.resolve("LocaleElements_ga.java"), StandardCharsets.UTF_8);
    assertTrue(ga.contains("\"Ean\\u00E1ir\",\"Feabhra\",\"M\\u00E1rta\""), ga);
    String en = Files.readString(MON.resolve("LocaleElements_en.java"), StandardCharsets.UTF_8);
    assertTrue(en.contains("\"January\",\"February\""), en);

    Path versionInfo = Files.createTempDirectory("versioninfo");
    Path source = Files.createDirectories(versionInfo.resolve("oracle/apps/fnd/common")).resolve("VersionInfo.java");
    // A VersionInfo whose recordClassVersion always returns true is compiled together with the
    // bundles so they can be compiled on their own.
    Files.writeString(source, "package oracle.apps.fnd.common; public class VersionInfo {"
        + " public static boolean recordClassVersion(String id, String pkg) { return true; } }");
    List<String> arguments = new ArrayList<>(List.of("-d", versionInfo.toString(), source.toString()));
    for (String file : files) {
      arguments.add(MON.resolve(file).toString());
    }
    // JavaCompiler.run returns 0 only when javac succeeds; the null streams send its messages to
    // the standard streams.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, arguments.toArray(new String[0])));
  }

  @Test
  void comp9and10WritesAHeaderForEachLanguageNotSkipped() throws Exception {
    // Removed first so the count below cannot include lines from an earlier run; delete just
    // returns false when there is no file.
    new File("res.txt").delete();

    compResources9and10.main(new String[0]);

    List<String> lines = Files.readAllLines(Path.of("res.txt"), StandardCharsets.UTF_8);
    // Every line must be a header such as ======IRISH======, so 66 lines means 66 languages
    // written and not one difference line among them.
    assertEquals(66, lines.size());
    assertTrue(lines.contains("======IRISH======"));
    assertTrue(lines.stream().allMatch(line -> line.matches("======[A-Z ]+======")));
  }

  @Test
  void compWithDBAgreesBothWaysForEveryLanguage() throws Exception {
    compResourcesWithDB.main(new String[0]);

    List<String> lines = Files.readAllLines(Path.of("out.txt"), StandardCharsets.UTF_8);
    // 73 languages, each with 24 month, 7 weekday and 2 AM/PM checks
    assertEquals(73 * 33, lines.stream().filter(line -> line.contains(" is parsed by to_date with ")).count());
    assertEquals(73 * 33, lines.stream().filter(line -> line.contains(" is same as to_char with ")).count());
    // The fm pair switches fill mode on and then off around MON, so the expected text carries no
    // padding.
    assertTrue(lines.contains("OK: 2010-JAN-01 is same as to_char with YYYY-fmMONfm-DD"));
  }

  @Test
  void capitalizeFollowsTheLocalesOwnNames() {
    // The JDK's French month names are lower case, so the capitals are lowered and the accent is
    // kept.
    assertArrayEquals(new String[] { "janvier", "février" },
        CapitalizeUtil.capitalize(new String[] { "Janvier", "Février" }, "MonthNames", Locale.FRENCH));
    // The empty name at index 0 stays empty, and the English weekday names give the others their
    // initial capitals.
    assertArrayEquals(new String[] { "", "Sunday", "Monday" },
        CapitalizeUtil.capitalize(new String[] { "", "sunday", "monday" }, "DayNames", Locale.ENGLISH));
    // Japanese names begin with a digit: no letter to follow
    assertArrayEquals(new String[] { "jan" },
        CapitalizeUtil.capitalize(new String[] { "jan" }, "MonthAbbreviations", Locale.JAPANESE));
  }

  @Test
  void compWritesOnlyTheDifferingPlaces() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    OutputStreamWriter writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);

    // The first array's JAN carries a trailing blank yet is not reported. FEB against FEV is
    // reported at one-based position [2], followed by one line separator.
    compResources9and10.comp(new String[] { "JAN ", "FEB", "MAR" }, new String[] { "JAN", "FEV", "MAR" }, "MON=", writer);

    assertEquals("MON=[2]FEB!=FEV" + System.lineSeparator(), out.toString(StandardCharsets.UTF_8));
  }

  @Test
  void monNamesAreNullForALanguageTheDatabaseRefuses() {
    // A language the session refuses gives null here instead of an exception.
    assertNull(makeOracleMONResourceFromDBEach.getMonNames("KLINGON", Locale.ROOT));
  }
}
