package zaltavel.quavador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.android.gcm.GCMRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashWithoutSavedUserRegistersThenOpensLoginOnce() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
		Host.awaitTrue(() -> shadowOf(app).peekNextStartedService() != null, 10000);
		assertNull("a screen opened before the registration id", shadowOf(app).getNextStartedActivity());
		PushTest.runStartedService();
		Intent next = Host.awaitStartedActivity(5000);
		assertEquals(MemberLogin_Activity.class.getName(), next.getComponent().getClassName());
		String id = GCMRegistrar.getRegistrationId(app);
		assertTrue(id.startsWith("reg-"));
		assertEquals(id, app.getSharedPreferences("registervalues", 0).getString("regid", ""));
		assertTrue(splash.isFinishing());
		assertNull(Host.awaitStartedActivity(500));
	}

	@Test
	public void splashDestroyedBeforeTheAnimationEndsOpensNothing() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("gcm_registrar", 0).edit()
				.putString("registration_id", "reg-1").commit();
		Robolectric.buildActivity(Splash_Activity.class).setup().destroy();
		assertNull(Host.awaitStartedActivity(6000));
	}
}
