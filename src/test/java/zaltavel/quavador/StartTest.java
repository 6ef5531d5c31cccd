package zaltavel.quavador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashWithoutSavedUserOpensLogin() throws Exception {
		Robolectric.buildActivity(Splash_Activity.class).setup();
		Intent next = Host.awaitStartedActivity(10000);
		assertNotNull("the splash opened no screen", next);
		assertEquals(MemberLogin_Activity.class.getName(), next.getComponent().getClassName());
	}
}
