package zaltavel.quavador;

import android.app.Activity;
import android.os.Bundle;

import com.quavador.R;

/**
 * First step of discovery: shows HomeFragment's screen, whose import button opens
 * ImportContacts_Activity.
 */
public class ImportContactFirst_Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_container);
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
					.replace(R.id.frame_container, HomeFragment.newInstance()).commit();
		}
	}
}
