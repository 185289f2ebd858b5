/*
 * Derives the app's file directories once, in a static initializer, from a root that depends on
 * the Android version, and creates the photo directory on demand. Because the initializer calls
 * BaseApplication.getInstance(), the application instance must exist before this class is first
 * used.
 */
package commonlibrary.utils;

import android.os.Build;
import android.os.Environment;

import commonlibrary.application.BaseApplication;

import java.io.File;

public class StoragePaths {

    public static final String rootDir;
    public static final String photoDir;
    public static final String imageCacheDir;
    public static final String installDir;

    static{
        // From API 29 the root sits under the app-specific external Pictures directory. Below API
        // 29 it sits at the external storage root.
        rootDir = ((Build.VERSION.SDK_INT >= 29)?BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES):Environment.getExternalStorageDirectory()).getPath()+"/AppFiles";
        photoDir = rootDir+ File.separator+"photo";
        imageCacheDir = rootDir+File.separator+"imageloadercache";
        installDir = rootDir+File.separator+"install";
    }

    /**
     * 获取照片目录，不存在时创建
     * @return
     */
    public static String getPhotoDir()
    {
        File dirFile = new File(photoDir);
        if (!dirFile.exists()){
            // mkdirs also creates missing parent directories. Its result is ignored, so the path
            // is returned even if creation failed.
            dirFile.mkdirs();
        }
        return photoDir;
    }
}
