/*
 * Compose screen for a new post. initViews loads the forum configuration from preferences if it is
 * not in memory, builds one radio button per column and sets the camera file path. It also builds
 * a bottom popup with a camera button, a second button and a cancel button. When the camera
 * returns with request code 1, onActivityResult downsamples, rotates and saves the photo under
 * myImage, shows it, and sets savedPath and imageReady for submission.
 */
package com.hd.jzbclientofandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.parse.ClientConfigParser;
import model.Settings;
import service.AppState;
import service.BitmapUtil;
import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

/**
 * 发表帖子：选择版块（按钮id即版块下标）、标题、内容，可拍一张照片
 */
public class PostingActivity extends Activity {

	EditText titleEdit, contentEdit;
	TextView submitText, closeText;
	RadioGroup columnGroup;
	ImageView addImageView, showImageView;
	LinearLayout rootLayout;

	ProgressHelper saveProgress;
	RequestResult saveResult;

	List<Settings> columns;
	/**
	 * This is both an index into columns and the id of the selected radio button.
	 */
	int columnIndex = 0;

	// 拍照后保存的图片
	boolean imageReady = false;
	/**
	 * savedPath is the compressed copy under myImage. imagePath is the raw camera file, and
	 * imageUri is its file Uri.
	 */
	String savedPath;
	String imagePath;
	Uri imageUri;
	int screenWidth;

	PopupWindow popupWindow;
	View popupView;

	Handler handler = new PostingHandler(this);

	public void loadSessionId() {
		// Preferences are read only when no session id is held in memory; a missing preference
		// gives an empty string.
		if (UserSession.sessionId == null) {
			SharedPreferences shares = getSharedPreferences("sessionId", MODE_MULTI_PROCESS);
			UserSession.sessionId = shares.getString("sessionId", "");
		}
	}

	public void loadClientConfig() {
		if (AppState.bbsConfig == null) {
			SharedPreferences clientConfig = getSharedPreferences("clientConfigService", MODE_MULTI_PROCESS);
			ClientConfigParser.apply(clientConfig.getString("clientConfig", ""));
		}
	}

	// 获取SDcard路径
	private String getSdcardPath() {
		String sdPath = null;
		// The path falls back to "/sdcard/" when storage is not mounted or when resolving the
		// canonical path fails.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				sdPath = Environment.getExternalStorageDirectory().getCanonicalPath();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (sdPath == null) {
			sdPath = "/sdcard/";
		}
		return sdPath;
	}

	public void initViews() {
		titleEdit = (EditText) findViewById(R.id.pg_title_edit);
		contentEdit = (EditText) findViewById(R.id.pg_content_edit);
		submitText = (TextView) findViewById(R.id.pg_submit_txt);
		submitText.setOnClickListener(new PostingSubmitClickListener(this));
		closeText = (TextView) findViewById(R.id.pg_close_txt);
		closeText.setOnClickListener(new PostingCloseClickListener(this));

		// 版块按钮：id为版块下标
		loadClientConfig();
		// bbsConfig is read directly, so loadClientConfig must come first.
		columns = AppState.bbsConfig.getColumns();
		columnGroup = (RadioGroup) findViewById(R.id.pg_column_radio);
		for (int i = 0; i < columns.size(); i++) {
			RadioButton button = new RadioButton(this);
			// The button id equals the column index, so the checked id can be used as a column
			// index directly.
			button.setId(i);
			button.setText(columns.get(i).getFullTitle());
			columnGroup.addView(button);
		}
		columnGroup.check(columnIndex);
		columnGroup.setOnCheckedChangeListener(new PostingTypeListener(this));

		// 拍照图片存放地址
		try {
			// The raw photo path is one fixed file. If the canonical path cannot be resolved,
			// imagePath and imageUri stay null.
			imagePath = Environment.getExternalStorageDirectory().getCanonicalPath() + "/JZBImg.jpg";
			imageUri = Uri.fromFile(new File(imagePath));
		} catch (IOException e) {
			e.printStackTrace();
		}

		rootLayout = (LinearLayout) findViewById(R.id.pg_root);
		showImageView = (ImageView) findViewById(R.id.pg_showimg_img);
		popupView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop, null);
		popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// screenWidth must be set before this runs, which is why onCreate sets it before calling
		// initViews.
		popupWindow.setWidth(screenWidth - 40);
		// The popup is focusable so that it receives touches and the back key while it is open.
		popupWindow.setFocusable(true);
		popupView.findViewById(R.id.zx_btn).setOnClickListener(new PostingCameraClickListener(this));
		popupView.findViewById(R.id.bd_btn).setOnClickListener(new PostingNoopClickListener(this));
		popupView.findViewById(R.id.cancel_btn).setOnClickListener(new PostingDismissClickListener(this));

		addImageView = (ImageView) findViewById(R.id.pg_addimg_img);
		addImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup is shown at the bottom centre, raised by the height of the clicked
				// add-image view.
				popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, v.getHeight());
			}
		});
	}

	// 拍照返回：缩放、旋转后存到myImage下，提交时带上
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request code 1, the camera, is handled.
		if (resultCode == RESULT_OK && requestCode == 1) {
			try {
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					String filename = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
					BitmapFactory.Options options = new BitmapFactory.Options();
					// The first decode only reads the image bounds without allocating pixels.
					// calculateInSampleSize then picks a sampling factor for 120 by 200, and the
					// second decode loads the reduced bitmap.
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(imagePath, options);
					options.inSampleSize = BitmapUtil.calculateInSampleSize(options, 120, 200);
					options.inJustDecodeBounds = false;
					Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
					// The bitmap is rotated by the orientation degrees read from the photo file,
					// so it is shown upright.
					bitmap = BitmapUtil.rotateBitmap(BitmapUtil.readPictureDegree(imagePath), bitmap);

					File appDir = new File(getSdcardPath() + "/myImage");
					// If the folder cannot be created, a toast is shown and the method returns,
					// leaving imageReady false.
					if (!appDir.exists() && !appDir.mkdirs()) {
						Toast.makeText(this, "没有找到SD卡，图片无法保存", Toast.LENGTH_LONG).show();
						return;
					}
					String path = getSdcardPath() + "/myImage/" + filename;
					FileOutputStream fos = new FileOutputStream(path);
					// The photo is saved as JPEG at quality 70.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
					fos.flush();
					fos.close();
					showImageView.setImageBitmap(bitmap);
					// These are set only after the file has been written; any exception earlier
					// leaves the previous values in place.
					savedPath = path;
					imageReady = true;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.posting_activity);
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		initViews();
	}
}
