// Stand-in for Realm's io.realm.internal.OsObject: creates rows in an in-memory Table.
package io.realm.internal;

public final class OsObject {
    private OsObject() {
    }

    public static long createRow(Table table) {
        return table.addRow();
    }

    /** A new row whose primary key column holds the given value (null allowed). */
    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumn, Object primaryKeyValue) {
        // Only string keys are checked for duplicates; Realm rejects a repeated key of any type.
        if (primaryKeyValue instanceof String
                && Table.nativeFindFirstString(table.c, primaryKeyColumn, (String) primaryKeyValue) != Table.NO_MATCH) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        long row = table.addRow();
        table.set(row, primaryKeyColumn, primaryKeyValue);
        return row;
    }
}
