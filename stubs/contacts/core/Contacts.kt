// Stand-in for the Contacts library's query API (contacts.core: Contacts, Query, Fields, Where,
// Contact), with the members the app calls. It reads the phone's contacts provider.
package contacts.core

import android.content.ContentResolver
import android.content.Context
import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.Data

/** The phone's contacts, read through its contacts provider. */
class Contacts(context: Context) {
    private val resolver: ContentResolver = context.contentResolver

    fun query(): Query = Query(resolver)
}

/** A column of one kind of data row, such as the number of a phone row. */
class DataField(val mimeType: String, val column: String)

object Fields {
    object Phone {
        @JvmField
        val Number = DataField(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, CommonDataKinds.Phone.NUMBER)
    }
}

/** A condition on data rows: a contact matches when one of its rows does. */
class Where(val selection: String, val args: Array<String>)

fun DataField.isNotNullOrEmpty(): Where =
    Where("${Data.MIMETYPE} = ? AND $column IS NOT NULL AND $column != ''", arrayOf(mimeType))

/** A contact with its phone numbers and e-mail addresses. */
class Contact(val displayNamePrimary: String?) {
    val phones = mutableListOf<String>()
    val emails = mutableListOf<String>()
}

class Query(private val resolver: ContentResolver) {
    private var where: Where? = null

    fun where(where: Where): Query {
        this.where = where
        return this
    }

    /** The matching contacts in the provider's order; none when the provider is missing. */
    fun find(): List<Contact> {
        val ids = LinkedHashSet<Long>()
        resolver.query(Data.CONTENT_URI, arrayOf(Data.CONTACT_ID), where?.selection, where?.args, null)?.use {
            while (it.moveToNext()) ids.add(it.getLong(0))
        }
        if (ids.isEmpty()) return emptyList()
        val contacts = LinkedHashMap<Long, Contact>()
        val columns = arrayOf(Data.CONTACT_ID, Data.DISPLAY_NAME_PRIMARY, Data.MIMETYPE, Data.DATA1)
        // The ids go as parameters, at most 999 a query (SQLite's limit on older phones).
        for (chunk in ids.chunked(999)) {
            val selection = "${Data.CONTACT_ID} IN (${chunk.joinToString(",") { "?" }})"
            resolver.query(Data.CONTENT_URI, columns, selection, chunk.map { it.toString() }.toTypedArray(), null)?.use {
                while (it.moveToNext()) {
                    val contact = contacts.getOrPut(it.getLong(0)) { Contact(it.getString(1)) }
                    val value = it.getString(3) ?: continue
                    // Only phone and e-mail rows are kept here, while the library's contacts carry
                    // every kind of data row.
                    when (it.getString(2)) {
                        CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> contact.phones += value
                        CommonDataKinds.Email.CONTENT_ITEM_TYPE -> contact.emails += value
                    }
                }
            }
        }
        return contacts.values.toList()
    }
}
