/*
 * Prepares photos for display: it picks a decode sample size, reads the EXIF rotation and turns
 * the bitmap upright.
 */
package service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Helpers for loading a photo: sample size for a target size, EXIF rotation, and rotating a bitmap.
 */
public class BitmapUtil {

	/** 最大的2的幂采样率, 使解码后的宽高仍不小于 reqWidth x reqHeight */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Needs outWidth and outHeight already filled, as a bounds-only decode does; if they are 0
		// the loop never runs and 1 is returned.
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;
		// For 4000x3000 with 1000x700 requested: 2 passes (2000x1500), 4 passes (1000x750), 8
		// fails because 375 < 700, so 4 is returned.
		while (height / (inSampleSize * 2) >= reqHeight && width / (inSampleSize * 2) >= reqWidth) {
			inSampleSize *= 2;
		}
		return inSampleSize;
	}

	/** 读取图片的旋转角度 */
	public static int readPictureDegree(String path) {
		try {
			ExifInterface exif = new ExifInterface(path);
			switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			// Flipped, transposed, missing or unknown orientation tags all end here as 0.
			default:
				return 0;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** 旋转图片 */
	public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
		if (angle == 0 || bitmap == null) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		// For 90 or 270 degrees the new bitmap has width and height swapped; filtering smooths the
		// rotated pixels.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
