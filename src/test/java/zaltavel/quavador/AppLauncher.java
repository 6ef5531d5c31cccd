package zaltavel.quavador;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.quavador.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import api.ApiServer;

/**
 * Starts the API stand-in and the app on the Robolectric host as Android would, with three
 * contacts on the phone: the launcher activity first, then each screen it opens. With -Demail and -Dpassword it logs in on the login
 * screen; -Dtap names views (by id, comma separated) to tap in turn on the screens reached. It
 * prints each screen reached and saves a PNG of the last as target/screen.png.
 * Run with: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		ApiServer api = Host.startApi();
		// The phone's contacts, for the import.
		Robolectric.setupContentProvider(PhoneContacts.class, PhoneContacts.AUTHORITY);
		PhoneContacts.add("1", "Ada Moss", "555-0101", "ada@example.com");
		PhoneContacts.add("2", "Ben Hale", "555-0102", null);
		PhoneContacts.add("3", "Carl Ode", "555-0103", null);
		Activity screen = Robolectric.buildActivity(Splash_Activity.class).setup().get();
		// After its animation the splash either opens the next screen or asks the push service for
		// a registration id; the service's registration is then run, as the device would.
		Host.awaitTrue(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
				|| shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null, 10000);
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		if (service != null) {
			Robolectric.buildService(GCMIntentService.class, service).create().startCommand(0, 1);
		}
		screen = follow(screen, 5000);
		String email = System.getProperty("email");
		if (screen instanceof MemberLogin_Activity && email != null) {
			((EditText) screen.findViewById(R.id.createaccount_email_edtxt)).setText(email);
			((EditText) screen.findViewById(R.id.createaccount_password_edtxt)).setText(System.getProperty("password", ""));
			screen.findViewById(R.id.createaccount_submitbtn_txt).performClick();
			screen = follow(screen, 10000);
		}
		for (String name : System.getProperty("tap", "").split(",")) {
			if (!name.isEmpty()) {
				screen.findViewById(screen.getResources().getIdentifier(name, "id", screen.getPackageName())).performClick();
				screen = follow(screen, 3000);
			}
		}
		Thread.sleep(1000);
		Host.idle();
		save(screen, new File("target/screen.png"));
		System.out.println("Saved target/screen.png");
		api.stop();
	}

	static Activity follow(Activity screen, long millis) throws Exception {
		Intent next = Host.awaitStartedActivity(millis);
		if (next != null) {
			screen = Host.open(next);
		}
		System.out.println("Screen reached: " + screen.getClass().getSimpleName());
		return screen;
	}

	static void save(Activity activity, File file) throws Exception {
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
