package unnamed;

/**
 * The type of the two fields of work_MON/Default_new/LocaleElements_be, left there by a failed
 * generation; it holds nothing.
 */
public class gg {
}
