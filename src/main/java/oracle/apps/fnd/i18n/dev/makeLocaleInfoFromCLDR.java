package oracle.apps.fnd.i18n.dev;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Locale;

// Description : This file contains the code to retrieve locale information

class makeLocaleInfoFromCLDR{

  //Some constants to be used for Time Formats
  static int AM_PM_AFTER  = 0;
  /**
   * The values are codes written into the Time element. Each pair shares 0 and 1, so a code only
   * has meaning within its own attribute. Note that YES is 0 and NO is 1.
   */
  static int AM_PM_BEFORE = 1;
  static int AM_PM_YES    = 0;
  static int AM_PM_NO     = 1;
  static int TIME_0_11    = 0;
  static int TIME_1_12    = 1;
  static int TIME_0_23    = 0;
  static int TIME_1_24    = 1;
  static int TIME_TWO_DIGIT = 0;
  static int TIME_ONE_DIGIT = 1;


  private static final String workDir = "oracle/apps/fnd/i18n/dev/";
  private static final String charset = "UTF-8";

  /**
   * Maps lowercase three-letter day abbreviations to 0 through 6, with Sunday as 0 and Saturday as
   * 6.
   */
  private static HashMap DOWMap = new HashMap();
  static {
     DOWMap.put("sun", new Integer(0));
     DOWMap.put("mon", new Integer(1));
     DOWMap.put("tue", new Integer(2));
     DOWMap.put("wed", new Integer(3));
     DOWMap.put("thu", new Integer(4));
     DOWMap.put("fri", new Integer(5));
     DOWMap.put("sat", new Integer(6));
  }

  public static void main(String[] args){

       String lineSeparator = System.getProperty("line.separator");

       // Each entry produces one Locale element. A language-only entry writes an empty Territory
       // attribute.
       Locale[] listLocales = {
                               new Locale("am"),         // Amharic
                               new Locale("ar"),         // Arabic
                               new Locale("ar","EG"),    // Arabic Egypt
                               new Locale("as"),         // Assamese
                               new Locale("az"),         // Azerbaijani
                               new Locale("be"),         // Belarusian
                               new Locale("bn"),         // Bengali
                               new Locale("bs"),         // Bosnian
                               new Locale("en"),         // English
                               new Locale("en","GB"),    // English Great Britain
                               new Locale("es"),         // Spanish
                               new Locale("es","MX"),    // Spanish Mexico
                               new Locale("et"),         // Estonian
                               new Locale("fa"),         // Farsi
                               new Locale("ga"),         // Irish
                               new Locale("gu"),         // Gujarati
                               new Locale("hi"),         // Hindi
                               new Locale("hy"),         // Armenian
                               new Locale("is"),         // Icelandic
                               new Locale("km"),         // Khmer
                               new Locale("kn"),         // Kannada
                               new Locale("lo"),         // Lao
                               new Locale("lv"),         // Latvian
                               new Locale("mk"),         // Macedonian
                               new Locale("ml"),         // Malayalam
                               new Locale("mr"),         // Marathi
                               new Locale("ms"),         // Malay
                               new Locale("mt"),         // Maltese
                               new Locale("ne"),         // Nepalese
                               new Locale("or"),         // Oriya
                               new Locale("pa"),         // Panjabi
                               new Locale("si"),         // Sinhalese
                               new Locale("sw"),         // Swahili
                               new Locale("ta"),         // Tamil
                               new Locale("te"),         // Telugu
                               new Locale("uz")         // Uzbek
                               };

       try
         {


           // The path is relative to the working directory. If the directory is missing,
           // FileOutputStream throws, the catch below runs, and no file is written.
           File file1 = new File(workDir+"/LocaleInfo.xml");

           FileOutputStream fout1 = new FileOutputStream(file1);
           // "UTF8" is Java's name for UTF-8. It must match the encoding declared in the prolog.
           OutputStreamWriter oout1 = new OutputStreamWriter(fout1, "UTF8");


           oout1.write("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"+lineSeparator);
           oout1.write("<Locales>"+lineSeparator);


           CLDRReader cldrReader = null;
           for (int i = 0; i < listLocales.length; i++){
               String locale = listLocales[i].getLanguage();
               String territory = listLocales[i].getCountry();
               cldrReader = new CLDRReader(listLocales[i]);

               String longDate = cldrReader.getLongDateFormat();
               String mediumDate = cldrReader.getMediumDateFormat();
               String shortDate = cldrReader.getShortDateFormat();
               String timeFormat = cldrReader.getTimeFormat();
               String startDOW = cldrReader.getStartDow();
               // Index 0 is read as the AM marker and index 1 as the PM marker.
               String[] amPM = cldrReader.getAmPmStrings();

               //Write to XML file
               String lang = locale;
               String terr = territory;
               oout1.write("<Locale Language=\""+lang+"\" Territory=\""+terr+"\">"+lineSeparator);
               // getDisplayLanguage renders in the JVM default locale, so the output depends on where
               // this runs.
               oout1.write("<Language ID=\""+lang+"\" Local_Name=\""+listLocales[i].getDisplayLanguage()+"\"/>"+lineSeparator);
               oout1.write("<Territory ID=\""+terr+"\" Local_Name=\""+listLocales[i].getDisplayCountry()+"\"/>"+lineSeparator);

               //Format masks
               oout1.write("<Date Long_Format_Mask=\""+longDate+"\" Medium_Format_Mask=\""+mediumDate
                                 +"\" Short_Format_Mask=\""+shortDate+"\" Dow_Month_Day_Format_Mask=\""+longDate
                                 +"\" Month_Year_Format_Mask=\""+longDate+"\"/>"+lineSeparator);

               //Start of week
               oout1.write("<Calendar Start_Dow=\""+startDOW+"\"/>"+lineSeparator);

               //Time information
               String amPmPos = getAmPmPosition(timeFormat);
               // All of the following values come from the one time pattern returned by the
               // reader.
               String amPm    = getAmPmDefault(timeFormat);
               String sep     = getAmPmSeparator(timeFormat);
               String digit   = getTimeDigit(timeFormat);
               String t1_12   = getTime1_12(timeFormat);
               String t1_24   = getTime1_24(timeFormat);

               String amSymbol = amPM[0];
               String pmSymbol = amPM[1];

               oout1.write("<Time AM_PM=\""+amPm+
                                 "\" AM_PM_Position=\""+amPmPos+
                                 "\" AM_Symbol=\""+amSymbol+
                                 "\" PM_Symbol=\""+pmSymbol+
                                 "\" Separator=\""+sep+
                                 "\" Digit=\""+digit+
                                 "\"/>"+lineSeparator);

               oout1.write("</Locale>"+lineSeparator);
               // Flushing per locale keeps the finished elements if a later locale throws. In that
               // case the closing Locales tag is never written.
               oout1.flush();
           }

           oout1.write("</Locales>"+lineSeparator);
           oout1.close();
       }
       catch (Exception ex)
       {
           // Failures are only printed, and main still returns normally.
           ex.printStackTrace();
       }
  }

        //Find out if the AM/PM should be displayed for that locale
        static String getAmPmDefault(String s) {
              // Upper-casing first means "a" matches. Any A or X anywhere in the pattern counts,
              // e.g. "h:mm a" gives "0" and "HH:mm" gives "1".
              int result = AM_PM_NO;
              String pattern = s.toUpperCase();
              if( pattern.indexOf("A") != -1 || pattern.indexOf("X") != -1 )
                  result = AM_PM_YES;
              return Integer.toString(result);
        }

        //Find out what is the separator used for time for the locale
        static String getAmPmSeparator(String s) {
             // Only an hour letter followed by ".m" gives "."; every other separator is reported
             // as ":". For example, "HH.mm" gives "." and "H-mm" gives ":".
             String result = ":";
             String pattern = s.toUpperCase();
             // e.g. h.mm a
             if( pattern.indexOf("H.M") != -1 )
                 result = ".";
             return result;
        }

        //Find out if the default range of time for the locale is 0-11 or 1-12
        static String getTime1_12(String s) {
            int result = TIME_1_12;
            // This check is case-sensitive on purpose. In pattern letters, K is the 0-11 hour and
            // k is the 1-24 hour, so the two must not be merged.
            if( s.indexOf("K") != -1 )
                result = TIME_0_11;
            return Integer.toString(result);
        }

        //Find out if the default range of time for the locale is 0-23 or 1-24
        static String getTime1_24(String s) {
            int result = TIME_0_23;
            if( s.indexOf("k") != -1 )
                result = TIME_1_24;
            return Integer.toString(result);
        }

        //Find out if the number of time should be i.e: 1:00 or 01:00
        static String getTimeDigit(String s) {
            // Upper-casing treats "hh" and "HH" alike. "h:mm a" gives "1" and "hh:mm a" gives "0".
            // K and k patterns always give "1".
            int result = TIME_ONE_DIGIT;
            String pattern = s.toUpperCase();
            if( pattern.indexOf("HH") != -1 )
                result = TIME_TWO_DIGIT;
            return Integer.toString(result);
        }

        //Find out if the AM_PM should be before or after the time
        static String getAmPmPosition(String s) {
           // Patterns without a marker always report AFTER. With a marker, only a pattern starting
           // with an hour letter h, H, k or K counts as after. For example, "h:mm a" or "K:mm a"
           // gives "0", and "a h:mm" gives "1".
           int result = AM_PM_AFTER;
           String pattern = s.toUpperCase();
           // This reparses the string code from getAmPmDefault, so the two methods must keep the
           // same code values.
           if(Integer.parseInt(getAmPmDefault(pattern)) == AM_PM_YES ) {
              if( pattern.startsWith("H") || pattern.startsWith("K") ) {
                  result = AM_PM_AFTER;
              }
              else {
                  result = AM_PM_BEFORE;
              }
           }
           return Integer.toString(result);
        }

}
