// Stand-in for Realm's io.realm.internal.OsObjectSchemaInfo: the table name and the persisted
// fields of one model class, in column order; a column's key is its position.
package io.realm.internal;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class OsObjectSchemaInfo {
    public final String className;
    public final List<String> properties;

    public OsObjectSchemaInfo(String className, String... properties) {
        this.className = className;
        this.properties = Collections.unmodifiableList(Arrays.asList(properties));
    }

    /** Column key of a field (the column info of a proxy is built from these). */
    public long b(String property) {
        int index = properties.indexOf(property);
        if (index < 0) {
            throw new IllegalArgumentException("Field '" + property + "' not found in class '" + className + "'.");
        }
        return index;
    }
}
