package oracle.apps.fnd.i18n.common.util;

/**
 * The calendar the applications build their dates with: the Gregorian calendar in the default
 * time zone and locale.
 */
public class GregorianCalendar extends java.util.GregorianCalendar {
}
