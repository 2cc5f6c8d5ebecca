package com.appchina.pay.api.android;

import android.app.Activity;
import android.net.Uri;

/**
 * Stand-in for the payment SDK's request (the SDK can't be had here): keeps the parameters in
 * the order given and writes them as one query string, from which each can be read back.
 */
public class PayRequest
{
	private final StringBuilder params = new StringBuilder();
	
	public PayRequest(Activity activity)
	{
	}
	
	public void addParam(String name, String value)
	{
		if(params.length() > 0)
			params.append('&');
		params.append(Uri.encode(name)).append('=').append(Uri.encode(value));
	}
	
	public void addParam(String name, int value)
	{
		addParam(name, String.valueOf(value));
	}
	
	@Override
	public String toString()
	{
		return params.toString();
	}
}
