/*
 * Marker interface with three type parameters and no members, returned by
 * CustomDataDefinition.getDataBuilder.
 */
package contacts.customdata;

public interface DataEntryType<F extends Object, C extends Object, E extends Object> {

}
