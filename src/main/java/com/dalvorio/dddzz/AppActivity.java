/*
 * On creation, stores the activity as Utils.main_context before calling Mobilemm.init, because
 * Utils.get_string_value reads that Context.
 */
package com.dalvorio.dddzz;

import android.app.Activity;
import android.os.Bundle;

import com.dalvorio.Utils.Mobilemm;
import com.dalvorio.Utils.Utils;

public class AppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.main_context = this;
		Mobilemm.init();
	}
}
