/*
 * Checks BitmapScaler.decodeScaled on PNG files written to a temporary folder. A picture larger
 * than the bounds shrinks to fit them with its aspect ratio kept, and one already inside the
 * bounds keeps its size.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class BitmapScalerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a solid blue PNG of the given size; the quality of 100 has no effect because PNG is
     * lossless.
     */
    private File png(int width, int height) throws Exception {
        Bitmap source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        File file = folder.newFile();
        try (OutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void tallImageIsScaledToFitKeepingItsShape() throws Exception {
        Bitmap scaled = BitmapScaler.decodeScaled(png(1000, 2000), 500f, 500f);
        // Fitting 2000 into a height of 500 divides by 4, so the width of 1000 becomes 250.
        assertEquals(250, scaled.getWidth());
        assertEquals(500, scaled.getHeight());
        // The centre pixel is still blue after scaling.
        assertEquals(Color.BLUE, scaled.getPixel(125, 250));
    }

    @Test
    public void imageInsideTheBoundsKeepsItsSize() throws Exception {
        Bitmap scaled = BitmapScaler.decodeScaled(png(120, 80), 500f, 500f);
        assertEquals(120, scaled.getWidth());
        assertEquals(80, scaled.getHeight());
    }
}
