/*
 * Stand-in for the database vendor's JDBC driver and for the database server behind it, neither
 * of which is to be had here. Each connection is a database session held in this process, with
 * no network. It answers the two statements this project sends, and refuses any other:
 *
 *   alter session set NLS_DATE_LANGUAGE = "<language>"
 *   select to_char(to_date('<text>', '<mask>'), '<mask>') from dual
 *
 * The names of a language are those of java.text.DateFormatSymbols for the Java locale that
 * oracle.i18n.util.LocaleMapper gives it. Masks hold YYYY, YY, MM, DD, HH24, HH, MI, SS, MONTH,
 * MON, DAY, DY, AM or PM, A.M. or P.M., FM, and punctuation and blanks.
 */
package oracle.jdbc.driver;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.text.DateFormatSymbols;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.i18n.util.LocaleMapper;

public class OracleDriver implements Driver {

  private static final String PREFIX = "jdbc:oracle:thin:@";
  private static final Pattern ALTER = Pattern.compile(
      "\\s*alter\\s+session\\s+set\\s+nls_date_language\\s*=\\s*\"([^\"]*)\"\\s*", Pattern.CASE_INSENSITIVE);
  private static final String LITERAL = "'((?:[^']|'')*)'";
  private static final Pattern SELECT = Pattern.compile("\\s*select\\s+to_char\\s*\\(\\s*to_date\\s*\\(\\s*"
      + LITERAL + "\\s*,\\s*" + LITERAL + "\\s*\\)\\s*,\\s*" + LITERAL + "\\s*\\)\\s+from\\s+dual\\s*",
      Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
  /** Longest first, so that MONTH is not read as MON, nor HH24 as HH. */
  private static final String[] ELEMENTS = { "MONTH", "HH24", "YYYY", "A.M.", "P.M.", "MON", "DAY",
      "YY", "MM", "DD", "HH", "MI", "SS", "DY", "AM", "PM", "FM" };

  /** What a proxy answers: the value of the method called, or an exception. */
  private interface Answer {
    Object answer(String method, Object[] args) throws Exception;
  }

  public Connection connect(String url, Properties info) throws SQLException {
    if (!acceptsURL(url)) {
      return null;
    }
    Session session = new Session();
    Statement statement = proxy(Statement.class, (method, args) -> {
      switch (method) {
        case "executeQuery": return session.execute((String) args[0]);
        case "close": return null;
        // Every Statement method other than executeQuery and close throws here, whereas a real
        // driver's statement also runs execute, executeUpdate and the rest.
        default: throw new SQLFeatureNotSupportedException(method);
      }
    });
    return proxy(Connection.class, (method, args) -> {
      switch (method) {
        case "createStatement": return statement;
        case "close": return null;
        // In the same way, every Connection method other than createStatement and close throws,
        // commit and setAutoCommit included.
        default: throw new SQLFeatureNotSupportedException(method);
      }
    });
  }

  public boolean acceptsURL(String url) {
    return url != null && url.startsWith(PREFIX);
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
    return new DriverPropertyInfo[0];
  }

  public int getMajorVersion() {
    return 1;
  }

  public int getMinorVersion() {
    return 0;
  }

  public boolean jdbcCompliant() {
    return false;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException("getParentLogger");
  }

  private static <T> T proxy(Class<T> type, Answer answer) {
    return type.cast(Proxy.newProxyInstance(OracleDriver.class.getClassLoader(), new Class<?>[] { type },
        (self, method, args) -> answer.answer(method.getName(), args)));
  }

  /** A result of one column, a row for each value. */
  private static ResultSet rows(String... values) {
    int[] row = { 0 };
    return proxy(ResultSet.class, (method, args) -> {
      switch (method) {
        case "next": return ++row[0] <= values.length;
        // getString ignores its column argument and returns the row's only value, whereas a real
        // ResultSet reads the column asked for.
        case "getString": return values[row[0] - 1];
        case "close": return null;
        default: throw new SQLFeatureNotSupportedException(method);
      }
    });
  }

  private static String unquote(String literal) {
    return literal.replace("''", "'");
  }

  private static String element(String mask, int i) throws SQLException {
    for (String element : ELEMENTS) {
      if (mask.regionMatches(true, i, element, 0, element.length())) {
        return element;
      }
    }
    if (Character.isLetterOrDigit(mask.charAt(i))) {
      throw new SQLException("date format not recognized: " + mask);
    }
    return null;
  }

  /** The date language of one connection. */
  private static final class Session {

    /**
     * A new session's date language is fixed at AMERICAN here, whereas the thin driver sets the
     * session language from the client JVM's default locale.
     */
    private Locale locale = LocaleMapper.getJavaLocale("AMERICAN", null);

    ResultSet execute(String sql) throws SQLException {
      Matcher alter = ALTER.matcher(sql);
      if (alter.matches()) {
        Locale language = LocaleMapper.getJavaLocale(alter.group(1).toUpperCase(Locale.ROOT), null);
        if (language == null) {
          throw new SQLException("unknown date language: " + alter.group(1));
        }
        locale = language;
        return rows();
      }
      Matcher select = SELECT.matcher(sql);
      if (!select.matches()) {
        throw new SQLException("statement not supported: " + sql);
      }
      return rows(format(parse(unquote(select.group(1)), unquote(select.group(2))), unquote(select.group(3))));
    }

    /** The names an element stands for: months from January, weekdays from Sunday, AM and PM. */
    private String[] names(String element) {
      DateFormatSymbols symbols = DateFormatSymbols.getInstance(locale);
      switch (element) {
        case "MONTH": return Arrays.copyOf(symbols.getMonths(), 12);
        case "MON":   return Arrays.copyOf(symbols.getShortMonths(), 12);
        case "DAY":   return Arrays.copyOfRange(symbols.getWeekdays(), 1, 8);
        case "DY":    return Arrays.copyOfRange(symbols.getShortWeekdays(), 1, 8);
        default:      return symbols.getAmPmStrings();
      }
    }

    /** The name in the case the element's text sets, with periods for the A.M. form. */
    private String cased(String name, String element, String text) {
      if (text.equals(text.toUpperCase(Locale.ROOT))) {
        name = name.toUpperCase(locale);
      } else {
        name = name.toLowerCase(locale);
        if (Character.isUpperCase(text.charAt(0)) && !name.isEmpty()) {
          name = name.substring(0, 1).toUpperCase(locale) + name.substring(1);
        }
      }
      if (element.contains(".") && name.matches("[A-Za-z]{2}")) {
        name = name.charAt(0) + "." + name.charAt(1) + ".";
      }
      return name;
    }

    String format(LocalDateTime date, String mask) throws SQLException {
      StringBuilder out = new StringBuilder();
      boolean fill = false;
      for (int i = 0; i < mask.length();) {
        String element = element(mask, i);
        if (element == null) {
          out.append(mask.charAt(i++));
          continue;
        }
        String text = mask.substring(i, i + element.length());
        i += element.length();
        switch (element) {
          case "FM":   fill = !fill; break;
          case "YYYY": out.append(number(date.getYear(), 4, fill)); break;
          case "YY":   out.append(number(date.getYear() % 100, 2, fill)); break;
          case "MM":   out.append(number(date.getMonthValue(), 2, fill)); break;
          case "DD":   out.append(number(date.getDayOfMonth(), 2, fill)); break;
          case "HH24": out.append(number(date.getHour(), 2, fill)); break;
          case "HH":   out.append(number((date.getHour() + 11) % 12 + 1, 2, fill)); break;
          case "MI":   out.append(number(date.getMinute(), 2, fill)); break;
          case "SS":   out.append(number(date.getSecond(), 2, fill)); break;
          default:
            String[] names = names(element);
            int index = element.startsWith("MON") ? date.getMonthValue() - 1
                : element.startsWith("D") ? date.getDayOfWeek().getValue() % 7 : date.getHour() / 12;
            StringBuilder name = new StringBuilder(cased(names[index], element, text));
            int width = Arrays.stream(names).mapToInt(String::length).max().getAsInt();
            while (!fill && (element.equals("MONTH") || element.equals("DAY")) && name.length() < width) {
              name.append(' ');
            }
            out.append(name);
        }
      }
      return out.toString();
    }

    private static String number(int value, int width, boolean fill) {
      String text = Integer.toString(value);
      while (!fill && text.length() < width) {
        text = "0" + text;
      }
      return text;
    }

    LocalDateTime parse(String text, String mask) throws SQLException {
      SQLException misfit = new SQLException("'" + text + "' does not fit the mask " + mask);
      LocalDate today = LocalDate.now();
      int year = today.getYear(), month = today.getMonthValue(), day = 1, hour = 0, minute = 0, second = 0;
      int hour12 = 0;
      boolean pm = false;
      int[] pos = { 0 };
      for (int i = 0; i < mask.length();) {
        String element = element(mask, i);
        if (element == null) {
          if (pos[0] >= text.length() || text.charAt(pos[0]) != mask.charAt(i)) {
            throw misfit;
          }
          pos[0]++;
          i++;
          continue;
        }
        i += element.length();
        switch (element) {
          case "FM":   break;
          case "YYYY": year = number(text, pos, 4, misfit); break;
          case "YY":   year = 2000 + number(text, pos, 2, misfit); break;
          case "MM":   month = number(text, pos, 2, misfit); break;
          case "DD":   day = number(text, pos, 2, misfit); break;
          case "HH24": hour = number(text, pos, 2, misfit); break;
          case "HH":   hour12 = number(text, pos, 2, misfit); break;
          case "MI":   minute = number(text, pos, 2, misfit); break;
          case "SS":   second = number(text, pos, 2, misfit); break;
          case "MONTH":
          case "MON":  month = name(text, pos, element, misfit) + 1; break;
          case "DAY":
          case "DY":   name(text, pos, element, misfit); break;
          default:     pm = name(text, pos, element, misfit) == 1;
        }
      }
      if (pos[0] != text.length() || hour12 > 12) {
        throw misfit;
      }
      if (hour12 > 0) {
        hour = hour12 % 12 + (pm ? 12 : 0);
      }
      try {
        return LocalDateTime.of(year, month, day, hour, minute, second);
      } catch (DateTimeException e) {
        throw misfit;
      }
    }

    /** Reads one to width digits at pos. */
    private static int number(String text, int[] pos, int width, SQLException misfit) throws SQLException {
      int end = pos[0];
      while (end < text.length() && end - pos[0] < width && Character.isDigit(text.charAt(end))) {
        end++;
      }
      if (end == pos[0]) {
        throw misfit;
      }
      int value = Integer.parseInt(text.substring(pos[0], end));
      pos[0] = end;
      return value;
    }

    /** Reads a name of the element's set at pos, in any letter case, longest first; its index. */
    private int name(String text, int[] pos, String element, SQLException misfit) throws SQLException {
      String[] names = names(element);
      Integer[] order = new Integer[names.length];
      Arrays.setAll(order, k -> k);
      Arrays.sort(order, Comparator.comparingInt((Integer k) -> names[k].length()).reversed());
      for (int k : order) {
        // The sample texts stand for the three letter cases: capitals, initial capital, lower.
        for (String sample : new String[] { "AA", "Aa", "aa" }) {
          String name = cased(names[k], element, sample);
          if (!name.isEmpty() && text.regionMatches(true, pos[0], name, 0, name.length())) {
            pos[0] += name.length();
            return k;
          }
        }
      }
      throw misfit;
    }
  }
}
