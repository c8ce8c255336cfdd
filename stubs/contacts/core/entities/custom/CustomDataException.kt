// Stand-in for the Contacts library's custom data error (contacts.core.entities.custom).
package contacts.core.entities.custom

/** A custom data kind is missing or misused. */
class CustomDataException(message: String) : RuntimeException(message)
