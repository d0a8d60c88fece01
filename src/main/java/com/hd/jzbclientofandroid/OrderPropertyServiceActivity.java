/*
 * Shows a booking form with phone and remarks for one service. When the isOrdered extra is "yes",
 * it instead shows the earlier booking's phone and remarks as read-only text and hides the submit
 * control.
 */
package com.hd.jzbclientofandroid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

public class OrderPropertyServiceActivity extends Activity{
	
	TextView cancelText,orderText;
	EditText phoneEdit,remarksEdit;
	String isOrdered;
	int serviceId;
	RequestResult orderResult;
	ProgressHelper loader;
	
	/** 预约*/
	Handler handler = new OrderPropertyResultHandler(this);

	/**
	 * Only EditText views change; for them the cursor is hidden and focus cannot be taken, so the
	 * text cannot be edited.
	 */
	public static void disableEditing(TextView view) {
        if (view instanceof EditText) {
            view.setCursorVisible(false);
            view.setFocusable(false);
            view.setFocusableInTouchMode(false);
        }
    }
	
	public void initViews() {
		cancelText = (TextView) findViewById(R.id.ops_cancel_txt);
		cancelText.setOnClickListener(new OrderPropertyBackListener(this));
		orderText = (TextView)findViewById(R.id.ops_order_txt);
		orderText.setOnClickListener(new OrderPropertySubmitListener(this));
		phoneEdit = (EditText) findViewById(R.id.ops_my_phone_edit);
		remarksEdit = (EditText) findViewById(R.id.ops_remarks_edit);

		// Any other value, including a missing extra, leaves the form editable.
		if ("yes".equals(isOrdered)) {
			String orderPhone = getIntent().getStringExtra("orderPhone");
			phoneEdit.setText(orderPhone);
			disableEditing(phoneEdit);
			String orderRemarks = getIntent().getStringExtra("orderRemarks");
			remarksEdit.setText(orderRemarks);
			disableEditing(remarksEdit);
			// No submit button for an existing booking.
			orderText.setVisibility(View.GONE);
		}
	}
	
	public void loadSessionId(){
		if (UserSession.sessionId == null) {
			SharedPreferences preferenceManager = getSharedPreferences("sessionId", MODE_MULTI_PROCESS);
			UserSession.sessionId =  preferenceManager.getString("sessionId", "");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_property_service_activity);
		
		// The serviceId extra must be an integer string, or parseInt throws.
		serviceId = Integer.parseInt(getIntent().getStringExtra("serviceId"));
		// Read before initViews because initViews tests it.
		isOrdered = getIntent().getStringExtra("isOrdered");
		
		initViews();
	}
}
