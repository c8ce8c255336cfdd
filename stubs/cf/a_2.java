// Stand-in for the Contacts library's set of custom data fields (obfuscated name cf.a_2), the data
// kind of a contacts/customdata definition.
package cf;

public interface a_2<F> {
}
