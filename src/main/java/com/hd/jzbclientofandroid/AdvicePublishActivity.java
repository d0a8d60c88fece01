/*
 * Lets the user choose an advice type from a spinner and attach one image through a popup with
 * three buttons. initViews wires the spinner, the image views and the popup buttons to listener
 * classes that each receive this activity. The popup is built once by initPopup, which must run
 * before its buttons are looked up. Images come back through onActivityResult. There, request code
 * 1 reads the fixed file at imagePath, and request code 0 resolves the returned Uri to a file
 * path. Either way the image is decoded at reduced size, rotated, saved as a JPEG in the myImage
 * folder of external storage and shown in showImageView.
 */
package com.hd.jzbclientofandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore.MediaColumns;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

import service.BitmapUtil;

public class AdvicePublishActivity extends Activity {
	Spinner typeSpinner;
	ArrayAdapter typeAdapter;

	/**
	 * Null until initPopup runs; from then on it is reused and never rebuilt.
	 */
	PopupWindow popupWindow;
	LinearLayout rootLayout;
	View popupView;
	ImageView addImageView;
	ImageView showImageView;
	/**
	 * Fixed file JZBImg.jpg at the external storage root; each request-code-1 result is read from
	 * this one file, and it stays null if getCanonicalPath throws.
	 */
	String imagePath;
	Uri imageUri;
	/**
	 * Set in onCreate before initViews, because initPopup sizes the popup from it.
	 */
	int screenWidth;
	int selectedIndex = 0;

	// 初始化Popup
	private void initPopup() {

		// Only the first call builds the window, so popupView is assigned only here and initViews
		// depends on this having run.
		if (popupWindow == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			popupView = inflater.inflate(R.layout.pop, null);
			popupWindow = new PopupWindow(popupView,
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Leaves a 40-pixel margin, e.g. a 720-pixel screen gives a 680-pixel popup.
			popupWindow.setWidth(screenWidth - 40);
			popupWindow.setFocusable(true);
		}
	}

	// 获取SDcard路径
	private String getSdcardPath() {
		// Returns the canonical external storage root when it is mounted, and falls back to
		// "/sdcard/" when it is unmounted or canonicalization fails.
		String sdPath = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist) {
			File sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
			try {
				sdPath = sdDir.getCanonicalPath();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (sdPath == null) {
			sdPath = "/sdcard/";
		}
		return sdPath;
	}
	
	// 从Uri中取得图片地址
		public String getPathFromUri(Uri uri) {
			// Reads the DATA column of the first row the content Uri returns; an empty result
			// makes getString throw, which the catch in onActivityResult absorbs.
			String path = "";
			String[] medias = { MediaColumns.DATA };
			Cursor cursor = managedQuery(uri, medias, null, null, null);
			int columnIndex = cursor.getColumnIndexOrThrow(MediaColumns.DATA);
			cursor.moveToFirst();
			path = cursor.getString(columnIndex);
			return path;
		}

	// 初始化空间
	public void initViews() {
		// Spinner下拉类型
		typeSpinner = (Spinner) findViewById(R.id.ap_type_spinner);
		// 数据
		String[] adviceTypes = new String[] { "咨询", "投诉", "建议", "其他" };
		// 适配器
		typeAdapter = new ArrayAdapter(this, R.layout.my_spinner_item,
				adviceTypes);
		// 设置下拉样式
		typeAdapter.setDropDownViewResource(R.layout.my_spinner_dropdown_item);
		// 将adapter 添加到spinner中
		typeSpinner.setAdapter(typeAdapter);
		// 添加事件Spinner事件监听
		typeSpinner.setOnItemSelectedListener(new AdviceSpinnerListener(this));
		// 设置可见
		typeSpinner.setVisibility(View.VISIBLE);

		// Request code 1 in onActivityResult decodes whatever file sits at this path.
		try {
			imagePath = Environment.getExternalStorageDirectory()
					.getCanonicalPath() + "/JZBImg.jpg";
			imageUri = Uri.fromFile(new File(imagePath));
			System.out.println(imagePath);
		} catch (IOException e) {
			e.printStackTrace();
		}

		showImageView = (ImageView) findViewById(R.id.ap_showimg_img);
		addImageView = (ImageView) findViewById(R.id.ap_addimg_img);
		addImageView.setOnClickListener(new PopupToggleClickListener(this));

		rootLayout = (LinearLayout) findViewById(R.id.rl_root);
		// Must precede the findViewById calls on popupView below, which is null until initPopup
		// sets it.
		initPopup();

		popupView.findViewById(R.id.zx_btn).setOnClickListener(new PhotoCaptureClickListener(this));

		popupView.findViewById(R.id.bd_btn).setOnClickListener(new AlbumPickClickListener(this));

		popupView.findViewById(R.id.cancel_btn).setOnClickListener(new AdvicePublishDismissListener(this));
	}

	// 处理返回结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled or failed pick changes nothing.
		if (resultCode == RESULT_OK) {
			try {
				// Nothing happens when external storage is not mounted, since both the read and
				// the save depend on it.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					// The two branches differ only in where the source path comes from and in the
					// null-bitmap check.
					if (requestCode == 1) {
						// 新建对象
						DateFormat dt = new DateFormat();
						// 拼装文件名称
						String filename = dt.format(
								"yyyyMMdd_HHmmss",
								Calendar.getInstance(Locale.CHINA))
								.toString()
								+ ".jpg";
						BitmapFactory.Options options = new BitmapFactory.Options();
						// The first pass reads only the dimensions and returns a null bitmap. That
						// lets an inSampleSize be chosen before the real decode loads a
						// smaller bitmap.
						options.inJustDecodeBounds = true;
						Bitmap bitmap = BitmapFactory.decodeFile(imagePath,
								options);
						// Hands the bounds read above and a 120 by 200 target to BitmapUtil, whose
						// result sets the decode scale.
						options.inSampleSize = BitmapUtil.calculateInSampleSize(options,
								120, 200);
						options.inJustDecodeBounds = false;
						bitmap = BitmapFactory.decodeFile(imagePath, options);
						// Rotates by the angle BitmapUtil reads from the same source file.
						bitmap = BitmapUtil.rotateBitmap(
								BitmapUtil.readPictureDegree(imagePath), bitmap);

						// SD卡的目录
						File appDir = new File(getSdcardPath() + "/myImage");
						// 如果目录不存在创建目录
						if (!appDir.exists()) {
							// If the folder cannot be created the save is abandoned and the image
							// is not shown either.
							if (!appDir.mkdirs()) {
								Toast.makeText(
										this,"没有找到SD卡，图片无法保存", Toast.LENGTH_LONG)
										.show();
								return;
							}
						}
						// The file name has one-second resolution, so two saves in the same second
						// write to the same file.
						String path = getSdcardPath() + "/myImage/"
								+ filename;
						FileOutputStream fos = new FileOutputStream(path);

						// 获取到了图片进行压缩
						bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
						// 显示到界面上
						showImageView.setImageBitmap(bitmap);
						// Runs only after compress and the display step succeed; an exception
						// before it skips both flush and close.
						fos.flush();
						fos.close();
					} else if (requestCode == 0) {
						// 返回真实地址
						Uri uri = data.getData();
						String path = getPathFromUri(uri);
						// 新建对象
						DateFormat dt = new DateFormat();
						// 拼装文件名称
						String filename = dt.format(
								"yyyyMMdd_HHmmss",
								Calendar.getInstance(Locale.CHINA))
								.toString()
								+ ".jpg";
						BitmapFactory.Options options = new BitmapFactory.Options();
						// Same two-pass decode as the other branch: bounds first, then the scaled
						// bitmap.
						options.inJustDecodeBounds = true;
						Bitmap bitmap = BitmapFactory
								.decodeFile(path, options);
						options.inSampleSize = BitmapUtil.calculateInSampleSize(options,
								120, 200);
						options.inJustDecodeBounds = false;
						bitmap = BitmapFactory.decodeFile(path, options);
						// A file BitmapFactory cannot decode ends handling here, before rotation
						// or saving.
						if (bitmap == null) {
							return;
						}
						int angle = BitmapUtil.readPictureDegree(path);
						System.out.println("-----------" + angle);
						bitmap = BitmapUtil.rotateBitmap(angle, bitmap);

						// SD卡的目录
						File appDir = new File(getSdcardPath() + "/myImage");
						// 如果目录不存在创建目录
						if (!appDir.exists()) {
							if (!appDir.mkdirs()) {
								// The message shows the folder path followed by fixed text.
								Toast.makeText(
										this,
										getSdcardPath()
												+ "/myImage\ufffd\u013c\ufffd\ufffd\u0434\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd", Toast.LENGTH_LONG)
										.show();
								return;
							}
						}
						String savePath = getSdcardPath()
								+ "/myImage/" + filename;
						FileOutputStream fos = new FileOutputStream(savePath);

						// 获取到了图片进行压缩
						bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
						// 显示到界面上
						showImageView.setImageBitmap(bitmap);
						fos.flush();
						fos.close();
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advice_publish_activity);
		// Must be read before initViews, which builds the popup from this width.
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		initViews();
	}
}
