/*
 * Registration screen with a community spinner filled from AppState.communities, username and
 * password fields, and confirm and cancel buttons. initViews builds parallel name and code arrays
 * from the shared community list and gives both to the selection listener; the click listeners and
 * the result handler receive this activity. onCreate keeps the soft keyboard hidden when the
 * screen opens.
 */
package com.hd.jzbclientofandroid;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import model.NavItem;
import service.AppState;
import service.ProgressHelper;
import service.RequestResult;

public class RegistrationActivty extends Activity
{
	EditText usernameEdit,passwordEdit,confirmPasswordEdit;
	TextView doButton,returnButton;
	Spinner communitySpinner;

	ProgressHelper progress;
	RequestResult requestResult;
	
	ArrayAdapter communityAdapter;
	String communityName;
	String communityId;
	String registeredUsername;
	String registeredPassword;
	
	Handler registerHandler = new RegisterResultHandler(this);
	
	public void initViews()
	{	
		communitySpinner = (Spinner) findViewById(R.id.xiaoqu_sp);
		
		// When the shared community list is null, both arrays are empty and the spinner shows no
		// entries.
		String communityNames[] = new String[AppState.communities!=null?AppState.communities.size():0];
		final String communityIds[] = new String[AppState.communities!=null?AppState.communities.size():0];
		
		if(AppState.communities!=null)
		{
			for(int i=0;i<AppState.communities.size();i++)
			{
				// Names and codes stay aligned by index, so a spinner position picks the matching
				// community code.
				communityNames[i] = ((NavItem) AppState.communities.get(i)).getName();
				communityIds[i] = ((NavItem) AppState.communities.get(i)).getCode();
			}
		}
		
		communityAdapter = new ArrayAdapter(this,R.layout.my_spinner_item,communityNames);
		communityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		communitySpinner.setAdapter(communityAdapter);
		communitySpinner.setOnItemSelectedListener(new CommCodeSelectListener(this,communityNames,communityIds));
		communitySpinner.setVisibility(View.VISIBLE);

		//用户名等输入框
		usernameEdit = (EditText) findViewById(R.id.zc_username_edit);
		passwordEdit = (EditText) findViewById(R.id.zc_password_edit);
		confirmPasswordEdit = (EditText) findViewById(R.id.zc_second_password_edit);
		
		//确定与取消按钮
		doButton = (TextView) findViewById(R.id.ra_do_btn);
		doButton.setOnClickListener(new RegisterClickListener2(this));
		returnButton = (TextView) findViewById(R.id.ra_return_btn);
		returnButton.setOnClickListener(new CancelClickListener(this));
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_activity);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		//初始化控件
        initViews();
    }

}
