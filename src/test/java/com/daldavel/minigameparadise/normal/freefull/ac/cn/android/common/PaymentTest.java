/*
 * Checks MainActivity's payment paths: the test screen's buttons, a full round trip through
 * PayProxyActivity whose paid flag decides the outcome, the guard against a quick second purchase,
 * and the alerts and progress dialog that the billing listener shows.
 */
package com.daldavel.minigameparadise.normal.freefull.ac.cn.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import com.appchina.pay.api.android.PayProxyActivity;

import mm.vending.OnPurchaseListener.StatusCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends GameTestBase
{
	private static String param(Intent intent, String name)
	{
		// The pay_url extra is a bare query string, so a leading "?" lets Uri parse it and pick
		// out one parameter by name.
		return Uri.parse("?" + intent.getStringExtra("pay_url")).getQueryParameter(name);
	}
	
	private static String latestMessage()
	{
		return shadowOf(latestAlert()).getMessage().toString();
	}
	
	@Test
	public void testScreenStartsPaymentsAndAsksForPrice()
	{
		MainActivity activity = launch().get();
		activity.showView();
		activity.findViewById(R.id.pay_jiesuo).performClick();
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		// The unlock button is expected to send request code 199 and charge point 2.
		assertEquals(199, started.requestCode);
		assertEquals(PayProxyActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals("2", param(started.intent, "ChargePoint"));
		assertEquals("test00002", param(started.intent, "exOrderNo"));
		
		activity.findViewById(R.id.pay_kaifangjiage).performClick();
		assertEquals("请输入收费金额", ShadowToast.getTextOfLatestToast());
		// Pressing the price button without an amount only shows a toast and starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		activity.findViewById(R.id.btn_back).performClick();
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void paymentRoundTripGrantsBonusOnlyWhenPaid()
	{
		MainActivity activity = launch().get();
		pay(activity);
		assertTrue(latestMessage().startsWith("订购结果：订购失败"));
		assertFalse(engineLog().contains("BonusCallBack"));
		
		// The paid flag is static on PayProxyActivity, so the finally block resets it and later
		// tests start unpaid.
		PayProxyActivity.setPaid(true);
		try
		{
			pay(activity);
		} finally
		{
			PayProxyActivity.setPaid(false);
		}
		assertTrue(latestMessage().startsWith("订购结果：订购成功"));
		// Only the paid run reaches the engine's bonus call, which carries the item number 3
		// passed to purchaseItems.
		assertTrue(engineLog().contains("BonusCallBack 3"));
	}
	
	private static void pay(MainActivity activity)
	{
		MainActivity.purchaseItems(3);
		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		// The payment activity is created with the same intent, and its result code and data are
		// fed back to MainActivity as if it had returned.
		Activity payment = Robolectric.buildActivity(PayProxyActivity.class, intent).create().get();
		shadowOf(activity).receiveResult(intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
		idle();
	}
	
	@Test
	public void purchaseItemsStartsPaymentAndDropsQuickSecondTap()
	{
		MainActivity activity = launch().get();
		// currentTime is set to -1 before the first call; the second call, made right after it, is
		// expected to start nothing.
		MainActivity.currentTime = -1;
		MainActivity.purchaseItems(1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("1800", param(intent, "price"));
		assertEquals("3100star", param(intent, "exOrderNo"));
		MainActivity.purchaseItems(0);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
	
	@Test
	public void billingCallbacksShowResultOrProgress()
	{
		launch();
		MainActivity.listener.onBillingFinish(StatusCode.BILL_PW_FAIL, null);
		idle();
		assertEquals("订购结果：订购失败,支付密码错误", latestMessage());
		
		MainActivity.listener.onBeforeApply();
		idle();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
