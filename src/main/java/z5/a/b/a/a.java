/*
 * Two static helpers: v0 turns a Drawable into a Bitmap, reusing or scaling a BitmapDrawable's own
 * bitmap when it can and otherwise drawing into a new one, and z finds a Fragment's NavController.
 */
package z5.a.b.a;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * A class where R8 merged static methods of the app's Kotlin libraries (AndroidX core-ktx,
 * navigation-ktx): each member keeps the behaviour of the library function its callers name.
 */
public final class a {

    private a() {
    }

    // core-ktx Drawable.toBitmap(width, height, config) with its defaults: mask bit 1 takes the
    // intrinsic width, bit 2 the intrinsic height, bit 4 a null config
    public static Bitmap v0(Drawable drawable, int width, int height, Bitmap.Config config, int mask) {
        // Each set mask bit discards the argument passed: with mask 3 and a 100 by 50 drawable,
        // width becomes 100 and height 50 whatever was passed.
        if ((mask & 1) != 0) {
            width = drawable.getIntrinsicWidth();
        }
        if ((mask & 2) != 0) {
            height = drawable.getIntrinsicHeight();
        }
        if ((mask & 4) != 0) {
            config = null;
        }
        if (drawable instanceof BitmapDrawable) {
            Bitmap source = ((BitmapDrawable) drawable).getBitmap();
            // The source bitmap itself is returned only when no config was asked for, or it
            // already has that config, and the size equals the intrinsic size; any other size gets
            // a scaled copy.
            if (config == null || source.getConfig() == config) {
                if (width == drawable.getIntrinsicWidth() && height == drawable.getIntrinsicHeight()) {
                    return source;
                }
                return Bitmap.createScaledBitmap(source, width, height, true);
            }
        }
        // The old bounds are saved and restored so that drawing at the new size leaves the
        // drawable's own bounds unchanged; a null config falls back to ARGB_8888.
        Rect old = new Rect(drawable.getBounds());
        Bitmap bitmap = Bitmap.createBitmap(width, height, config != null ? config : Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(old.left, old.top, old.right, old.bottom);
        return bitmap;
    }

    // navigation-fragment-ktx Fragment.findNavController()
    public static androidx.navigation.NavController z(androidx.fragment.app.Fragment fragment) {
        return androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
    }
}
