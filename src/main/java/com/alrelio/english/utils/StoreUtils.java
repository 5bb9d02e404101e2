/*
 * Resolves storage locations for the app. It builds a path under the cache directory, reports the
 * free space of the first storage volume, and returns an internal directory, creating it if
 * needed. The volume list comes from StorageManager's getVolumePaths, called by reflection; any
 * failure there turns into a null list and then a zero size. No state is kept between calls.
 */
package com.alrelio.english.utils;

import android.content.Context;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StoreUtils {
	private static final String TAG = "storeUtils";

	/**
	 * Returns only the path string for a hidden folder under the cache directory; nothing here
	 * creates it.
	 */
	public static String getAppStoreSdCardFirst(Context context){
		return  context.getCacheDir().getAbsolutePath()+"/.english";
	}
	
	/**
	 * 获取外置SD卡
	 * 
	 * @return 和本手机的文件路径
	 */
	private static String[] getExtSDCardPath(Context context) {
		StorageManager mStorageManager = (StorageManager) context
				.getSystemService(Context.STORAGE_SERVICE);
		try {
			// getVolumePaths is reached by reflection. Any of the four caught exceptions is
			// printed and leads to the null return below.
			Method getVolumePathsMethod = StorageManager.class.getMethod("getVolumePaths");
			getVolumePathsMethod.setAccessible(true);
			
			return (String[]) getVolumePathsMethod
					.invoke(mStorageManager);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		return null;
	}
	
	/**
	 * 获取SD可用空间大小（M）
	 * 
	 * @return 可用空间大小（M）
	 */
	public static long getSDFreeSize(Context context) {
		String[] path = getExtSDCardPath(context);
		// A missing volume list or first entry yields 0 rather than an exception.
		if (path == null || path.length == 0 || path[0] == null) {
			return 0;
		}

		File file = new File(path[0]);
		if (!file.exists()) {
			file.mkdirs();
		}
		// Free size in MiB with integer division: 1,000,000 free blocks of 4096 bytes is
		// 4,096,000,000 bytes, and dividing by 1024 twice gives 3906.
		StatFs sf = new StatFs(path[0]);
		// 获取单个数据块的大小(Byte)
		long blockSize = sf.getBlockSize();
		// 空闲的数据块的数量
		long freeBlocks = sf.getAvailableBlocks();
		// 返回SD卡空闲大小
		return (freeBlocks * blockSize) / 1024 / 1024;
	}


	/**
	 * 获取存储路径。
	 * 
	 * 此目录在/data/data下。卸载应用这个目录会被删除。
	 * 
	 * @param name 子目录名，为空时返回缓存目录
	 * @return 目录
	 */
	public static File getInternalCacheDirectory(Context context, String name) {
		File file;
		// An empty or null name returns the cache directory; any other name gives a subfolder of
		// the files directory, not the cache.
		if (TextUtils.isEmpty(name)) {
			file = context.getCacheDir();
		} else {
			File storePath = context.getFilesDir();
			file = new File(storePath, name);
		}
		// 创建目录
		if (!file.exists()) {
			boolean result = file.mkdirs();
			// A failed mkdirs is only logged, and the File is returned anyway, so callers may
			// receive a directory that does not exist.
			if (!result) {
				Log.e("getInternalDirectory",
						"getInternalDirectory fail ,the reason is make directory fail !");
			}
		}
		return file;
	}
}
