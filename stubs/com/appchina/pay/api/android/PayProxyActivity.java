package com.appchina.pay.api.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for the payment SDK's payment screen (billing is not rebuilt here). It answers
 * unpaid: RESULT_CANCELED. Only a test's own setPaid(true) makes it answer RESULT_OK with the
 * sign PayUtil computes for the order's exOrderNo.
 */
public class PayProxyActivity extends Activity
{
	private static boolean paid = false;
	
	public static void setPaid(boolean pay)
	{
		paid = pay;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		String exOrderNo = Uri.parse("?" + getIntent().getStringExtra("pay_url"))
			.getQueryParameter("exOrderNo");
		if(paid)
		{
			Intent data = new Intent();
			data.putExtra("signvalue", PayUtil.sign(exOrderNo));
			data.putExtra("resultinfo", "paid " + exOrderNo);
			setResult(RESULT_OK, data);
		}
		else
		{
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
