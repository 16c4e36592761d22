package oracle.apps.fnd.i18n.dev;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;

// Description : This file contains the code to retrieve locale information

class makeLocaleInfoFromJava{

  //Some constants to be used for Time Formats
  static int AM_PM_AFTER  = 0;
  /**
   * These codes must match those written by the CLDR variant so both files describe the Time
   * element alike.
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

  public static void main(String[] args){

       String lineSeparator = System.getProperty("line.separator");

       try
       {

           // The path is relative to the working directory, which must already contain the
           // directory.
           File file1 = new File("oracle/apps/fnd/i18n/dev/LocaleInfo.xml");

           FileOutputStream fout1 = new FileOutputStream(file1);
           OutputStreamWriter oout1 = new OutputStreamWriter(fout1, "UTF8");

           oout1.write("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"+lineSeparator);
           oout1.write("<Locales>"+lineSeparator);

           // The set and order of locales depend on the running JRE, so the output can differ
           // between runtimes.
           Locale[] listLocales = DateFormat.getAvailableLocales();

           for (int i = 0; i < listLocales.length; i++){
               int hasCountry = 0;
               String locale = listLocales[i].getLanguage();
               String territory = listLocales[i].getCountry();
               if(territory.length() > 0) hasCountry = 1;
               // Only locales with a country are written. Language-only locales are skipped
               // entirely.
               if (hasCountry != 0) {
                   //Get the default mask for date
                   SimpleDateFormat longdf  = (SimpleDateFormat)DateFormat.getDateInstance(DateFormat.FULL, listLocales[i]);
                   SimpleDateFormat mediumdf = (SimpleDateFormat)DateFormat.getDateInstance(DateFormat.MEDIUM, listLocales[i]);
                   SimpleDateFormat shortdf = (SimpleDateFormat)DateFormat.getDateInstance(DateFormat.SHORT, listLocales[i]);
                   // Only the language name is used here, rendered in the JVM default locale
                   // rather than in the locale itself.
                   // A raw & ("Bosnia & Herzegovina") would break the attribute, so it is escaped.
                   String local_name = listLocales[i].getDisplayLanguage().replace("&", "&amp;");
                   String local_country = listLocales[i].getDisplayCountry().replace("&", "&amp;");

                   String longMask = longdf.toPattern();
                   String mediumMask = mediumdf.toPattern();
                   String shortMask= shortdf.toPattern();
                   DateFormatSymbols dateFormatSymbols = longdf.getDateFormatSymbols();
                   String[] amPM           = dateFormatSymbols.getAmPmStrings();
                   String[] months         = dateFormatSymbols.getMonths();
                   String[] shortMonths    = dateFormatSymbols.getShortMonths();
                   String[] dayOfWeeks     = dateFormatSymbols.getWeekdays();
                   String[] shortDayOfWeeks= dateFormatSymbols.getShortWeekdays();
                   // Calendar numbers days 1 (Sunday) to 7 (Saturday), unlike the 0-based DOWMap
                   // numbering.
                   String startDOW         = Integer.toString(longdf.getCalendar().getFirstDayOfWeek());

                   //Write to XML file
                   String lang = locale;
                   String terr = territory;
                   oout1.write("<Locale Language=\""+lang+"\" Territory=\""+terr+"\">"+lineSeparator);
                   oout1.write("<Language ID=\""+lang+"\" Local_Name=\""+local_name+"\"/>"+lineSeparator);
                   oout1.write("<Territory ID=\""+terr+"\" Local_Name=\""+local_country+"\"/>"+lineSeparator);

                   //Format masks
                   oout1.write("<Date Long_Format_Mask=\""+longMask+"\" Medium_Format_Mask=\""+mediumMask+"\" Short_Format_Mask=\""+shortMask
                                     +"\" Dow_Month_Day_Format_Mask=\""+longMask+"\" Month_Year_Format_Mask=\""+longMask+"\"/>"+lineSeparator);

                   //Start of week
                   oout1.write("<Calendar Start_Dow=\""+startDOW+"\"/>"+lineSeparator);

                   //Time information
                   SimpleDateFormat timedf = (SimpleDateFormat)DateFormat.getTimeInstance(DateFormat.SHORT, listLocales[i]);
                   String timeFormat  = timedf.toPattern();
                   String amPmPos = getAmPmPosition(timeFormat);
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
                   // Flushing per locale keeps finished elements on a later failure, but without
                   // the closing tag.
                   oout1.flush();
               }

           }

           oout1.write("</Locales>"+lineSeparator);
           oout1.close();

           }
           catch (Exception ex){
                 // The stack trace goes to standard output, and the program still exits normally.
                 ex.printStackTrace(System.out);
           }

}


        //Find out if the AM/PM should be displayed for that locale
        static String getAmPmDefault(String s) {
              int result = AM_PM_NO;
              String pattern = s.toUpperCase();
              // Upper-casing lets "a" match. Any A or X in the pattern means the marker is shown.
              if( pattern.indexOf("A") != -1 || pattern.indexOf("X") != -1 )
                  result = AM_PM_YES;
              return Integer.toString(result);
        }

        //Find out what is the separator used for time for the locale
        static String getAmPmSeparator(String s) {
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
            // This check is case-sensitive because K (0-11) and k (1-24) differ only in case.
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
            int result = TIME_ONE_DIGIT;
            String pattern = s.toUpperCase();
            // "hh" and "HH" both count as two digits, e.g. "HH:mm" gives "0".
            if( pattern.indexOf("HH") != -1 )
                result = TIME_TWO_DIGIT;
            return Integer.toString(result);
        }

        //Find out if the AM_PM should be before or after the time
        static String getAmPmPosition(String s) {
           int result = AM_PM_AFTER;
           String pattern = s.toUpperCase();
           // A pattern with a marker counts as after only when it starts with an hour letter h, H,
           // k or K.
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
