/*
 * Stand-in for Luban 1.1.x (top.zibin.luban, not served here): compresses images to JPEG.
 * Luban.with(context).load(list of paths, Files or Uris).get() compresses synchronously, on the
 * calling thread. Each image is decoded with BitmapFactory, subsampled when it is large (as Luban
 * computes the sample size), turned upright by its EXIF orientation and written as a JPEG at
 * quality 60 into <cache dir>/luban_disk_cache. Files no bigger than 100 KB are handed back as
 * they are.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Only a List can be loaded here, and the 100 KB threshold and the cache folder are fixed, while
 * Luban's Builder also takes single paths, Files and Uris and lets ignoreBy and setTargetDir
 * change those two values. There is also no asynchronous launch with a listener, so get() is the
 * only way to run a compression.
 */
public class Luban {

    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<Object> sources = new ArrayList<>();
        /** Files no bigger than this many KB are not compressed. */
        private final int leastCompressSize = 100;

        Builder(Context context) {
            this.context = context;
        }

        public <T> Builder load(List<T> list) {
            for (T src : list) {
                if (src instanceof String || src instanceof File || src instanceof Uri) {
                    sources.add(src);
                } else {
                    throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri");
                }
            }
            return this;
        }

        /** Compresses every loaded image synchronously, in load order. */
        public List<File> get() throws IOException {
            List<File> results = new ArrayList<>();
            for (Object source : sources) {
                results.add(compress(source));
            }
            sources.clear();
            return results;
        }

        private File compress(Object source) throws IOException {
            File sourceFile = null;
            if (source instanceof String) {
                sourceFile = new File((String) source);
            } else if (source instanceof File) {
                sourceFile = (File) source;
            } else if ("file".equals(((Uri) source).getScheme()) && ((Uri) source).getPath() != null) {
                sourceFile = new File(((Uri) source).getPath());
            }
            if (sourceFile != null) {
                if (!sourceFile.isFile()) {
                    throw new IOException("file not found: " + sourceFile);
                }
                if (sourceFile.length() <= ((long) leastCompressSize << 10)) {
                    return sourceFile;
                }
            }
            File out = newTargetFile();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(source, sourceFile, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not an image: " + source);
            }
            options.inSampleSize = computeSize(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = decode(source, sourceFile, options);
            if (bitmap == null) {
                throw new IOException("cannot decode: " + source);
            }
            int degree = sourceFile == null ? 0 : readDegree(sourceFile.getAbsolutePath());
            if (degree != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (rotated != bitmap) {
                    bitmap.recycle();
                    bitmap = rotated;
                }
            }
            OutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            } finally {
                stream.close();
                bitmap.recycle();
            }
            return out;
        }

        private Bitmap decode(Object source, File sourceFile, BitmapFactory.Options options) throws IOException {
            if (sourceFile != null) {
                return BitmapFactory.decodeFile(sourceFile.getAbsolutePath(), options);
            }
            InputStream in = context.getContentResolver().openInputStream((Uri) source);
            if (in == null) {
                throw new IOException("cannot open: " + source);
            }
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        }

        private File newTargetFile() throws IOException {
            File dir = new File(context.getCacheDir(), DEFAULT_DISK_CACHE_DIR);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create dir: " + dir);
            }
            return new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
        }
    }

    /** Luban's sample size: about 1 for images up to ~1664 px on the long side, more above. */
    static int computeSize(int srcWidth, int srcHeight) {
        srcWidth = srcWidth % 2 == 1 ? srcWidth + 1 : srcWidth;
        srcHeight = srcHeight % 2 == 1 ? srcHeight + 1 : srcHeight;
        int longSide = Math.max(srcWidth, srcHeight);
        int shortSide = Math.min(srcWidth, srcHeight);
        float scale = ((float) shortSide / longSide);
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide > 4990 && longSide < 10240) {
                return 4;
            } else {
                return longSide / 1280 == 0 ? 1 : longSide / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else {
            return (int) Math.ceil(longSide / (1280.0 / scale));
        }
    }

    private static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
