/*
 * Formats dates with AppsDateFormatter for each Java locale in a map keyed by Oracle language
 * name, and checks each result against the database. Month names, weekday names and AM/PM markers
 * are each checked under their own format strings. For every formatted value, dbFormattedVal has
 * the database parse the text back and format the same date itself. Mismatches go to stdout and
 * successful checks go to out.txt. main deletes out.txt first, so the log holds only this run.
 * main also sets the session's NLS_DATE_LANGUAGE before each language's checks, because both
 * dbFormattedVal queries depend on it.
 */
package oracle.apps.fnd.i18n.dev;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.apps.fnd.i18n.common.util.GregorianCalendar;
import oracle.apps.fnd.i18n.text.AppsDateFormatter;
import oracle.jdbc.driver.OracleDriver;

public class compResourcesWithDB {

    /**
     * This value is appended to the thin-driver URL prefix in main.
     */
    private static final String connectStg =  "dbhost.example:1521:ipg1223e";
    private static final String username = "<username>";
    private static final String password = "<password>";
    
    /**
     * In Oracle format models, each fm toggles fill mode, so the month name between the pair has
     * no padding while DD keeps its leading zero.
     */
    private static final String[] formatsForMonth = new String[] {"YYYY-fmMONfm-DD", "YYYY-fmMONTHfm-DD"};
    private static final String[] formatsForDow = new String[] {"YYYY-MM-DD fmDay"};
    /**
     * Uses 12-hour HH, so the date and time alone cannot show whether it is morning or afternoon;
     * only the marker that follows can.
     */
    private static final String[] formatsForAM = new String[] {"YYYY-MM-DD HH:MI:SS fmAM"};
    
    public static void main(String[] args) {
        
        try {
        
            File fileTmp = new File("out.txt");
            if (fileTmp.exists())
                fileTmp.delete();
        
        DriverManager.registerDriver(new OracleDriver());
        Connection db = DriverManager.getConnection("jdbc:oracle:thin:@"+connectStg, username, password);
        Statement stmt = db.createStatement();
        // HashMap iterates in no fixed order, and a second put on the same key replaces the first:
        // ENGLISH, LATVIAN, MEXICAN SPANISH and ICELANDIC are put twice, so LATVIAN ends as lv_LV
        // and ICELANDIC as is_IS.
        Map<String, Locale> localemap = new HashMap<String, Locale>();
        localemap.put("AMHARIC", new Locale("am"));
        localemap.put("ARMENIAN", new Locale("hy"));        
        localemap.put("AZERBAIJANI", new Locale("az"));
        localemap.put("ESTONIAN", new Locale("et"));
        localemap.put("LATIN BOSNIAN", new Locale("bs"));
        localemap.put("LATIN UZBEK", new Locale("uz"));
        localemap.put("LATVIAN", new Locale("lv"));
        localemap.put("MACEDONIAN", new Locale("mk"));      
        localemap.put("MALAY", new Locale("ms"));         
        localemap.put("MALTESE", new Locale("mt"));
        localemap.put("MEXICAN SPANISH", new Locale("es","MX"));        
        localemap.put("ENGLISH", new Locale("en","GB"));   
        localemap.put("SWAHILI", new Locale("sw"));           
        
        localemap.put("ASSAMESE", new Locale("as"));
        localemap.put("BELARUSIAN", new Locale("be")); 
        localemap.put("BANGLA", new Locale("bn")); 
        localemap.put("DIVEHI", new  Locale("dv"));
        localemap.put("PERSIAN", new Locale("fa"));
        localemap.put("IRISH", new Locale("ga"));
        localemap.put("GUJARATI", new Locale("gu"));
        localemap.put("HINDI", new Locale("hi"));
        localemap.put("ICELANDIC", new Locale("is"));
        localemap.put("KHMER", new Locale("km"));
        localemap.put("KANNADA", new Locale("kn"));
        localemap.put("LAO", new Locale("lo"));
        localemap.put("MALAYALAM", new Locale("ml"));        
        localemap.put("MARATHI", new Locale("mr"));
        localemap.put("NEPALI", new Locale("ne"));
        localemap.put("ORIYA", new Locale("or"));
        localemap.put("PUNJABI", new Locale("pa"));
        localemap.put("SINHALA", new Locale("si"));
        localemap.put("TAMIL", new Locale("ta"));        
        localemap.put("TELUGU", new Locale("te"));
            
        localemap.put("ALBANIAN", new Locale("sq", "AL"));
        localemap.put("AMERICAN", new Locale("en","US"));
        localemap.put("BRAZILIAN PORTUGUESE", new Locale("pt","BR"));
        localemap.put("BULGARIAN", new Locale("bg","BG"));
        localemap.put("CANADIAN FRENCH", new Locale("fr","CA"));
        localemap.put("CATALAN", new Locale("ca","ES"));     
        localemap.put("CROATIAN", new Locale("hr","HR"));        
        localemap.put("CYRILLIC KAZAKH", new Locale("kk","KZ"));
        localemap.put("CYRILLIC SERBIAN", new Locale("sr","RS"));
        localemap.put("CZECH", new Locale("cs","CZ"));
        localemap.put("DANISH", new Locale("da", "DK"));
        localemap.put("DUTCH", new Locale("nl","NL"));
        localemap.put("ENGLISH", new Locale("en","GB"));
        localemap.put("FINNISH", new Locale("fi","FI"));
        localemap.put("FRENCH", new Locale("fr","FR"));
        localemap.put("GERMAN", new Locale("de","DE"));     
        localemap.put("GREEK", new Locale("el", "GR"));             
        localemap.put("HEBREW", new Locale("he", "IL"));
        localemap.put("HUNGARIAN", new Locale("hu", "HU"));
        localemap.put("ICELANDIC", new Locale("is", "IS"));
        localemap.put("INDONESIAN", new Locale("id", "ID"));        
        localemap.put("ITALIAN", new Locale("it", "IT"));
        localemap.put("JAPANESE", new Locale("ja", "JP"));
        localemap.put("KOREAN", new Locale("ko", "KR"));
        localemap.put("LATIN AMERICAN SPANISH", new Locale("es", "US"));     
        localemap.put("LATIN SERBIAN", new Locale("sh", "RS"));         
        localemap.put("LATVIAN", new Locale("lv", "LV"));         
        localemap.put("LITHUANIAN", new Locale("lt", "LT"));         
        localemap.put("MEXICAN SPANISH", new Locale("es", "MX"));             
        localemap.put("NORWEGIAN", new Locale("no", "NO"));             
        localemap.put("POLISH", new Locale("pl", "PL"));             
        localemap.put("PORTUGUESE", new Locale("pt", "PT"));             
        localemap.put("ROMANIAN", new Locale("ro", "RO"));             
        localemap.put("RUSSIAN", new Locale("ru", "RU"));             
        localemap.put("SIMPLIFIED CHINESE", new Locale("zh","CN"));                 
        localemap.put("SLOVAK", new Locale("sk","SK"));                 
        localemap.put("SLOVENIAN", new Locale("sl","SI"));                 
        localemap.put("SPANISH", new Locale("es","ES"));                 
        localemap.put("SWEDISH", new Locale("sv","SE"));                 
        localemap.put("THAI", new Locale("th","TH"));                     
        localemap.put("TRADITIONAL CHINESE", new Locale("zh","TW"));                         
        localemap.put("TURKISH", new Locale("tr","TR"));       
        localemap.put("VIETNAMESE", new Locale("vi","VN"));               
        localemap.put("UKRAINIAN", new Locale("uk","UA"));
         
        // Each key is used both as the NLS_DATE_LANGUAGE value and to find its locale; a name the
        // database rejects throws and ends the whole run.
        for(String key: localemap.keySet()) {
            Locale locl = localemap.get(key);
            System.out.println(key);
                      
           ResultSet rset = stmt.executeQuery("alter session set NLS_DATE_LANGUAGE = \""+key+"\"");
           
           for(int m=0; m < formatsForMonth.length; m++) {
               for(int i=0; i < 12; i++) {                  
                  // A new calendar is built for each date; the loop passes 0 to 11 as the month
                  // argument, giving one date per month at day 1, midnight.
                  GregorianCalendar cal = new GregorianCalendar();
                  cal.set(2010, i, 1, 0, 0, 0);
                  Date dt = cal.getTime();
                  String format = formatsForMonth[m];
                  String formatted = new AppsDateFormatter(10, format, 9, locl).format(dt);   
                  String dbval = dbFormattedVal(stmt, format, dt, formatted);
                  // The comparison ignores case, so a formatter that writes JAN where the database
                  // writes Jan is not reported.
                  if (!formatted.equalsIgnoreCase(dbval)) {
                    System.out.println(key+" - MONTH ERROR!"+formatted+":"+dbval+":"+format+":"+ dt.toString());
                  }
  
               }
           }

           
           for(int m=0; m < formatsForDow.length; m++) {
               for(int i=0; i < 7; i++) {
                  GregorianCalendar cal = new GregorianCalendar();
                  // Seven consecutive days from day 4 give one date for each weekday name.
                  cal.set(2010, 9, 4+i, 0, 0, 0);
                  Date dt = cal.getTime();
                  String format = formatsForDow[m];
                  String formatted = new AppsDateFormatter(10, format, 9, locl).format(dt);   
                  String dbval = dbFormattedVal(stmt, format, dt, formatted);
                  if (!formatted.equalsIgnoreCase(dbval)) {
                    System.out.println("DOW ERROR!"+formatted+":"+dbval);
                  }
                       
               }
           }
           
           for(int m=0; m < formatsForAM.length; m++) {
               for(int i=0; i < 2; i++) {
                  GregorianCalendar cal = new GregorianCalendar();
                  // The hour is 6 + 12*i, which is 6 for i=0 and 18 for i=1, giving one morning
                  // and one evening time to exercise both markers.
                  cal.set(2010, 9, 4, 6 + 12*i, 30, 35);
                  Date dt = cal.getTime();
                  String format = formatsForAM[m];
                  String formatted = new AppsDateFormatter(10, format, 9, locl).format(dt);   
                  String dbval = dbFormattedVal(stmt, format, dt, formatted);
                  if (!formatted.equalsIgnoreCase(dbval)) {
                    System.out.println("AM ERROR!"+formatted+":"+dbval);
                  }
                       
               }
           }           
                      
            // Closes the result of the ALTER SESSION call made for this language.
            rset.close();
          }
          // Only reached when every language completes without an exception.
          stmt.close();
          db.close(); 
        }
        
        catch (Exception ex) {
        
            ex.printStackTrace();
        
    }
    }

    // Checks that the database parses the formatted value back to the same date
    // and formats the date to the same text; returns the database's formatting.
    private static String dbFormattedVal(Statement stmt, String format, Date dt, String val) throws Exception{
        
        // The first check passes only if this text equals the database's output in YYYY/MM/DD
        // HH24:MI:SS layout, ignoring case.
        String str = AppsDateFormatter.formatCanonical(dt);
        // Doubling single quotes keeps an apostrophe inside a localized name from ending the SQL
        // string literal; for example l'a becomes l''a.
        String escapedVal = val.replaceAll("'", "''");
        ResultSet rset = stmt.executeQuery("select to_char(to_date('"+escapedVal+"', '"+format+"'), '"+
                                "YYYY/MM/DD HH24:MI:SS"+"') from dual");
                                
        // Stays empty if the query returns no row, and then the comparison below reports a
        // mismatch.
        String localVal="";
        while (rset.next()) {
            localVal = rset.getString(1);
        }
        rset.close();
        if (!localVal.equalsIgnoreCase(str)) {
            
             System.out.println("Error!"+localVal+":"+str+":"+format+"/"+val);
        }
        else 
            print("OK: "+val+" is parsed by to_date with "+format);
        
        // The canonical text is fed back to to_date with the same layout, so this query works only
        // if that text matches the layout.
        rset = stmt.executeQuery("select to_char(to_date('"+str+"','"+
                                "YYYY/MM/DD HH24:MI:SS"+"'), '"+format+"') from dual");
        String dbVal = "";
        while (rset.next()) {
            dbVal = rset.getString(1);
        }
        rset.close();
        // main compares the returned value with the same text again, so a mismatch here is printed
        // by both methods.
        if (!dbVal.equalsIgnoreCase(val)) {
            
             System.out.println("Error!"+dbVal+":"+val+":"+format);
        }
        else 
            print("OK: "+val+" is same as to_char with "+format);
        
        // Returns the database's text whether or not either check passed.
        return dbVal;
    }
    

    /**
     * Opens out.txt in append mode, writes one UTF-8 line and closes the file on every call, so
     * each line is saved as soon as it is written.
     */
    private static void print(String str) throws Exception {
            FileOutputStream fos = new FileOutputStream("out.txt", true);
            OutputStreamWriter ows = new OutputStreamWriter(fos, "UTF8");
            ows.write(str + System.getProperty("line.separator"));
            ows.flush();
            ows.close();
            fos.close();
    
    }
    
}
