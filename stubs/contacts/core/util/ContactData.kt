// Stand-in for the Contacts library's contact data helpers (contacts.core.util).
package contacts.core.util

import contacts.core.Contact

/** The contact's phone numbers. */
fun Contact.phoneList(): List<String> = phones

/** The contact's e-mail addresses. */
fun Contact.emailList(): List<String> = emails
