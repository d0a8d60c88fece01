/*
 * Lets the user edit their profile. initViews finds the edit fields and wires the cancel, save,
 * birthday picker and sex listeners, then loadUserData fills the form from the shared
 * AppConfig.instance, parsing the stored userFullInfo text when that is null. Save, back, date and
 * sex handling live in listener objects that receive this activity and share its fields, such as
 * selectedSex, dateFormat and updateHandler.
 */
package com.hd.jzbclientofandroid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hd.jzbclientofandroid.time.DateTimePicker;
import app.parse.UserInfoParser;
import model.AppConfig;
import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PersonModifyActivity extends Activity{

	EditText nickEdit,phoneEdit,roomNumEdit,unitNumEdit,buildingNumEdit,realNameEdit;
	RadioGroup sexRadioGroup;
	DateTimePicker datePicker;
	TextView saveText,cancelText,birthdayText;
	
	RequestResult requestResult; 
	ProgressHelper progress;
	
	boolean withTime = false;
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd"); 
	int selectedSex = 0;
	
	/** 加载 个人信息 和 修改提交*/
	Handler updateHandler = new PersonModifyHandler(this);

	
	/**
	 * When the instance is still null after ensureUserInfo, it parses the stored text again and
	 * calls itself again only if that gives a user.
	 */
	private void loadUserData() {
		System.out.println("进入了赋值");
		// Parses the stored user info first if no AppConfig is held.
		ensureUserInfo();	
		if (AppConfig.instance != null) {
			System.out.println("有用户信息");
			realNameEdit.setText(AppConfig.instance.getRealName());
			nickEdit.setText(AppConfig.instance.getNick());
			phoneEdit.setText(AppConfig.instance.getMobile());
			buildingNumEdit.setText(AppConfig.instance.getBuildNum());
			unitNumEdit.setText(AppConfig.instance.getUnitNum());
			roomNumEdit.setText(AppConfig.instance.getRoomNum());
			// With no stored birthday, the field shows today's date. Calendar.MONTH counts from 0,
			// hence the +1, and month and day are not zero-padded, so month 3 day 7 ends in -3-7.
			if (AppConfig.instance.getBirthday() == null) {
				Calendar c = Calendar.getInstance();
				birthdayText.setText(c.get(Calendar.YEAR) + "-"+ (c.get(Calendar.MONTH)+1) + "-" + c.get(Calendar.DATE));				
			}else{
				try {
					// Reparsing as yyyy-MM-dd drops any text after the date part; a parse failure
					// is printed and leaves the field as it was.
					String oldTime = AppConfig.instance.getBirthday();
					DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
					Date orgdate = format.parse(oldTime);
					String date = format.format(orgdate);
					birthdayText.setText(date);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} 
			// Code 1 checks the male button and code 2 the female one; other codes leave the group
			// as the layout set it.
			if (AppConfig.instance.getSex() == 1) {
				RadioButton manRadio = (RadioButton) sexRadioGroup.findViewById(R.id.pm_sex_man_radio);
				manRadio.setChecked(true);			
			}else if (AppConfig.instance.getSex() == 2) {
				RadioButton womanRadio = (RadioButton) sexRadioGroup.findViewById(R.id.pm_sex_woman_radio);
				womanRadio.setChecked(true);
			}
		}else {
			SharedPreferences preferences = getSharedPreferences("userFullInfo",android.content.Context.MODE_MULTI_PROCESS);
			String userInfo = preferences.getString("userInfo","");
			 if (userInfo != null) {	
				 AppConfig.instance = UserInfoParser.parse(userInfo);
				// The recursive call happens only with a non-null instance, so it takes the
				// filling branch and goes no deeper; a null parse leaves the form empty.
				if (AppConfig.instance != null) loadUserData();
			}
		}
	}
	
	public void initViews(){
		realNameEdit = (EditText) findViewById(R.id.pm_user_real_name_edit);
		nickEdit = (EditText) findViewById(R.id.pm_user_nick_edit);
		phoneEdit = (EditText) findViewById(R.id.pm_user_phone_edit);
		buildingNumEdit = (EditText) findViewById(R.id.pm_user_building_num_edit);
		unitNumEdit = (EditText) findViewById(R.id.pm_user_unit_num_edit);
		roomNumEdit = (EditText) findViewById(R.id.pm_user_room_num_edit);
		
		cancelText = (TextView) findViewById(R.id.pm_cancel_txt);
		cancelText.setOnClickListener(new PersonModifyBackListener(this));
		saveText = (TextView) findViewById(R.id.pm_save_txt);
		saveText.setOnClickListener(new PersonModifySubmitListener(this));
		birthdayText = (TextView) findViewById(R.id.pm_user_birthday_edit);
		birthdayText.setOnClickListener(new DateTimePickerClickListener(this));
		
		sexRadioGroup = (RadioGroup) findViewById(R.id.sex_radio);
		sexRadioGroup.setOnCheckedChangeListener(new SexRadioListener(this));
		
		// Runs after every view is found, since loadUserData writes to them.
		loadUserData();
	}
	
	public void ensureUserInfo(){
		if(AppConfig.instance == null){
			SharedPreferences preferences = getSharedPreferences("userFullInfo", MODE_MULTI_PROCESS);
			// A missing key passes the empty string to UserInfoParser.
			String userInfoContent = preferences.getString("userInfo", "");
			// The result, possibly null, is stored in the static AppConfig.instance, which
			// PersonCenterActivity also reads.
			AppConfig.instance = UserInfoParser.parse(userInfoContent);
		}
	}
	
	public void loadSessionId(){
		if (UserSession.sessionId == null) {
			SharedPreferences preferences = getSharedPreferences("sessionId", MODE_MULTI_PROCESS);
			UserSession.sessionId =  preferences.getString("sessionId", "");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_modify_activity);	
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);// 隐藏软键盘
		initViews();
	}
}
