/*
 * Robolectric tests that start AppActivity, place an order through Mobilemm.payDobilling, and read
 * the code passed to the native payBackAction, which ShadowUtils records in a static field. The
 * stub Purchase answers every order with 401, and the tests expect that to reach the native side
 * as "2". For one test, ShadowPaidPurchase replaces the stub and answers 102 for paycode 30000001,
 * which the test expects as "1".
 */
package com.dalvorio.Utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import com.dalvorio.dddzz.AppActivity;
import java.util.HashMap;
import mm.purchasesdk.Purchase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MobilemmTest.ShadowUtils.class, instrumentedPackages = {"com.dalvorio.Utils", "mm.purchasesdk"})
public class MobilemmTest {

	// the game's native side
	@Implements(Utils.class)
	public static class ShadowUtils {
		static String result;

		@Implementation
		protected static void payBackAction(String result_code, String billing_index) {
			result = result_code;
		}
	}

	// billing set to paid, by the tests alone
	@Implements(Purchase.class)
	public static class ShadowPaidPurchase {
		@Implementation
		protected void order(Context context, String paycode, MobilemmListener listener) {
			// Only paycode 30000001, the one buy() sends, gets 102; any other paycode still gets
			// 401.
			listener.onBillingFinish(paycode.equals("30000001") ? 102 : 401, new HashMap());
		}
	}

	private String buy() {
		Robolectric.buildActivity(AppActivity.class).create();
		Mobilemm.payDobilling("1", "30000001", "3", "gold", "2.00");
		// Runs anything posted to the main thread, so the billing callback has reached
		// payBackAction before result is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowUtils.result;
	}

	@Test
	public void startSetsUpBilling() {
		Robolectric.buildActivity(AppActivity.class).create();
		assertEquals("Mobilemm", Utils.pay_class_name);
		assertEquals("300000000000", Utils.get_string_value("MOBILEMM_APPID"));
	}

	@Test
	public void unpaidOrderAnswersTwo() {
		assertEquals("2", buy());
	}

	@Test
	@Config(shadows = ShadowPaidPurchase.class)
	public void paidOrderAnswersOne() {
		assertEquals("1", buy());
	}
}
