/*
 * A ListResourceBundle subclass that supplies no resources: its constructor and getContents each
 * throw a new java.lang.Error with a fixed message, and nothing in the class catches it. Any code
 * that instantiates it receives that Error instead of a bundle, and that includes reflective
 * creation through the public no-argument constructor. The static fields are the only members that
 * still work, because reading a static field initializes the class without running a constructor.
 */
package oracle.apps.fnd.i18n.dev.work_MON.Default_new;

import java.util.ListResourceBundle;

import unnamed.gg;

/**
 * Date resource bundle whose source did not compile; every use fails with an Error.
 */
public class LocaleElements_be extends ListResourceBundle
{
	gg items;
	/**
	 * Static final and initialized from a literal, so it is a compile-time constant. Classes that
	 * read it get the text copied into their own class files, so editing it here has no effect on
	 * them until they are rebuilt.
	 */
	public static final String RCS_ID = "$Header: LocaleElements_be.java 120.0 2003/08/04 23:16:09 jdoe noship $";
	/**
	 * Static and not final, so it holds one value for the loaded class that any code may change,
	 * starting at false. It is not volatile, so a write on one thread is only guaranteed visible
	 * to another through separate synchronization. Reading or writing it does not construct the
	 * class, so it works even though the constructor throws.
	 */
	public static boolean RCS_ID_RECORDED = false;
	gg VersionInfo;

  /**
   * Throws before doing anything else, so no instance of this class can finish construction. Any
   * subclass constructor must call this one, so subclasses cannot be built either. The Error also
   * escapes catch (Exception) blocks, because Error is not a subclass of Exception.
   */
  public LocaleElements_be()
  {
    // A fresh Error is built on every call, with the same literal text and no cause. That text
    // differs from the one getContents throws, so the message in a stack trace shows which of the
    // two methods was entered.
    throw new Error("Unresolved compilation problems: \n\tSyntax error on token \"gg\", @ expected\n\tThe declared package \"oracle.apps.fnd.i18n.common.text.resources.dateDefault\" does not match the expected package \"oracle.apps.fnd.i18n.dev.work_MON.Default_new\"\n\tSyntax error on tokens, delete these tokens\n\tSyntax error on token \"gg\", delete this token\n\tSyntax error on tokens, delete these tokens\n\tgg cannot be resolved to a type\n\tDuplicate field LocaleElements_be.gg\n\tSyntax error on token \"gg\", ; expected\n\tDuplicate field LocaleElements_be.gg\n\tSyntax error on token \"gg\", ; expected\n\tgg cannot be resolved to a type\n\tCannot make a static reference to the non-static field gg\n\tSyntax error on token \"VersionInfo\", delete this token\n\tSyntax error, insert \";\" to complete FieldDeclaration\n\tDuplicate field LocaleElements_be.gg\n\tSyntax error, insert \"AssignmentOperator Expression\" to complete Assignment\n\tSyntax error, insert \";\" to complete BlockStatements\n\tgg cannot be resolved to a type\n\tSyntax error, insert \"AssignmentOperator Expression\" to complete Assignment\n\tSyntax error, insert \")\" to complete Expression\n\tSyntax error, insert \";\" to complete ReturnStatement\n\tgg cannot be resolved to a type\n\tThe left-hand side of an assignment must be a variable\n\tSyntax error, insert \"}\" to complete ArrayInitializer\n\tSyntax error, insert \"AssignmentOperator Expression\" to complete Assignment\n\tSyntax error, insert \";\" to complete Statement\n\tThe left-hand side of an assignment must be a variable\n\tSyntax error on token \"\"ShortMonth\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"\"\u0441\u0442\u0443\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"}\", , expected\n\tSyntax error on token \"\"LongMonth\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"\"\u0441\u0442\u0443\u0434\u0437\u0435\u043d\u044c\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"gg\", delete this token\n\tSyntax error on token \"\"ShortDay\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"\"\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"gg\", delete this token\n\tSyntax error on token \"\"LongDay\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"\"\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"gg\", delete this token\n\tSyntax error on token \"\"AmPm\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"\"am\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"gg\", delete this token\n\tSyntax error on token \"\"AmPmPeriod\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"\"am\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"gg\", delete this token\n\tSyntax error on token \"\"twoDigitYearStart\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"\"1950\"\", , expected\n\tSyntax error on token \"gg\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"\"isLenient\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"\"false\"\", , expected\n\tSyntax error on token \"}\", ( expected\n\tSyntax error, insert \"}\" to complete ArrayInitializer\n\tSyntax error, insert \"AssignmentOperator Expression\" to complete Expression\n\tSyntax error, insert \"AssignmentOperator Expression\" to complete Expression\n\tSyntax error, insert \";\" to complete Statement\n\tgg cannot be resolved to a type\n\tSyntax error, insert \"}\" to complete ClassBody\n");
  }

  /**
   * ListResourceBundle calls getContents on the first lookup, such as getString, getObject or
   * getKeys, to build its key-to-value map. Because this override throws, that map is never built,
   * and the Error would reach whoever made the lookup.
   */
  public Object[][] getContents()
  {
    // Like the constructor, it throws unconditionally with a fixed literal and no cause. An Error
    // is not the MissingResourceException that callers of getString usually handle, so such
    // handlers would not catch it.
    throw new Error("Unresolved compilation problems: \n\tSyntax error, insert \"AssignmentOperator Expression\" to complete Assignment\n\tSyntax error, insert \";\" to complete BlockStatements\n\tgg cannot be resolved to a type\n\tSyntax error, insert \"AssignmentOperator Expression\" to complete Assignment\n\tSyntax error, insert \")\" to complete Expression\n\tSyntax error, insert \";\" to complete ReturnStatement\n\tgg cannot be resolved to a type\n\tThe left-hand side of an assignment must be a variable\n\tSyntax error, insert \"}\" to complete ArrayInitializer\n\tSyntax error, insert \"AssignmentOperator Expression\" to complete Assignment\n\tSyntax error, insert \";\" to complete Statement\n\tThe left-hand side of an assignment must be a variable\n\tSyntax error on token \"\"ShortMonth\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"\"\u0441\u0442\u0443\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"}\", , expected\n\tSyntax error on token \"\"LongMonth\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"\"\u0441\u0442\u0443\u0434\u0437\u0435\u043d\u044c\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"gg\", delete this token\n\tSyntax error on token \"\"ShortDay\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"\"\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"gg\", delete this token\n\tSyntax error on token \"\"LongDay\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"\"\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"gg\", delete this token\n\tSyntax error on token \"\"AmPm\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"\"am\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"gg\", delete this token\n\tSyntax error on token \"\"AmPmPeriod\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"\"am\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"gg\", delete this token\n\tSyntax error on token \"\"twoDigitYearStart\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"\"1950\"\", , expected\n\tSyntax error on token \"gg\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"\"isLenient\"\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \"\"false\"\", , expected\n\tSyntax error on token \"}\", ( expected\n\tSyntax error, insert \"}\" to complete ArrayInitializer\n\tSyntax error, insert \"AssignmentOperator Expression\" to complete Expression\n\tSyntax error, insert \"AssignmentOperator Expression\" to complete Expression\n\tSyntax error, insert \";\" to complete Statement\n\tgg cannot be resolved to a type\n\tSyntax error, insert \"}\" to complete ClassBody\n");
  }
}
