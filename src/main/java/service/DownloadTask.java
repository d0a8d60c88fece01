/*
 * Downloads the update package from the owner's URL into JZBClient.apk under the app's external
 * files folder. Progress is reported through the owner's handler: message 1 after every read, with
 * owner.progress as a percentage, and message 2 when the stream ends. Setting owner.skipUpdate
 * stops the download after the current chunk is written.
 */
package service;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadTask implements Runnable {

	DownloadTask(UpdateDialog ud) { owner = ud; }
	
	public void run() {
		try {
			// 1.建立连接
			URL downloadUrl = new URL(owner.url);
			HttpURLConnection conn = (HttpURLConnection)downloadUrl.openConnection();
			conn.connect();

			// 2.获取文件的大小
			int length = conn.getContentLength();
			// 3.获取文件流
			InputStream is = conn.getInputStream();
			// 4.指定输出的文件夹
			File file = owner.context.getExternalFilesDir("updatedemo");  
			if (!file.exists()) {
				file.mkdir();
			}

			File apkFile = new File(file, "JZBClient.apk");  
			FileOutputStream fos = new FileOutputStream(apkFile);

			int count = 0;
			byte buf[] = new byte[1024];

			while (true) {
				int numread = is.read(buf);
				if (numread > 0) count += numread;
				// The percentage of the declared length read so far; for example, 512 of 2048
				// bytes gives 25.
				owner.progress = (int)(((float)count / length) * 100);
				// 更新进度
				owner.handler.sendEmptyMessage(1);

				// End of stream is detected only after the progress message is sent, so the last
				// update reflects the full count.
				if (numread <= 0) {
					// 下载完成
					owner.handler.sendEmptyMessage(2);
					break;
				}
				// 写入文件
				fos.write(buf, 0, numread);

				if (owner.skipUpdate) {
					break;
				}
			} 

			fos.close();
			is.close();
		} catch (MalformedURLException e) {  
			e.printStackTrace();  
		} catch (IOException e) {  
			e.printStackTrace();  
		} 
	}
	
	final UpdateDialog owner;
}
