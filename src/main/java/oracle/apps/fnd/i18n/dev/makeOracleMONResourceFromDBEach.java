/*
 * Generates Java source files for date-formatting resource bundles, taking localized month,
 * weekday and AM/PM names from the database for each target language. main pairs database language
 * names with Java locales and, for each pair, calls getMonNames. getMonNames opens a connection,
 * sets the session date language, and gathers eight string arrays through to_char queries,
 * capitalizing them with CapitalizeUtil. The results collect in a Hashtable keyed by locale, and
 * makeJavaFile writes each entry as a ListResourceBundle subclass built from makeHeader, one
 * Object[] per array, and makeFooter.
 */
package oracle.apps.fnd.i18n.dev;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import oracle.jdbc.driver.OracleDriver;

import org.apache.commons.lang3.StringEscapeUtils;

class makeOracleMONResourceFromDBEach {
  private static final String workDir = "oracle/apps/fnd/i18n/dev/";
  private static final String connectStg9 = "dbhost9.example:1521:ipg1223e";
  private static final String connectStg8 = "dbhost8.example:1521:vis12";
  private static final String username = "apps";
  private static final String password = "CHANGE_ME";
  /**
   * getMonNames appends this host:port:sid string to "jdbc:oracle:thin:@" to build its connection
   * URL.
   */
  private static String connectStg = connectStg9;

  /**
   * Names the output subfolder under work_MON that makeJavaFile writes into.
   */
  private static final String version = "V9";

  public static void main(String[] a) {

    // data is keyed by the full locale string, such as "en_GB". src is keyed by both that string
    // and the bare language code, and src is what gets written to files.
    Hashtable data = new Hashtable();
    Hashtable src = new Hashtable();
    // Used only for printing here; a language missing from defaultLocale, such as "ga", prints
    // "Territory:null".
    Hashtable defTerr = defaultLocale();

    // Keys are database language names, passed verbatim to ALTER SESSION; values supply the
    // capitalization locale and the file-name suffix. HashMap iteration order is unspecified, so
    // the processing order can vary between runs.
    HashMap targetMap = new HashMap();
    targetMap.put("IRISH", new Locale("ga"));
    targetMap.put("KHMER", new Locale("km"));
    targetMap.put("LAO", new Locale("lo"));
    targetMap.put("SWAHILI", new Locale("sw"));

    targetMap.put("LATIN UZBEK",new Locale("uz"));
    targetMap.put("LATIN BOSNIAN",new Locale("bs"));

    targetMap.put("AZERBAIJANI",new Locale("az"));
    targetMap.put("BELARUSIAN",new Locale("be"));

    targetMap.put("DIVEHI",new Locale("dv"));
    targetMap.put("ENGLISH",new Locale("en", "GB"));
    targetMap.put("DARI",new Locale("fa", "AF"));
    targetMap.put("PERSIAN",new Locale("fa"));

    targetMap.put("ARMENIAN",new Locale("hy"));
    targetMap.put("MACEDONIAN",new Locale("mk"));
    targetMap.put("MALTESE",new Locale("mt"));

    targetMap.put("NEPALI",new Locale("ne"));
    targetMap.put("SINHALA",new Locale("si"));

    targetMap.put("AMHARIC",new Locale("am"));

    Set km = targetMap.keySet();
    Iterator scan = km.iterator();

    while (scan.hasNext()) {
      String index = (String) scan.next();
      Locale target = (Locale) targetMap.get(index);
      try{

        // target.toString() of new Locale("fa", "AF") is "fa_AF", so lang becomes "fa".
        String lang = getLang(target.toString());
        String terr = (String)defTerr.get(lang);
        System.out.println("Language:"+lang);
        System.out.println("Territory:"+terr);


          // DARI and PERSIAN both yield the key "fa", so whichever is processed later holds that
          // entry.
          src.put(lang, getMonNames(index, target));
          data.put(target.toString(), getMonNames(index, target));
          Enumeration key = data.keys();

          while (key.hasMoreElements()) {

            String keyName = (String) key.nextElement();

            src.put(keyName, data.get(keyName));

          }
        }catch(Exception e){
          e.printStackTrace(System.out);
        }

          // Runs after every language, even one whose lookup failed, and rewrites a file for every
          // key accumulated in src so far.
          makeJavaFile(src);
    }
  }


/**
 * Returns true only if every a[i][j] equals b[i][j]; b needs at least a's row count and row
 * lengths, and a null element in a throws.
 */
static boolean sameMonthNames(String[][] a, String[][] b) {
  boolean bo = true;
  for (int i = 0; i < a.length; i++) {

    for (int j = 0; j < a[i].length; j++) {

      if(a[i][j].equals(b[i][j])){

      }else{
        bo = false;
      }
    }
  }
  return bo;

}





/**
 * Opens a new connection per call and returns eight rows in the order makeJavaFile labels them; on
 * any exception it prints the language and returns null.
 */
static String[][] getMonNames(String pLang, Locale pLoc) {
  Connection dbconn = null;
  try {
    DriverManager.registerDriver(new OracleDriver());

    dbconn =  DriverManager.getConnection("jdbc:oracle:thin:@" + connectStg, username, password);

    Statement state;

    state = dbconn.createStatement();

    // Each getter re-issues ALTER SESSION first, so these calls can run in any order; the case of
    // the format model (Mon, Month, Dy, Day) controls the case of the returned name.
    String[] Mon = CapitalizeUtil.capitalize(getMonthNames(state, pLang, "Mon"),"MonthAbbreviations", pLoc);
    String[] month = CapitalizeUtil.capitalize(getMonthNames(state, pLang, "Month"),"MonthNames", pLoc);
    String[] Dy = CapitalizeUtil.capitalize(getDowNames(state, pLang, "Dy"),"DayAbbreviations", pLoc);
    String[] day = CapitalizeUtil.capitalize(getDowNames(state, pLang, "Day"),"DayNames", pLoc);
    String[] ampm = CapitalizeUtil.capitalize(getAmPmNames(state, pLang, "Am"),"AmPmMarkers", pLoc);
    String[] ampmPeriod = CapitalizeUtil.capitalize(getAmPmNames(state, pLang, "A.m."),"AmPmMarkers", pLoc);
    // Single-element arrays let makeJavaFile write these fixed values with the same loop it uses
    // for the name rows.
    String[] twoDigitYearStart  = new String[]{"1950"};
    String[] isLenient  = new String[]{"false"};

    // Row order must match the keys array in makeJavaFile: 0 ShortMonth through 7 isLenient.
    String month0[][] = { Mon, month, Dy, day, ampm, ampmPeriod, twoDigitYearStart, isLenient };


    state.close();
    dbconn.close();
    return month0;
  } catch (Exception e) {
    System.out.println("***"+pLang+"***");
    e.printStackTrace();
    // Closing the connection also closes its statement.
    try { if (dbconn != null) dbconn.close(); } catch (SQLException ignored) {}
    return null;
  }

}

/**
 * Fills eight slots with an empty slot 0, matching the layout of java.text weekday arrays, where
 * Calendar.SUNDAY is 1.
 */
static String[] getDowNames(Statement state, String pLoc, String pFormat) throws
  SQLException

  {
  String[] mon = new String[8];
  ResultSet result;
  mon[0] = "";


  // The language name is double-quoted, so names containing spaces, such as LATIN UZBEK, are
  // accepted.
  result=state.executeQuery("alter session set NLS_DATE_LANGUAGE = "+"\""+ pLoc+"\"");


  // 05-10-03 .. 11-10-03 runs Sunday through Saturday; slot 0 stays empty
  for (int i = 05; i < 12; i++) {

    // Day i goes to slot i - 4: i = 5 fills mon[1] (Sunday) and i = 11 fills mon[7].
    result = state.executeQuery("select to_char(to_date('" + i + "-10-03','DD-MM-YY'), '" + pFormat + "') from dual");
    while (result.next()) {
      String word=result.getString(1);
      char[] ch = word.toCharArray();
      String uni = "";
      for(int j=0; j<ch.length; j++){
        String num = Integer.toHexString(ch[j]);
        uni = uni+num;
      }
      // trim removes the blank padding the database adds to bring names up to the widest name's
      // length.
      mon[i - 4] = result.getString(1).trim();
    }
  }

  return mon;
}

/**
 * Queries the 4th of each month in 2003: i = 1 builds '04-1-03' and stores January in mon[0], and
 * i = 12 fills mon[11].
 */
static String[] getMonthNames(Statement state, String pLoc, String pFormat) throws SQLException
{

  String[] mon = new String[12];

  ResultSet result;

  result=state.executeQuery("alter session set NLS_DATE_LANGUAGE = "+"\""+ pLoc+"\"");

  for (int i = 1; i < 13 ; i++) {

    result = state.executeQuery("select to_char(to_date('04-" + i + "-03','DD-MM-YY'), '" + pFormat + "') from dual");

    while (result.next()) {
      String word=result.getString(1);
      char[] ch = word.toCharArray();
      String uni = "";
      for(int j=0; j<ch.length; j++){
        String num = Integer.toHexString(ch[j]);
        uni = uni+num;
      }
      // Prints the raw value, before trimming.
      System.out.println(word);
      mon[i - 1] = result.getString(1).trim();
    }
  }

  return mon;
}

  /**
   * Returns two markers: i = 1 gives hour 4*1+6 = 10 into mon[0], and i = 2 gives hour 14 into
   * mon[1]. The format argument, Am or A.m., decides whether the marker carries periods.
   */
  static String[] getAmPmNames(Statement state, String pLoc, String pFormat) throws SQLException

  {
    String[] mon = new String[2];
    ResultSet result;

    result=state.executeQuery("alter session set NLS_DATE_LANGUAGE = "+"\""+ pLoc+"\"");

    // 10:00 gives the AM marker, 14:00 the PM marker
    for (int i = 01; i < 3; i++) {
      result = state.executeQuery("select to_char(to_date('01-01-03 "+(4*i + 6)+":00', 'DD-MM-YY HH24:MI'), '" + pFormat + "') from dual");
      while (result.next()) {

        String word=result.getString(1);
        char[] ch = word.toCharArray();
        String uni = "";
        for(int j=0; j<ch.length; j++){
          String num = Integer.toHexString(ch[j]);
          uni = uni+num;
        }
        mon[i-1] =  result.getString(1).trim();

      }

    }

    return mon;
}

/**
 * Maps a language code to a default territory; main uses it only for its printout.
 */
static Hashtable defaultLocale(){
  Hashtable defTerr = new Hashtable();
  defTerr.put("ar","AE");
  defTerr.put("de","DE");
  defTerr.put("en","US");
  defTerr.put("fr","FR");
  defTerr.put("it","IT");
  defTerr.put("ms","MY");
  defTerr.put("nl","NL");
  defTerr.put("pt","PT");
  defTerr.put("es","ES");
  defTerr.put("sv","SE");
  defTerr.put("zh","CN");

  return defTerr;
}

/**
 * Writes one LocaleElements_<key>.java per key in src, replacing any file that already exists. Any
 * exception is printed and ends the loop, so keys after the failing one get no file.
 */
static void makeJavaFile(Hashtable src) {
  String ls = System.getProperty("line.separator");
  String[][] data;

  try {
    Enumeration key = src.keys();
    while (key.hasMoreElements()) {
      String keyName = (String) key.nextElement();
      // mkdir creates only the last path element, so the relative parent directory
      // oracle/apps/fnd/i18n/dev must already exist under the working directory.
      File dir = new File("oracle/apps/fnd/i18n/dev/work_MON");
      if (!dir.exists()) {
        dir.mkdir();
      }
      dir = new File("oracle/apps/fnd/i18n/dev/work_MON/"+version);
      if (!dir.exists()) {
        dir.mkdir();
      }
      File file = new File("oracle/apps/fnd/i18n/dev/work_MON/"+version+"/LocaleElements_" + keyName + ".java");
      // Deletes any existing file, so each run replaces the earlier output.
      if(file.exists()){
        file.delete();
      }
      FileOutputStream fos = new FileOutputStream(file);
      OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF8");


      osw.write(makeHeader(keyName).toString());

      data = (String[][]) src.get(keyName);



      // These labels must line up with the row order built in getMonNames.
      String[] keys={"ShortMonth","LongMonth","ShortDay","LongDay","AmPm","AmPmPeriod","twoDigitYearStart","isLenient"};

      // The first row opens with spaces and later rows with a leading comma, giving entries such
      // as new Object[] { "ShortMonth", new String[] { "Jan","Feb",...,"Dec" } }.
      for (int i = 0; i < data.length; i++) {
        if (i != 0)
          osw.write("       ,new Object[] {" + ls);
        else
          osw.write("        new Object[] {" + ls);
          osw.write("          \""+keys[i]+"\", new String[] {" + ls);
        for (int j = 0; j < data[i].length; j++) {
          if (j == 0)
            osw.write("            ");
          // The last element gets no trailing comma and ends the line.
          if (j == data[i].length - 1) {
            osw.write("\"" + unicodeEscape(data[i][j]) + "\"" + ls);
          }
          else {
            osw.write("\"" + unicodeEscape(data[i][j]) + "\",");
          }
        }
        osw.write("          }" + ls);
        osw.write("        }" + ls);


      }
      osw.write(makeFooter().toString());
      osw.flush();
      fos.close();
    }
  }
  catch (Exception e) {
    e.printStackTrace();
  }
}



  /**
   * Returns the text before the first underscore, so "fa_AF" gives "fa"; a string with no
   * underscore comes back whole.
   */
  public static String getLang(String locale) {
   String lang;
   int us = locale.indexOf("_");
   if (us != -1)
     lang = locale.substring(0, us);
   else
     lang = locale;
   return lang;
 }

 /**
  * Returns the text after the first underscore, so "fa_AF" gives "AF" and "a_b_c" gives "b_c"; a
  * string with no underscore gives "".
  */
 public static String getTerr(String locale) {
   String terr;
   int us = locale.indexOf("_");
   if (us != -1)
     terr = locale.substring(us+1, locale.length());
   else
     terr = "";
   return terr;
 }




   /**
    * Opens the generated class and leaves its getContents array open for the data rows; the
    * package is the literal dateV9, whatever the version field holds.
    */
   static StringBuffer makeHeader(String keyName) {
     String ls = System.getProperty("line.separator");
     StringBuffer sb = new StringBuffer();
     // Pads the box lines so the right border stays aligned, for example 14 - 5 = 9 spaces for
     // "en_GB"; a key longer than 14 characters gets no padding.
     int baseSpace = 14 - keyName.length();
     String space = "";
     for (int j = 0; j < baseSpace; j++) {
       space += " ";
     }
     String fileName = "LocaleElements_" + keyName;

     sb.append("/*==========================================================================+" + ls);
     sb.append("|      Copyright (c) 2014 Example Corporation, Sample City, XX, USA         |" + ls);
     sb.append("|                         All rights reserved.                              |" + ls);
     sb.append("+===========================================================================+" + ls);
     sb.append("|  FILENAME         " + fileName + ".java" + space + "                      |" + ls);
     sb.append("|  DESCRIPTION      The " + fileName + " provides the resource" + space + " |" + ls);
     sb.append("|                   info for date time formatting.                          |" + ls);
     sb.append("|  NOTES                                                                    |" + ls);
     sb.append("|                                                                           |" + ls);
     sb.append("|  HISTORY                                                                  |" + ls);
     sb.append("+===========================================================================*/" + ls + ls);
     sb.append("package oracle.apps.fnd.i18n.common.text.resources.dateV9;" + ls + ls);
     sb.append("import java.util.ListResourceBundle;" + ls);
     sb.append("import oracle.apps.fnd.common.VersionInfo;" + ls + ls);
     sb.append(" /**" + ls);
     sb.append("   * <p>The <tt>LocaleElements_"+keyName+"</tt> provides the resource for" + ls);
     sb.append("   * date formatting." + ls);
     sb.append("   * <p>" + ls);
     sb.append("   * @author Jane Doe (jane.doe@example.com)" + ls);
     sb.append("   * @version $Revision: 120.0 $" + ls);
     sb.append("   */" + ls + ls);
     sb.append("public class " + fileName + " extends ListResourceBundle {" +
               ls + ls);
     sb.append(" /**" + ls);
     sb.append("   * RCS version tag." + ls);
     sb.append("   * <p>" + ls);
     sb.append("   *" + ls);
     sb.append("   * @see #RCS_ID_RECORDED" + ls);
     sb.append("   */" + ls);
     sb.append("  public static final String RCS_ID = \"$" + "Header: " +
               fileName + ".java" + " 120.0 2003/08/04 23:16:09 jdoe noship $\";" + ls + ls);
     sb.append(" /**" + ls);
     sb.append("   * Record RCS version using <code>VersionInfo</code> class." + ls);
     sb.append("   * <p>" + ls);
     sb.append("   *" + ls);
     sb.append("   * @see VersionInfo" + ls);
     sb.append("   */" + ls);
     sb.append("  public static final boolean RCS_ID_RECORDED =" + ls);
     sb.append("  VersionInfo.recordClassVersion(RCS_ID, \"oracle.apps.fnd.i18n.common.text.resources.dateV9\");" +
               ls + ls);
     sb.append("  public Object[][] getContents() {" + ls);
     sb.append("    return (" + ls);
     sb.append("      new Object[][] {" + ls);

     return sb;
   }

   /**
    * Closes the array, return statement, method and class that makeHeader opened.
    */
   static StringBuffer makeFooter() {
     String ls = System.getProperty("line.separator");
     StringBuffer sb = new StringBuffer();
     sb.append("      }" + ls);
     sb.append("    );" + ls);
     sb.append("  }" + ls);
     sb.append("}" + ls);
     return sb;
   }
 private static String unicodeEscape(String source) {
   String escapemsg = StringEscapeUtils.escapeJava(source);
   System.out.println(source + "=>" + escapemsg);
   return escapemsg;
 }


}
