/*
 * Checks that CustomDataRegistry returns the definition stored under a MIME type and throws
 * CustomDataException naming the type for an unknown one. The test writes straight into the
 * registry's entries map, so only the lookup is exercised. The definition is an anonymous stub
 * whose getters return null or NO_LIMIT, since nothing calls them.
 */
package contacts.customdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import contacts.core.entities.custom.CustomDataException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomDataRegistryTest {
    private static final String PET = "vnd.android.cursor.item/vnd.z7.pet";

    @Test
    public void entryIsFoundByItsMimeTypeAndAnUnknownOneIsAnError() {
        CustomDataRegistry registry = new CustomDataRegistry();
        CustomDataRegistry.CustomDataDefinition<Object, Object, Object, Object> pets =
                new CustomDataRegistry.CustomDataDefinition<Object, Object, Object, Object>() {
                    public cf.a_2<Object> getDataKind() { return null; }
                    public Cardinality getCardinality() { return Cardinality.NO_LIMIT; }
                    public ef.b_2.b_3 getValueParser() { return null; }
                    public DataEntryType<Object, Object, Object> getDataBuilder() { return null; }
                };
        // Put straight into entries so the lookup is tested apart from any registering call.
        registry.entries.put(PET, pets);
        // assertSame requires the stored instance itself, not an equal copy.
        assertSame(pets, registry.getEntry(PET));
        try {
            registry.getEntry("vnd.android.cursor.item/vnd.z7.car");
            // Reached only if no exception was thrown, which fails the test.
            fail();
        } catch (CustomDataException e) {
            assertEquals("Missing custom data entry for vnd.android.cursor.item/vnd.z7.car", e.getMessage());
        }
    }
}
