package com.appchina.pay.api.android;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import android.content.Context;

/**
 * Stand-in for the payment SDK's sign check: a sign is legal only when it is the one this
 * stand-in computes for the same order.
 */
public class PayUtil
{
	private static final String KEY = "pay-stand-in:";
	
	static String sign(String exOrderNo)
	{
		try
		{
			byte[] digest = MessageDigest.getInstance("SHA-256")
				.digest((KEY + exOrderNo).getBytes(StandardCharsets.UTF_8));
			return new BigInteger(1, digest).toString(16);
		} catch(Exception e)
		{
			throw new IllegalStateException(e);
		}
	}
	
	public static boolean isLegalSign(String signValue, String exOrderNo, Context context)
	{
		return signValue != null && signValue.equals(sign(exOrderNo));
	}
}
