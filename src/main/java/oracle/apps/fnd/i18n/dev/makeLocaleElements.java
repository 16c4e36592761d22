/*
 * Builds ListResourceBundle Java source files holding date, time and calendar format attributes
 * read from LocaleInfo.xml. main parses the XML and rebuilds every Date element so it carries only
 * its five format-mask attributes. It then turns each Locale into a table from element name to
 * attribute map with getElements, and uses defaultLocale to sort these tables into a per-language
 * main table and a per-language_territory sub table. updateElements cuts each sub entry down to
 * what differs from its language's entry, the two tables are merged, and makeJavaFile writes one
 * file per key with makeHeader, encode and makeFooter.
 */
package oracle.apps.fnd.i18n.dev;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class makeLocaleElements
{
    /**
     * Relative path resolved against the process working directory; both the input XML and the
     * work_CAL output folder live under it.
     */
    private final static String workDir = "oracle/apps/fnd/i18n/dev/";

    public static void main(String [] args) {
        try {
            // Any parse failure, missing file or missing attribute below ends in the single catch
            // at the end of main, which prints the stack trace and writes nothing.
            Document dom = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(workDir + "LocaleInfo.xml"));
            Element root = dom.getDocumentElement();

            // getElementsByTagName returns every Locale descendant in document order, so later
            // duplicates of a language or locale overwrite earlier ones in the tables built below.
            NodeList nlLocale = root.getElementsByTagName( "Locale" );

            for ( int i = 0 ; i < nlLocale.getLength() ; i++ ) {

                NamedNodeMap nnmLocaleAttr = nlLocale.item(i).getAttributes();
                // Each Locale element must carry both Language and Territory attributes;
                // getNamedItem returns null otherwise and the following getNodeValue call fails.
                String language = nnmLocaleAttr.getNamedItem( "Language" ).getNodeValue();
                String territory = nnmLocaleAttr.getNamedItem( "Territory" ).getNodeValue();
                Locale locale = new Locale( language, territory );
                System.out.println(language + "-" + territory);

                NodeList nlElements = nlLocale.item(i).getChildNodes();

                // replaceChild puts the new node at the same position, so the live child list
                // keeps its length and index j stays valid while the loop runs.
                for ( int j = 0 ; j < nlElements.getLength() ; j++ ) {

                    if( nlElements.item(j).getNodeName().equals( "Date" ) ) {

                        NamedNodeMap nnmDateAttr = nlElements.item(j).getAttributes();

                        // All five mask attributes are required on every Date element; attributes
                        // not named here and any child nodes of the old Date are dropped by the
                        // replacement.
                        String longMask  = nnmDateAttr.getNamedItem( "Long_Format_Mask" ).getNodeValue();
                        String mediumMask  = nnmDateAttr.getNamedItem( "Medium_Format_Mask"  ).getNodeValue();
                        String shortMask  = nnmDateAttr.getNamedItem( "Short_Format_Mask"  ).getNodeValue();
                        String dowMonthDayMask  = nnmDateAttr.getNamedItem( "Dow_Month_Day_Format_Mask"  ).getNodeValue();
                        String monthYearMask  = nnmDateAttr.getNamedItem( "Month_Year_Format_Mask"  ).getNodeValue();

                        Element ndDate = dom.createElement( "Date" );
                        ndDate.setAttribute( "Long_Format_Mask",longMask );
                        ndDate.setAttribute( "Medium_Format_Mask",mediumMask );
                        ndDate.setAttribute( "Short_Format_Mask",shortMask );
                        ndDate.setAttribute( "Dow_Month_Day_Format_Mask",dowMonthDayMask );
                        ndDate.setAttribute( "Month_Year_Format_Mask",monthYearMask );

                        nlLocale.item(i).replaceChild( ndDate , nlElements.item(j) );
                    }
                }
            }

            Hashtable mainLocaleHs = new Hashtable();
            Hashtable subLocaleHs = new Hashtable();

            // Queried again after the Date rewrite so that getElements sees the rebuilt Date
            // nodes.
            NodeList nlLocales = root.getElementsByTagName( "Locale" );
            // Language to default territory, for example en to GB; a language missing from this
            // table has no default territory.
            Hashtable locale = defaultLocale();

            for ( int i = 0 ; i < nlLocales.getLength() ; i++ ) {

                NamedNodeMap nnm = nlLocales.item(i).getAttributes();
                String language = nnm.getNamedItem( "Language" ).getNodeValue();
                String territory = nnm.getNamedItem( "Territory" ).getNodeValue();

                // Only children with these three names are collected; every locale table gets all
                // three keys, even if empty.
                String[] elements = new String[] { "Date", "Time", "Calendar" };

                // Skip language codes of six or more characters.
                if ( language.length() < 6 ) {

                    // If this language is not registered yet, register it.
                    if ( mainLocaleHs.get( language ) == null ) {

                        // The routing below works like this with the defaults: en/GB goes to main
                        // under en and to sub under en_GB, en/US goes only to sub under en_US, and
                        // fr/FR goes only to main under fr, where a later fr locale would replace
                        // it.
                        Hashtable lngs = getElements( nlLocales.item(i), elements );
                        String countryID = (String) locale.get( language );

                        System.out.println( language );
                        System.out.println( countryID );

                        // If there is no default locale, the content is registered to main locale Hashtable.
                        // If it corresponds to default locale, the content is registered to main locale and sub locale.
                        if ( countryID == null ) {

                            System.out.println(language + "=> mainLocaleHs");
                            mainLocaleHs.put( language, lngs );
                        } else if ( ! countryID.equals( territory ) ) {

                            System.out.println(language + "_" + territory + "=> subLocaleHs");
                            subLocaleHs.put( language + "_" + territory, lngs );
                        } else {

                            System.out.println(language + "_" + territory + "=> mainLocaleHs and subLocaleHs");
                            mainLocaleHs.put( language, lngs );
                            subLocaleHs.put( language + "_" + territory, lngs );
                        }

                    } else {

                        // Registers the locale with the same routing as the branch above.
                        Hashtable lngs = getElements( nlLocales.item(i), elements );
                        String countryID = (String) locale.get( language );

                        // If there is no default locale, the content is registered to main locale Hashtable.
                        // If it corresponds to default locale, the content is registered to main locale and sub locale.
                        if ( countryID == null ) {

                            System.out.println(language + "=> mainLocaleHs");
                            mainLocaleHs.put( language, lngs );
                        } else if ( ! countryID.equals( territory ) ) {

                            System.out.println(language + "_" + territory + "=> subLocaleHs");
                            subLocaleHs.put( language + "_" + territory, lngs );
                        } else {

                            System.out.println(language + "_" + territory + "=> mainLocaleHs and subLocaleHs");
                            mainLocaleHs.put( language, lngs );
                            subLocaleHs.put( language + "_" + territory, lngs );
                        }
                    }
                }

            } 

            // Reduce subLocales to their differences from the main locale.
            Enumeration enum_s = subLocaleHs.keys();
            while(enum_s.hasMoreElements()){
                String language_s = ( String)enum_s.nextElement();
                // Extract language like 'ja_JP' => 'ja'.
                String language_m = language_s.substring( 0,2 );
                System.out.println(language_s);

                Hashtable subLanguages_s = (Hashtable)subLocaleHs.get( language_s );
                // This is the table stored by the locale whose territory is the default, or by the
                // last locale of a language that has no default.
                Hashtable subLanguages_m = (Hashtable)mainLocaleHs.get( language_m );

                // Compare sub with main and keep the difference.
                Hashtable compared = updateElements( subLanguages_s, subLanguages_m );

                // Update subLocaleHs.
                subLocaleHs.remove( language_s );
                subLocaleHs.put( language_s, compared );
            }

            // Merge subLocaleHs into mainLocaleHs.
            Enumeration enum_s2 = subLocaleHs.keys();
            // Sub keys always contain an underscore and main keys come from language codes, so
            // this adds new keys rather than replacing main entries.
            while(enum_s2.hasMoreElements()){
                String language_s2 = (String)enum_s2.nextElement();
                mainLocaleHs.put( language_s2, subLocaleHs.get( language_s2 ) );
            }

            // Make java resource file from generated Hashtable.
            makeJavaFile( mainLocaleHs );

        } catch (Exception pce) { pce.printStackTrace (System.out); }
    }

    /**
     *
     * Returns true if the territory is the default territory
     * of the given language.
     *
     */
    static boolean compareLang( String lang, String territory )
    {
        // Returns true only when lang has a default territory and it equals territory, e.g.
        // ("en","GB") is true while ("en","US") and ("fr","FR") are false.
        boolean result = false;   

        Hashtable locales = defaultLocale();
        String terr = (String) locales.get( lang );

        if ( terr != null ) {

            if ( terr.equals( territory ) ) {

                result = true;
            }
        }

        return result;
    }

    /**
     * Builds a new table on each call, mapping a language code to the territory whose formats
     * serve as that language's base entry.
     */
    static Hashtable defaultLocale()
    {
        Hashtable locales = new Hashtable();

        locales.put( "ar", "EG" );
        locales.put( "en", "GB" );
        locales.put( "es", "MX" );

        return locales;
    }

    /**
     *
     * Returns the entries of lngs1 whose values differ from those in lngs2.
     *
     */
    static Hashtable updateElements( Hashtable lngs1, Hashtable lngs2 )
    {
        // Only element types with at least one differing attribute get an entry, so identical
        // tables produce an empty result.
        Hashtable result = new Hashtable();

        // Walks the base table's keys, so attributes present only in lngs1 never appear in the
        // result; lngs1 must hold every element type found in lngs2.
        Enumeration enum_lngs2 = lngs2.keys();
        while ( enum_lngs2.hasMoreElements() ) {

            String calType = (String)enum_lngs2.nextElement();

            Hashtable typeHt2 = (Hashtable)lngs2.get( calType );
            Hashtable typeHt1 = (Hashtable)lngs1.get( calType );
            boolean change = false;
            Hashtable tmpHt = new Hashtable();

            Enumeration enum_typeHt2 = typeHt2.keys();
            while ( enum_typeHt2.hasMoreElements() ) {

                String elem = (String)enum_typeHt2.nextElement();
                String formated1 = (String)typeHt1.get( elem );
                String formated2Base = (String)typeHt2.get( elem );
                // Keeps lngs1's value when it differs; e.g. base Short_Format_Mask A against sub
                // value B yields {Date: {Short_Format_Mask: B}}.
                if ( ! formated2Base.equals( formated1 ) ) {

                    tmpHt.put( elem,formated1 );

                    change = true;
                }
            }

            if ( change ) {

                result.put( calType, tmpHt );
            }
        }

        return result;
    }

    /**
     *
     * A method to make resource java program file.
     *
     */
    static void makeJavaFile( Hashtable locale )
    {
        // Uses the platform line separator so generated files match the local convention.
        String fs = System.getProperty( "line.separator" );

        try {

            Enumeration enum_bc00 = locale.keys();

            while( enum_bc00.hasMoreElements() ) {

                String language_bc00 = (String)enum_bc00.nextElement();

                // mkdir creates only the last directory level, so workDir itself must already
                // exist.
                File directory = new File( workDir + "work_CAL" );
                if ( ! directory.exists() ) {

                    directory.mkdir();
                }

                File file = new File( workDir + "work_CAL/" + "LocaleElements_" + language_bc00 + ".java" );
                // Deleting first means each run fully rewrites the file for that key.
                if ( file.exists() ) {

                    file.delete();
                }

                FileOutputStream ostream = new FileOutputStream( file );
                // Written as UTF-8, although encode already turns characters outside its allowed
                // set into Unicode escapes.
                OutputStreamWriter oswriter = new OutputStreamWriter( ostream, "UTF8" );
                oswriter.write( makeHeader( language_bc00 ).toString() );

                /* Pick up one locale to compose java program file. */
                Hashtable typesHt = (Hashtable)locale.get( language_bc00 );

                /* Write each element as a resource entry; the last entry gets no trailing comma. */
                int loopCnt0 = 1;
                // Hashtable enumeration order is unspecified, so entry order in the generated file
                // can vary between runs.
                Enumeration enum_ele1 = typesHt.keys();
                while ( enum_ele1.hasMoreElements() ) {

                    String type = (String)enum_ele1.nextElement();
                    Hashtable eleHt = (Hashtable)typesHt.get( type );

                    int loopCnt1 = 1;
                    Enumeration enum_ele2 = eleHt.keys();
                    while ( enum_ele2.hasMoreElements() ) {

                        String ela = (String)enum_ele2.nextElement();
                        String elb = (String)eleHt.get( ela );

                        String nextDelimiter = "," + fs;
                        // The comma is left out only when this is the last attribute of the last
                        // type; e.g. with two types, the second holding three attributes, only its
                        // third entry ends without a comma.
                        if ( loopCnt1 == eleHt.size() && loopCnt0 == typesHt.size() ) {

                            nextDelimiter = fs;
                        }

                        // Resource key is the element name and attribute name joined by an
                        // underscore, e.g. Date_Short_Format_Mask.
                        String tmp = "        new Object[] {"+ "\"" + type + "_" + ela + "\"" + ","
                            + "\"" + encode( elb ) + "\"" + "}" + nextDelimiter;

                        loopCnt1++;

                        oswriter.write( tmp );
                    }

                    loopCnt0++;
                }

                oswriter.write( makeFooter().toString() );
                oswriter.flush();
                // The stream is closed only on the success path; an exception jumps to the catch
                // without closing it.
                ostream.close();

            }

        } catch ( Exception pce ) { pce.printStackTrace (System.out); }

    }

    /**
     *
     * A method to make Resource Class Header comment.
     *
     */
    static StringBuffer makeHeader( String lang ) {

        String fs = System.getProperty( "line.separator" );

        StringBuffer headStr = new StringBuffer();

        // Pads the variable-width file name so the boxed header lines keep their right border;
        // e.g. "ja" gives 8 spaces and "en_GB" gives 5.
        int loopCnt = 10 - lang.length();

        String space = "";
        for ( int i=0; i < loopCnt; i++ ) {

            space = space + " ";
        }

        String fileName = "LocaleElements_" + lang;

        headStr.append( "/*==========================================================================+" + fs );
        headStr.append( "|      Copyright (c) 2014 Example Corporation, Anytown, ST, USA             |" + fs );
        headStr.append( "|                         All rights reserved.                              |" + fs );
        headStr.append( "+===========================================================================+" + fs );
        headStr.append( "|  FILENAME         " + fileName + ".java" + space + "                          |" + fs );
        headStr.append( "|  DESCRIPTION      The " + fileName + " provides the resource" + space + "     |" + fs );
        headStr.append( "|                   info for calendar date time formatting.                 |" + fs );
        headStr.append( "|  NOTES                                                                    |" + fs );
        headStr.append( "|                                                                           |" + fs );
        headStr.append( "|  HISTORY                                                                  |" + fs );
        headStr.append( "|       16-OCT-14  tkramer   Created.                                       |" + fs );
        headStr.append( "+===========================================================================*/" + fs + fs );

        // The generated classes belong to the calendarDefault resources package rather than this
        // tool's package.
        headStr.append( "package oracle.apps.fnd.i18n.common.text.resources.calendarDefault;" + fs + fs );
        headStr.append( "import java.util.ListResourceBundle;" + fs );
        headStr.append( "import oracle.apps.fnd.common.VersionInfo;" + fs + fs );

        headStr.append( " /**" + fs );
        headStr.append( "   * <p>The <tt>" + fileName + "</tt> provides the resource for" + fs );
        headStr.append( "   * calendar date formatting." + fs );
        headStr.append( "   * <p>" + fs );
        headStr.append( "   * @author Tom Kramer (Tom.Kramer@mail.example)" + fs );
        headStr.append( "   * @version $Revision: 120.0 $" + fs );
        headStr.append( "   */" + fs + fs );

        headStr.append( "public class " + fileName + " extends ListResourceBundle {" + fs + fs );

        headStr.append( " /**" + fs );
        headStr.append( "   * RCS version tag." + fs );
        headStr.append( "   * <p>" + fs );
        headStr.append( "   *" + fs );
        headStr.append( "   * @see #RCS_ID_RECORDED" + fs );
        headStr.append( "   */" + fs );
        headStr.append( "  public static final String RCS_ID = \"$Header: " + fileName + ".java" + " 120.0 2014/10/16 14:52:10 tkramer ship $\";" + fs + fs );

        headStr.append( " /**" + fs );
        headStr.append( "   * Record RCS version using <code>VersionInfo</code> class." + fs );
        headStr.append( "   * <p>" + fs );
        headStr.append( "   *" + fs );
        headStr.append( "   * @see VersionInfo" + fs );
        headStr.append( "   */" + fs );
        headStr.append( "  public static final boolean RCS_ID_RECORDED =" + fs );
        headStr.append( "  VersionInfo.recordClassVersion(RCS_ID, \"oracle.apps.fnd.i18n.common.text.resources.calendarDefault\");" + fs + fs );

        // The header ends with an opened Object[][] initializer that the entries from makeJavaFile
        // fill and makeFooter closes.
        headStr.append( "  public Object[][] getContents() {" + fs );
        headStr.append( "    return (" + fs );
        headStr.append( "      new Object[][] {" + fs );

        return headStr;
    }

    /**
     *
     * A method to make Resource Class Footer.
     *
     */
    static StringBuffer makeFooter() {

        String fs = System.getProperty( "line.separator" );

        StringBuffer footStr = new StringBuffer();

        // Closes the array initializer, the return expression, getContents and the class opened by
        // makeHeader.
        footStr.append( "      }" + fs );
        footStr.append( "    );" + fs );
        footStr.append( "  }" + fs );
        footStr.append( "}" + fs );

        return footStr;
    }

    /**
     *
     * A method to print Hashtable for debug.
     * This code is for zh only.
     *
     */
    static void print( Hashtable locale ){

        // Expects the three-level shape built by main: locale key, then element type, then
        // attribute to value.
        Enumeration enum_bc00 = locale.keys();
        while(enum_bc00.hasMoreElements()){

            String language_bc00 = (String)enum_bc00.nextElement();

            // Prints only keys beginning with zh, one line per attribute in the form
            // type-attribute="value".
            if ( language_bc00.startsWith("zh") ) {

                System.out.println(language_bc00);

                Hashtable subLanguages_bc00 = (Hashtable)locale.get( language_bc00 );

                Enumeration enum_bc01 = subLanguages_bc00.keys();
                while(enum_bc01.hasMoreElements()){

                    String type_bc01 = (String)enum_bc01.nextElement();
                    Hashtable typeHt_bc01 = (Hashtable)subLanguages_bc00.get( type_bc01 );

                    Enumeration enum_bc02 = typeHt_bc01.keys();
                    while(enum_bc02.hasMoreElements()){

                        String ele_bc02 = (String)enum_bc02.nextElement();
                        String formatedVal_bc02 = (String)typeHt_bc01.get( ele_bc02 );
                        System.out.println( type_bc01 + "-" + ele_bc02+"=\""+formatedVal_bc02+"\"" );
                    }
                }
            }
        }
    }
    
    /**
     *
     * A method to get elements from XML.
     * This is to form Hashtable which contains elements for each locale.
     *
     */
    static Hashtable getElements( Node node, String[] elements ){

        // Maps each requested element name to the attributes of the matching child elements of
        // node.
        Hashtable result = new Hashtable();

        try {

            for ( int i = 0 ; i < elements.length ; i++ ) {

                NodeList lst = node.getChildNodes();

                Hashtable value = new Hashtable();

                for ( int j = 0 ; j < lst.getLength() ; j++ ) {

                    // If several children share this name their attributes merge into one table,
                    // and a later child's value wins for the same attribute name.
                    if( lst.item(j).getNodeName().equals( elements[i] ) ) {

                        NamedNodeMap attrs = lst.item(j).getAttributes();

                        for ( int k = 0 ; k < attrs.getLength() ; k++ ) {

                            Node currentAttr = attrs.item(k);

                            value.put( currentAttr.getNodeName(), currentAttr.getNodeValue() );
                        }

                    }
                }

                // An element name with no matching child still gets an empty table.
                result.put( elements[i], value );
            }

        } catch (Exception pce) { pce.printStackTrace (System.out); }

        return result;
    }

    /**
     *
     * A method to make UTF-16 codes.
     *
     */

    private static String encode(String s)
    {
      // Java charset name for UTF-16; if the platform rejects it the writer falls back to the
      // default charset and the escapes hold that charset's bytes instead.
      String codePage = "UTF16";
      String safeChars = new String("-_.!~*'()ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz 0123456789><#,\\[]=%&;/:");
      // Subtracting 32 turns a lowercase hex digit into uppercase, e.g. 'e' becomes 'E'.
      int charsetDifference = 32;

      StringBuffer output = new StringBuffer(s.length());

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        OutputStreamWriter writer ;
      try
      {
        writer = new OutputStreamWriter(baos, codePage);
      }
      catch (UnsupportedEncodingException e)
      {
        writer = new OutputStreamWriter(baos);
      }

      for(int i=0; i < s.length(); i++)
      {
        char c = s.charAt(i);
        if(safeChars.indexOf(c) != -1)
        {
          output.append(c);
        }
        else
        {
          output.append("\\u");

          try
          {
            writer.write(c);
            writer.flush();
          }
          catch(IOException e)
          {
           baos.reset();
           continue;
          }
          byte[] ba = baos.toByteArray();
          for(int j=0;j<ba.length;j++)
          {
            char ch = Character.forDigit((ba[j]>>4) & 0xF, 16);
            if(Character.isLetter(ch))
            {
              ch -= charsetDifference;
            }
            output.append(ch);
            ch = Character.forDigit(ba[j] & 0xF, 16);
            if(Character.isLetter(ch))
            {
              ch -= charsetDifference;
            }
            output.append(ch);
          }

          // Clears the buffer so the next escaped character starts from an empty byte array.
          baos.reset();
        }
      }
      // Drop the byte order marks written by the UTF-16 encoder.
      return replace(replace(output.toString(), "FEFF", ""), "FFFE", "");
    }

    /**
     *
     * Replaces every occurrence of oldValue in origString with newValue.
     *
     */
    public static String replace(String origString, String oldValue, String newValue)
    {
      // Works recursively: it swaps the first match, then processes the rest of the string, e.g.
      // replace("aXbX","X","-") gives "a-b-".
      String result = origString;
      int start = origString.indexOf(oldValue);
      if (start != -1)
      result = origString.substring(0, start) + newValue + replace(origString.substring(start + oldValue.length(), origString.length()), oldValue, newValue);
      return result;
    }

}  // End class
