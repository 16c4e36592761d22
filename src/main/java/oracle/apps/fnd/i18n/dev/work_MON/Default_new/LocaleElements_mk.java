package oracle.apps.fnd.i18n.dev.work_MON.Default_new;

import java.util.ListResourceBundle;

/**
 * Date resource bundle whose source did not compile; every use fails with an Error.
 */
public class LocaleElements_mk extends ListResourceBundle
{
	/**
	 * A compile-time constant, so code that reads it gets an inlined copy.
	 */
	public static final String RCS_ID = "$Header: LocaleElements_mk.java 120.0 2003/08/04 23:16:09 jdoe noship $";
	public static boolean RCS_ID_RECORDED = false;

  /**
   * Always throws an Error, not an Exception, so no instance can exist.
   */
  public LocaleElements_mk()
  {
    throw new Error("Unresolved compilation problem: \n\tThe declared package \"oracle.apps.fnd.i18n.common.text.resources.dateDefault\" does not match the expected package \"oracle.apps.fnd.i18n.dev.work_MON.Default_new\"\n");
  }

  public Object[][] getContents()
  {
    throw new Error("Unresolved compilation problem: \n");
  }
}
