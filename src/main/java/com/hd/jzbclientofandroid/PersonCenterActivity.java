/*
 * Shows the signed-in user's profile. initViews binds every field view and the action listeners,
 * then loadUserInfo starts PersonInfoThread with this activity, and bindUserInfo copies an
 * AppConfig into the views. A result code of 5 from a started screen loads the profile again.
 * loadClientConfig and loadSessionId each fill a shared static from stored preferences only when
 * that static is still null.
 */
package com.hd.jzbclientofandroid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import app.parse.ClientConfigParser;
import model.AppConfig;
import service.AppState;
import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonCenterActivity extends Activity{
	
	/**
	 * Text views for the profile fields and for the edit, logout and reset-password actions.
	 */
	TextView resetPasswordText,reviseText,cancelText,loginNameText,integralText,stateText,sexText,nicknameText,birthdayText;
	TextView phoneText,buildingNumText,unitNumText,roomNumText,realNameText;
	ImageView returnImage,topImage,headImage;
	
	RequestResult requestResult;
	ProgressHelper progress;
	
	/** 加载 个人信息*/
	Handler userInfoHandler = new PersonInfoHandler(this);

	/**
	 * A null config leaves every view unchanged; a null string field leaves its view's earlier
	 * text.
	 */
	final void bindUserInfo(AppConfig appConfig){
		if(appConfig != null){ 
			loginNameText.setText(appConfig.getLoginName());
			// Appending an empty string turns the numeric points into text.
			integralText.setText(appConfig.getPoints() + "");
			// A user who is not audited gets an empty state text.
			if (appConfig.getAudited() == true) {
				stateText.setText("已审核");
			}else{
				stateText.setText("");
			}
			// Sex codes: 1 is male, 2 is female, and any other value shows the private text and
			// image.
			if (appConfig.getSex() == 1) {
				sexText.setText("男");
				headImage.setImageResource(R.drawable.sex_man_img);
			}else if (appConfig.getSex() == 2) {
				sexText.setText("女");
				headImage.setImageResource(R.drawable.sex_woman_img);
			}else{
				sexText.setText("保密");
				headImage.setImageResource(R.drawable.sex_secrecy_img);
			} 
			if (appConfig.getRealName() != null) {
				realNameText.setText(appConfig.getRealName());
			}
			if (appConfig.getNick() != null) {
				nicknameText.setText(appConfig.getNick());
			}
			if (appConfig.getBirthday() != null) {
				// Any exception from parsing is printed, and the birthday view keeps its earlier
				// text.
				try {
					// The text is read from AppConfig.instance and reparsed as yyyy-MM-dd. Parsing
					// ignores text after the date, so a value with a trailing time shows only its
					// date part.
					String oldTime = AppConfig.instance.getBirthday();
					DateFormat format = new SimpleDateFormat("yyyy-MM-dd");  
				    Date orgdate = format.parse(oldTime);  
				    String date = format.format(orgdate);  
					birthdayText.setText(date);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (appConfig.getMobile() != null) {
				phoneText.setText(appConfig.getMobile());
			}
			if (appConfig.getBuildNum() != null) {
				buildingNumText.setText(appConfig.getBuildNum());
			}
			if (appConfig.getUnitNum() != null) {
				unitNumText.setText(appConfig.getUnitNum());
			}
			if (appConfig.getRoomNum() != null) {
				roomNumText.setText(appConfig.getRoomNum());
			}	
		}
	}	
	
	/*
	 * 加载个人信息
	 */
	private void loadUserInfo() {
		try {
			// A new progress helper is made for each load.
			progress = new ProgressHelper(PersonCenterActivity.this);
			new PersonInfoThread(this,PersonCenterActivity.this).start();
		} catch (Exception e) {
		}
	}

	public void initViews(){
		reviseText = (TextView) findViewById(R.id.pc_user_revise_txt);
		reviseText.setOnClickListener(new PersonModifyOpenListener(this));		
		cancelText = (TextView) findViewById(R.id.pc_cancellation_txt);
		cancelText.setOnClickListener(new LogoutClickListener(this));
		resetPasswordText = (TextView)findViewById(R.id.pc_reset_password_txt);
		resetPasswordText.setOnClickListener(new OpenDownloadUrlListener(this));	
		
		topImage = (ImageView) findViewById(R.id.person_center_top_img);
		returnImage = (ImageView)findViewById(R.id.pc_return_img);
		
		returnImage.setOnClickListener(new PersonCenterBackListener(this));
		headImage = (ImageView) findViewById(R.id.pc_head_img);
		loginNameText = (TextView)findViewById(R.id.pc_user_login_name_txt);
		integralText = (TextView)findViewById(R.id.pc_integral_txt);
		stateText = (TextView)findViewById(R.id.pc_user_state_txt);
		sexText = (TextView)findViewById(R.id.pc_user_sex_txt);
		nicknameText = (TextView)findViewById(R.id.pc_user_nickname_txt);
		birthdayText = (TextView)findViewById(R.id.pc_user_birthday_txt);
		phoneText = (TextView)findViewById(R.id.pc_user_phone_txt);
		buildingNumText = (TextView)findViewById(R.id.pc_building_num_txt);
		unitNumText = (TextView)findViewById(R.id.pc_unit_num_txt);
		roomNumText = (TextView)findViewById(R.id.pc_room_num_txt);
		realNameText = (TextView)findViewById(R.id.pc_user_realname_txt);
		// Runs last, so every view is found before loaded data can be bound.
		loadUserInfo();
	}
	
	public void loadSessionId(){
		if (UserSession.sessionId == null) {
			// MODE_MULTI_PROCESS makes the read see writes made by other processes of the app.
			SharedPreferences preferences = getSharedPreferences("sessionId", MODE_MULTI_PROCESS);
			UserSession.sessionId =  preferences.getString("sessionId", "");
		}
	}
	
	public void loadClientConfig() {
		// The stored client config is applied only while AppState.htmlPageUrls is null. A missing key
		// passes "" to the parser.
		if (AppState.htmlPageUrls == null) {
			SharedPreferences preferences = getSharedPreferences("clientConfigService", MODE_MULTI_PROCESS);
			String configContent = preferences.getString("clientConfig", "");
			ClientConfigParser.apply(configContent);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 5 triggers a fresh load; other results leave the shown data as it is.
		if (resultCode == 5) {
			loadUserInfo();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_center_activity);
		
		initViews();
	}
}
