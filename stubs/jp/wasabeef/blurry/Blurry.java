// Stand-in for the Blurry library (jp.wasabeef.blurry) in the form the editors call it:
// with(context).async(listener).radius(r).from(bitmap).into(imageView). The served 4.x release has
// no async(ImageComposerListener), so this replacement blurs the bitmap itself (three box-blur passes
// of the given radius, close to a Gaussian blur) and hands the result to the listener, or to the view
// when there is none; async runs the blur off the main thread.
package jp.wasabeef.blurry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

public class Blurry {

    public static Composer with(Context context) {
        return new Composer(context);
    }

    public static class Composer {
        private final Context context;
        private int radius = 25;
        private boolean async;
        private ImageComposer.ImageComposerListener listener;

        Composer(Context context) {
            this.context = context;
        }

        public Composer radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Composer async(ImageComposer.ImageComposerListener listener) {
            this.async = true;
            this.listener = listener;
            return this;
        }

        public BitmapComposer from(Bitmap bitmap) {
            return new BitmapComposer(this, bitmap);
        }
    }

    public static class ImageComposer {
        public interface ImageComposerListener {
            void onImageReady(BitmapDrawable drawable);
        }
    }

    public static class BitmapComposer {
        private final Composer composer;
        private final Bitmap bitmap;

        BitmapComposer(Composer composer, Bitmap bitmap) {
            this.composer = composer;
            this.bitmap = bitmap;
        }

        public void into(ImageView target) {
            if (!composer.async) {
                target.setImageDrawable(new BitmapDrawable(composer.context.getResources(), blur(bitmap, composer.radius)));
                return;
            }
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                BitmapDrawable drawable = new BitmapDrawable(composer.context.getResources(), blur(bitmap, composer.radius));
                main.post(() -> {
                    if (composer.listener != null) {
                        composer.listener.onImageReady(drawable);
                    } else {
                        target.setImageDrawable(drawable);
                    }
                });
            }).start();
        }
    }

    static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] buffer = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** Averages each pixel with the radius pixels on either side along rows (or columns), edges repeated. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean rows) {
        int lines = rows ? h : w;
        int length = rows ? w : h;
        int step = rows ? 1 : w;
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = rows ? line * w : line;
            long a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + clamp(i, length) * step];
                a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = (int) (a / window) << 24 | (int) (r / window) << 16 | (int) (g / window) << 8 | (int) (b / window);
                int gone = in[start + clamp(i - radius, length) * step];
                int come = in[start + clamp(i + radius + 1, length) * step];
                a += (come >>> 24) - (gone >>> 24);
                r += ((come >> 16) & 0xFF) - ((gone >> 16) & 0xFF);
                g += ((come >> 8) & 0xFF) - ((gone >> 8) & 0xFF);
                b += (come & 0xFF) - (gone & 0xFF);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : Math.min(i, length - 1);
    }
}
