// Stand-in for the MM billing SDK, which no registry serves: it logs the app info, finishes
// init and answers every order unpaid. No billing service is reached.
package mm.purchasesdk;

import android.content.Context;

import com.dalvorio.Utils.MobilemmListener;

import java.util.HashMap;

public class Purchase {

	public static Purchase getInstance() {
		return new Purchase();
	}

	public void setAppInfo(String app_id, String app_key) {
		System.out.println("Purchase.setAppInfo(" + app_id + "," + app_key + ")");
	}

	public void init(Context context, MobilemmListener listener) {
		listener.onInitFinish(100);
	}

	public void order(Context context, String paycode, MobilemmListener listener) {
		listener.onBillingFinish(401, new HashMap());
	}
}
