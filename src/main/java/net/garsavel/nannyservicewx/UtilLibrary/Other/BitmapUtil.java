/*
 * Bitmap helpers: stacking three images, saving one as a JPEG whose path is kept in preferences,
 * and drawing a view at a given size.
 */
package net.garsavel.nannyservicewx.UtilLibrary.Other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    //三张图上下拼成一张
    public static Bitmap mergeBitmap(Bitmap first, Bitmap second, Bitmap third) {
        // The widest input sets the width, and narrower ones sit at the left. Inputs of 100x50,
        // 80x60 and 120x40 give a 120x150 result.
        int width = Math.max(first.getWidth(), Math.max(second.getWidth(), third.getWidth()));
        int height = first.getHeight() + second.getHeight() + third.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // A new ARGB_8888 bitmap is transparent, so white fills the strip to the right of narrower
        // images.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, 0, first.getHeight(), null);
        canvas.drawBitmap(third, 0, first.getHeight() + second.getHeight(), null);
        return result;
    }

    //存为应用目录下的JPEG,路径记在同名首选项里;失败返回null
    public static String savaFace(Context context, Bitmap bitmap, String fileName) {
        // One fixed name in internal storage per key, so saving again overwrites the earlier file.
        File file = new File(context.getFilesDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        // Reached only after the write succeeds, with the file name as the preference key.
        SPUtils.put(fileName, file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    //把控件画成指定大小的图
    public static Bitmap convertViewToBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // An unmeasured view would make the scale divide by zero, so it is drawn unscaled. A
        // 200x100 view drawn into 400x300 scales by 2 and 3.
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            canvas.scale((float) width / view.getWidth(), (float) height / view.getHeight());
        }
        view.draw(canvas);
        return bitmap;
    }
}
