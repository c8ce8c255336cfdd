// Stand-in for the Contacts library's custom data mapping types (obfuscated name ef.b_2); b_3 is
// the value parser of a contacts/customdata definition.
package ef;

public interface b_2 {
    interface b_3 {
    }
}
