/*
 * Runs the login screen. onCreate sets a full-screen, title-less window. When the "isUpdate" extra
 * is "yes", it restores the client config and starts an update from AppState.latestAppUrl.
 * initViews then wires the login, register and forgot-password controls and pre-fills the fields
 * from the "name&password" preferences, which saveCredentials writes. A register result with code
 * 3 fills the fields and starts LoginThread. The back key needs two presses within 2000 ms to exit
 * the application.
 */
package com.hd.jzbclientofandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.parse.ClientConfigParser;
import service.AppState;
import service.ExitApplication;
import service.ProgressHelper;
import service.RequestResult;
import service.UpdateLauncher;

public class LoginActivity extends Activity {

	EditText usernameInput;

	EditText passwordInput;

	Button loginButton;

	ProgressHelper progress;

	RequestResult requestResult;
	
	TextView forgetButton;
	
	/**
	 * Replaced in onCreate by the intent extra, which may be null; the "yes".equals comparison
	 * handles null.
	 */
	private String updateFlag ="no";

	Message message = null;

	/**
	 * 跳转到注册页面
	 */
	TextView registerButton;

	/**
	 * Built at field initialisation and bound to this activity, before any view exists.
	 */
	Handler loginHandler = new LoginResultHandler(LoginActivity.this);

	/**
	 * Determine if it is necessary to exit after being displayed prompt
	 * information
	 */
	Boolean exitPending = false;

	/**
	 * 将用户名与密码存至本地
	 * 
	 * @param username
	 * @param password
	 */
	public static void saveCredentials(Context context, String username,
			String password) {
		// Static, so callers with any Context can save credentials. All three keys are written in
		// one synchronous commit whose boolean result is ignored. The "isLogined" written here
		// lives in the "name&password" file, not in the separate "isLogined" file that onKeyDown
		// clears.
		SharedPreferences preferences = context.getSharedPreferences(
				"name&password", MODE_MULTI_PROCESS);
		Editor editor = preferences.edit();
		editor.putBoolean("isLogined", true);
		editor.putString("username", username);
		editor.putString("password", password);
		editor.commit();

	}

	/**
	 * 初始化页面组件并绑定相关事件
	 */
	public void initViews() {

		loginButton = (Button) findViewById(R.id.login_btn);
		usernameInput = (EditText) findViewById(R.id.username);
		passwordInput = (EditText) findViewById(R.id.userpassword);
		passwordInput.setOnEditorActionListener(new LoginEditorActionListener(LoginActivity.this));
		forgetButton =  (TextView) findViewById(R.id.forget_btn);
		forgetButton.setOnClickListener(new OpenWebsiteListener(LoginActivity.this));
		loginButton.setOnClickListener(new LoginClickListener(LoginActivity.this));
		registerButton = (TextView) findViewById(R.id.register_btn);
		registerButton.setOnClickListener(new RegisterClickListener(LoginActivity.this));

		// The "" defaults leave both fields blank when nothing has been saved yet.
		SharedPreferences preferences = getSharedPreferences("name&password",
				MODE_MULTI_PROCESS);
		String username = preferences.getString("username", "");
		String password = preferences.getString("password", "");
		usernameInput.setText(username);
		passwordInput.setText(password);
	
	}

	/**
	 * 重新加载全局变量
	 */
	public void loadClientConfig() {
		// Each check parses the same stored JSON when its own field is null. If both fields are
		// null the string is applied twice; if only latestAppUrl is null it is applied once. A
		// missing entry passes "" to the parser.
		if (AppState.htmlPageUrls == null) {
			SharedPreferences clientConfig = getSharedPreferences(
					"clientConfigService", MODE_MULTI_PROCESS);
			String jsonString = clientConfig.getString("clientConfig", "");
			ClientConfigParser.apply(jsonString);
		}
		if(AppState.latestAppUrl ==null){
			SharedPreferences clientConfig = getSharedPreferences(
					"clientConfigService", MODE_MULTI_PROCESS);
			String jsonString = clientConfig.getString("clientConfig", "");
			ClientConfigParser.apply(jsonString);
		}
	}

	/**
	 * 跳转页面时，写回用户名与密码
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 3 fills the fields and logs in; any other code changes nothing on this
		// screen.
		if (resultCode == 3) {
			// 回传页面数据
			String username = data.getStringExtra("userName");
			usernameInput.setText(username);
			String password = data.getStringExtra("passWord");
			passwordInput.setText(password);
			// 登录
			try {
				// progress is set before the thread starts. Failures in building or starting it
				// are caught and dropped silently.
				progress = new ProgressHelper(this);
				Thread loginThread = new LoginThread(LoginActivity.this, LoginActivity.this);
				loginThread.start();

			} catch (Exception exception) {

			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 申请去除标题栏
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Android requires requestWindowFeature to come before setContentView and throws
		// otherwise, so this order must stay.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.login_activity);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		updateFlag = getIntent().getStringExtra("isUpdate");
		// Runs before initViews, and loadClientConfig restores latestAppUrl from the stored config
		// when the static field is null.
		if("yes".equals(updateFlag)){
			loadClientConfig();
			UpdateLauncher.startUpdate(this, AppState.latestAppUrl);
		}
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The first press sets exitPending and shows a toast. ResetFlagRunnable is scheduled
			// 2000 ms later, so a second press inside that window takes the exit branch.
			if (exitPending == false) {
				exitPending = true;
				Toast toast = Toast.makeText(getApplicationContext(),
						"再按一次退出程序",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				new Handler().postDelayed(new ResetFlagRunnable(LoginActivity.this), 2000);
				return false;
			} else {
				// Exit path: finish all registered activities, mark the "isLogined" preference
				// file false, then finish and end the process with System.exit(0).
				ExitApplication.getInstance().finishAll(LoginActivity.this);

				SharedPreferences preferences = getSharedPreferences("isLogined",
						MODE_MULTI_PROCESS);
				Editor editor = preferences.edit();
				editor.putBoolean("isLogined", false);
				editor.commit();
				
				finish();
				System.exit(0);
			}
		}
		// Every key other than back returns true here without reaching super.onKeyDown.
		return true;
	}


}
