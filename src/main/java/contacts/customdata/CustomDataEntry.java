package contacts.customdata;

import cf.k1_2;

import java.util.List;

/**
 * A custom data entry holding a list of values.
 */
public abstract class CustomDataEntry implements k1_2 {

    /**
     * The values of this entry.
     */
    public abstract List<Object> getValues();
}
