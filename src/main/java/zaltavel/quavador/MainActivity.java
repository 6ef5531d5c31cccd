package zaltavel.quavador;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.quavador.R;

/**
 * Hosts the main pages, chosen by the String extra "Fragpostion": "0" welcome (with the extras
 * "type" and "name"), "1" dashboard, "2" Hot Ten, "3" My Contacts.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_container);
		if (savedInstanceState == null) {
			String position = getIntent().getStringExtra("Fragpostion");
			Fragment fragment;
			if ("1".equals(position)) {
				fragment = new DashBoardFragmentNew();
			} else if ("2".equals(position)) {
				fragment = new HotTenFragment();
			} else if ("3".equals(position)) {
				fragment = new MyContactFragment();
			} else {
				fragment = new WelcomeFragment(getIntent().getStringExtra("type"),
						getIntent().getStringExtra("name"));
			}
			getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
		}
	}
}
