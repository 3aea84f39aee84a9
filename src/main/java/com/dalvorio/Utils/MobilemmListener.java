/*
 * Callback contract through which the billing layer reports its init result code and its order
 * result codes.
 */
package com.dalvorio.Utils;

import java.util.HashMap;

public interface MobilemmListener {

	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap orderInfo);
}
