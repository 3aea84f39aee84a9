/*
 * Routes in-app purchases through the Purchase SDK and reports each outcome to
 * Utils.payBackAction. init must run first: it builds the shared listener, sets the app
 * credentials and starts SDK initialization on a background HandlerThread, whose completion sets
 * is_init. payDobilling waits for is_init, packs the order into a Message for mHandler, which
 * calls open_sdk to place it. Every result comes back through payBackActionWithRunnable, "1" for
 * success and "2" for failure.
 */
package com.dalvorio.Utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.HashMap;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Mobilemm {


	private static Purchase purchase = null;
	
	public static void init() {
		System.out.println("Utils.Mobilemm.init()");
		Utils.pay_class_name = "Mobilemm";
		
		listener = new MobilemmListener() {

			@Override
			public void onInitFinish(int code) {
				// This is set for any finish code, so a failed init still lets payDobilling go
				// ahead.
				is_init = true;
			}

			@Override
			public void onBillingFinish(int code, HashMap orderInfo) {
				// Only these three result codes count as a paid order. Any other code reports
				// failure "2".
				if(code == 102 || code == 104 || code == 1001) {
					if (orderInfo != null) {
						String orderId = (String) orderInfo.get("OrderId");
						String payCode = (String) orderInfo.get("Paycode");
						String leftDay = (String) orderInfo.get("LeftDay");
						String tradeId = (String) orderInfo.get("TradeID");
						String orderType = (String) orderInfo.get("OrderType");

						System.out.println("orderId:" + orderId + ",payCode:" + payCode + ",leftDay:" + leftDay + ",tradeId:" + tradeId
								+ ",orderType:" + orderType);
					}
					zhuque_statistics.pay();
					payBackActionWithRunnable("1", "");
				} else {
					System.out.println("Pay error,error code:" + code);
					payBackActionWithRunnable("2", "");
				}
			}
		};
		
		purchase = Purchase.getInstance(); // 获取Purchase对象实例。

		// 设置AppID、AppKey，第一个参数是应用的AppID，第二个参数是应用的AppKey。
		purchase.setAppInfo(Utils.get_string_value("MOBILEMM_APPID"), Utils.get_string_value("MOBILEMM_APPKEY"));

		// 初始化Purchase，在后台线程中进行

		HandlerThread thd = new HandlerThread("GuestLoginThread");
		thd.start();
		Handler handler = new Handler(thd.getLooper());
		// The init call is posted to the new thread's looper so SDK initialization does not block
		// the caller of init.
		handler.post(new Runnable() {
			public void run() {
				purchase.init(Utils.main_context, listener);
			}
		});
	}

	
	private static boolean is_init = false;
	private static MobilemmListener listener = null;
	
	
	private static void start_sdk() {
		System.out.println("Utils.Mobilemm.start_sdk()");
	}
	
	private static void open_sdk(String str_code,String str_billing,String str_name,String str_price) {
		System.out.println("Utils.Mobilemm.open_sdk()");
		
		// Only str_code reaches the SDK order call, and its result arrives at the shared listener.
		purchase.order(Utils.main_context, str_code, listener);
		
	}
	
	
	public static void payDobilling(String str_pay,String str_code, String str_billing,String str_name,String str_price) {

		System.out.println("Utils.Mobilemm.payDobilling(" + str_pay + "," + str_billing + "," + str_code + "," + str_name + "," + str_price + ")");

		Message msg = new Message();
		msg.what = 101;

		int sleep_time = 0;

		// Wait up to 10 seconds for the SDK initialization to finish
		try {
			// Polls once a second, at most ten times, blocking the calling thread. If init
			// finishes after 3.5 seconds, the loop exits after the fourth sleep with sleep_time 4.
			while(is_init == false && sleep_time < 10) {
				Thread.sleep(1000);
				sleep_time ++;
				System.out.println("Thread waiting:" + sleep_time);
			}
		} catch (Exception e) {
			// An interrupted wait is reported as a failure so the game still receives a result.
			payBackActionWithRunnable("2", "");
			e.printStackTrace();
			return;
		}

		if (is_init == false) {
			payBackActionWithRunnable("2", "");
		} else {
			Bundle bundle = new Bundle();
			bundle.putString("str_pay",str_pay);
			bundle.putString("str_billing",str_billing);
			bundle.putString("str_code",str_code);
			bundle.putString("str_name",str_name);
			bundle.putString("str_price",str_price);
			msg.setData(bundle);
			mHandler.sendMessage(msg);
		}
	}
	
	
	private static void payBackActionWithRunnable(final String result_code,final String billing_index)
	{
		// queueEvent moves the callback onto the GL render thread, away from the SDK or handler
		// thread that produced the result.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){
			@Override
			public void run() {
				Utils.payBackAction(result_code , billing_index);
			}});
	}


	/**
	 * With no Looper argument, this Handler binds to the looper of the thread that first loads
	 * this class, so open_sdk runs there.
	 */
	private static Handler mHandler =new Handler(new Handler.Callback(){
		@Override
		public boolean handleMessage(Message msg) {
			String str_billing = msg.getData().getString("str_billing");
			String str_code = msg.getData().getString("str_code");
			String str_name = msg.getData().getString("str_name");
			String str_price = msg.getData().getString("str_price");

			switch (msg.what)
			{
			case 100:{
				start_sdk();
				break;
			}
			case 101:{
				open_sdk(str_code,str_billing,str_name,str_price);
				break;
			}
			default:
				break;
			}
			return false;
		}
	});
}
