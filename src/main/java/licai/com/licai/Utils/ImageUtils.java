package licai.com.licai.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loading, downloading and saving images.
 */
public class ImageUtils {

    /**
     * Loads the image at url into the view (through Glide, off the main thread).
     */
    public static void setImageBitmap(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).asBitmap().load(url).into(imageView);
    }

    /**
     * Downloads and decodes an image; null when the url is missing or the download fails.
     * Blocking: call it off the main thread.
     */
    public static Bitmap getBitmapByUrl(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            LogUtils.e("getBitmapByUrl: " + url, e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Saves the bitmap as JPEG to dir/name.jpg, creating dir. The file is returned even when
     * writing failed.
     */
    public static File saveImage(Bitmap bitmap, String dir, String name) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogUtils.e("saveImage: " + file, e);
        }
        return file;
    }
}
