/*
 * Two static helpers: one converts density-independent pixels to pixels for the current screen,
 * and the other reads a whole file into a byte array.
 */
package service;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class AppUtils {

	/**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, float dpValue) {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5
            // gives 4.5 + 0.5 = 5 px.
            return (int) (dpValue * scale + 0.5f);
    }
    
    public static byte[] readFileBytes(String fileNameFull){
    	
    	FileInputStream fis = null;
    	ByteArrayOutputStream baos = null;
    	byte[] data =null;
		try {
			fis = new FileInputStream(fileNameFull);
			baos = new ByteArrayOutputStream(1000);
			
			byte[] buffer = new byte[1000];
			int len =0;
			
			// Copies in 1000-byte chunks until read returns -1 at end of file.
			while ( (len = fis.read(buffer)) !=-1 ) {
				baos.write(buffer,0,len);
			}
			
			fis.close();
			baos.close();
			
			data = baos.toByteArray();
			
		} catch (Exception e) {
			e.printStackTrace();
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			if (baos != null) {
				try {
					baos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			
		}
		if (data != null) {
			System.out.println(new String(data).length());
		}
		return data;
    }
}
