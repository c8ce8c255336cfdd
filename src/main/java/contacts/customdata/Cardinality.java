package contacts.customdata;

/**
 * The cardinality of a custom data kind.
 */
public enum Cardinality {

    /**
     * At most one entry.
     */
    AT_MOST_ONE,

    /**
     * Any number of entries.
     */
    NO_LIMIT

}
