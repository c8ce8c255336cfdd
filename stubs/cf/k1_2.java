// Stand-in for the Contacts library's entity type (obfuscated name cf.k1_2) that
// contacts/customdata entries implement.
package cf;

public interface k1_2 {
}
