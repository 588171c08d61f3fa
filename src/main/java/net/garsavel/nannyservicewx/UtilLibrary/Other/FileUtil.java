/*
 * File helpers around one fixed capture file, pic.jpg in internal storage, which the camera writes
 * and callers read back.
 */
package net.garsavel.nannyservicewx.UtilLibrary.Other;

import android.content.Context;

import java.io.File;

public class FileUtil {

    //拍照保存的图片
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }

    public static boolean deleteSingleFile(String path) {
        File file = new File(path);
        // Returns false for a directory or a missing path.
        return file.isFile() && file.delete();
    }
}
