/*
 * Looks up custom data definitions by MIME type string in an insertion-ordered map. getEntry
 * throws CustomDataException instead of returning null when no definition is stored for the key.
 */
package contacts.customdata;

import contacts.core.entities.custom.CustomDataException;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

/**
 * Registry of custom data entries keyed by MIME type.
 */
public final class CustomDataRegistry {

    /**
     * Raw map from MIME type to CustomDataDefinition. It is public, and this class only reads from
     * it.
     */
    public final LinkedHashMap entries = new LinkedHashMap<>();

    public final CustomDataDefinition<Object, Object, Object, Object> getEntry(String mimeTypeValue) {
        Intrinsics.checkNotNullParameter(mimeTypeValue, "mimeTypeValue");
        CustomDataDefinition entry = (CustomDataDefinition) entries.get(mimeTypeValue);
        if (entry == null) {
            throw new CustomDataException(android.support.v4.media.b_2.g("Missing custom data entry for ",
                    mimeTypeValue));
        }
        return entry;
    }

    /**
     * A definition bundles the data kind, its cardinality, a value parser and a data builder.
     */
    public interface CustomDataDefinition<F extends Object, C extends Object, E extends Object, I extends Object> {

        cf.a_2<F> getDataKind();

        Cardinality getCardinality();

        ef.b_2.b_3 getValueParser();

        DataEntryType<F, C, I> getDataBuilder();

    }

}
