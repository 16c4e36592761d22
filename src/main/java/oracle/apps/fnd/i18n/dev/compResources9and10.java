/*
 * Checks, for each language name the Oracle locale library lists apart from nine it skips, whether
 * two database connections give the same month names, weekday names and AM/PM markers, and appends
 * every difference to res.txt in UTF-8. getMonthNames, getDowNames and getAmPmNames each set
 * NLS_DATE_LANGUAGE on their statement's session and then run to_char on fixed dates. The results
 * from the second connection go into the arrays ending in 9. comp pairs those arrays with the
 * first connection's arrays by index and writes the mismatches.
 */
package oracle.apps.fnd.i18n.dev;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;

import oracle.apps.fnd.i18n.common.text.resources.DateResourceAccessor;
import oracle.i18n.util.LocaleMapper;
import oracle.i18n.util.OraLocaleInfo;
import oracle.jdbc.driver.OracleDriver;

class compResources9and10 {

  public static void main(String[] args) {

    String[] osTT=null;
    Locale oraLocale = null;
    osTT = OraLocaleInfo.getAvailableLanguages();

    OraLocaleInfo.getAvailableTerritories();

    try {
      Connection db =null;
      Statement stmt =null;
      Statement javaLocaleStmt =null;
      DriverManager.registerDriver(new OracleDriver());
    
      db = DriverManager.getConnection("jdbc:oracle:thin:@dbhost1.example:4118:fnd12dev", "<username>", "<password>");
      stmt = db.createStatement();
    
      // The statement from this second connection supplies every array ending in 9, and comp
      // prints that value on the left of each reported difference.
      javaLocaleStmt = DriverManager.getConnection("jdbc:oracle:thin:@dbhost2.example:1521:vis11510", "<username>", "<password>").createStatement();
      
      for (int j = 0; j < osTT.length; j++) {

        // The nine language names listed here get no section in res.txt at all.
        if (!(osTT[j].equals("AZERBAIJANI")||osTT[j].equals("CYRILLIC KAZAKH")||osTT[j].equals("CYRILLIC SERBIAN")||
              osTT[j].equals("CYRILLIC UZBEK")||osTT[j].equals("LATIN SERBIAN")||osTT[j].equals("LATIN UZBEK")||
              osTT[j].equals("MACEDONIAN")||osTT[j].equals("BANGLA")||osTT[j].equals("BRAZILIAN PORTUGUESE"))){

        // The file opens in append mode for each language and closes at the end of the iteration,
        // so output from earlier runs stays in the file.
        FileOutputStream fos = new FileOutputStream("res.txt",true);
        OutputStreamWriter ow = new OutputStreamWriter(fos, "UTF8");
          
        oraLocale = LocaleMapper.getJavaLocale(osTT[j],null);
        ow.write("======" + osTT[j]+"======" + System.getProperty("line.separator"));
        ow.flush();
        DateResourceAccessor.getInstance(oraLocale);
          
        // Each getter sets the session language again before it queries, so these calls can run in
        // any order.
        String[] monthL9 = getMonthNames(javaLocaleStmt, osTT[j], "MONTH");
        String[] monthS9 = getMonthNames(javaLocaleStmt, osTT[j], "MON");
        String[] dayL9 = getDowNames(javaLocaleStmt, osTT[j], "DAY");
        String[] dayS9 = getDowNames(javaLocaleStmt, osTT[j],"DY");
        String[] am9 = getAmPmNames(javaLocaleStmt, osTT[j],"AM");
        String[] amPM9 = getAmPmNames(javaLocaleStmt, osTT[j],"A.M.");
          
        String[] monthL = getMonthNames(stmt, osTT[j], "MONTH");
        String[] monthS = getMonthNames(stmt, osTT[j], "MON");
        String[] dayL = getDowNames(stmt, osTT[j], "DAY");
        String[] dayS = getDowNames(stmt, osTT[j],"DY");
          
        String[] am = getAmPmNames(stmt, osTT[j],"AM");
        String[] amPM = getAmPmNames(stmt, osTT[j],"A.M.");
        
        // Each mismatch becomes one line such as MONTH=[3]first!=second, where the index counts
        // from 1.
        comp( monthL9,   monthL,   "MONTH=",ow);
        comp( monthS9,    monthS,    "MON=",ow);
        comp( dayL9,     dayL,      "DAY=",ow);
        comp( dayS9,     dayS,      "DY=",ow);
        comp( am9,       am,        "AM=",ow);
        comp( amPM9,     amPM,      "A.M.=",ow);
        ow.close();
      }
      }
    }
    catch (Exception ex) {
        // The whole loop sits inside one try block, so the first failure ends the run for every
        // remaining language.
        ex.printStackTrace();
    }

  }

  static String getHex(String dbName) {

    char[] cs = dbName.toCharArray();
    String dbnamestr = "";

    for (int i = 0; i < cs.length; i++) {
      String s = Integer.toHexString(cs[i]);
      if (s.length() == 3)
        s = "0" + s;
      if (s.length() == 2)
        s = "00" + s;

        s = "\\" + "u" + s;

      dbnamestr = dbnamestr + s;
    }

    return dbnamestr;
  }
  
  /**
   * Compares the two arrays position by position after trimming, so differences only in leading or
   * trailing spaces are not reported. S must be at least as long as L. A failed write is printed
   * to stdout, and the loop goes on.
   */
  static void comp (String[] L, String[]S, String prefix, OutputStreamWriter ow){
    for (int i = 0; i < L.length; i++) {
        if (!(L[i].trim().equals(S[i].trim()))) 
        {
          try {
            ow.write(prefix+"["+(i+1)+"]"+L[i]+"!="+S[i] + System.getProperty("line.separator"));
            ow.flush();
          }
          catch (Exception e) {System.out.println(e.toString());}
        }
      }    
  }

  /**
   * Queries seven consecutive days (day 4 to day 10 of month 10, year 03), so each weekday name
   * appears exactly once; the name for day i goes into slot i-4.
   */
  static String[] getDowNames(Statement stmt,String locale, String monthOrDayOrAMorDY) throws SQLException{
      
    String[] arrDowNames = new String[7];

    // The language name is double-quoted, and the setting applies to every later query made on
    // this statement's session.
    stmt.executeQuery("alter session set NLS_DATE_LANGUAGE = \""+locale+"\"");
    for (int i = 4; i < 11; i++) 
      {
        ResultSet rset = stmt.executeQuery("select to_char(to_date('"+i+"-10-03','DD-MM-YY'), '"+monthOrDayOrAMorDY+"') from dual");
        // A query on dual returns one row, so each slot is written once; if a slot stayed null,
        // trim() in comp would throw.
        while (rset.next()) 
        {
            char[] cs = rset.getString(1).toCharArray();
            String dbnamestr = "";
              
            for (int q = 0; q < cs.length; q++) {
                String s = Integer.toHexString(cs[q]);
                dbnamestr = dbnamestr + s ;
            }
            arrDowNames [i-4] = rset.getString(1);
        }
      }
    return arrDowNames ;
  }
  
  static String[] getMonthNames(Statement stmt,String locale, String monthOrDayOrAMorDY) throws SQLException{
      
      String[] arrMonthNames = new String[12];
      stmt.executeQuery("alter session set NLS_DATE_LANGUAGE = \""+locale+"\"");
        for (int i = 1; i < 13; i++) 
        {
          // Uses day 04 of month i, for example '04-3-03' for i=3, and stores the result in slot
          // i-1.
          ResultSet rset = stmt.executeQuery("select to_char(to_date('04-"+i+"-03','DD-MM-YY'), '"+monthOrDayOrAMorDY+"') from dual");
          while (rset.next()) 
          {
              char[] cs = rset.getString(1).toCharArray();
              String dbnamestr = "";
              
              for (int q = 0; q < cs.length; q++) {
                  String s = Integer.toHexString(cs[q]);
                  dbnamestr = dbnamestr +s ;
              }
              arrMonthNames[i-1] = rset.getString(1);
          }
        }
        return arrMonthNames;
  }

  static String[] getAmPmNames(Statement stmt, String locale, String monthOrDayOrAMorDY) throws SQLException{
      
    String[] arrAmPmNames = new String[2];
   
    stmt.executeQuery("alter session set NLS_DATE_LANGUAGE = \""+locale+"\"");
    for (int i = 1; i < 3; i++) 
      {
        // 10:00 gives the AM marker, 14:00 the PM marker
        int hour=6+4*i;
        // Prints the hour, and below it the marker text, to stdout as the method runs.
        System.out.println(hour);
        // The hour is parsed with HH24, so 14 means the afternoon and the output format picks the
        // marker.
        ResultSet rset = stmt.executeQuery("select to_char(to_date('01-01-03 "+hour+":00', 'DD-MM-YY HH24:MI'), '"+monthOrDayOrAMorDY+"') from dual");
        while (rset.next()) 
        {
            String str = rset.getString(1);
            System.out.println(str);
            char[] cs = str.toCharArray();
            String dbnamestr = "";
              
            for (int q = 0; q < cs.length; q++) {
                String s = Integer.toHexString(cs[q]);
                dbnamestr = dbnamestr + s ;
            }
            arrAmPmNames [i-1] = rset.getString(1);
        }
      }
    return arrAmPmNames;
  }
}
