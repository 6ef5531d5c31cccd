/*
 * Stand-in for the push library's registrar, which no package registry serves. It keeps the
 * device's registration id in the app's preferences and, on register, plays the push service:
 * it makes a new id and hands it to the app's GCMBaseIntentService (the one its manifest names)
 * as a registration intent.
 */
package com.google.android.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.UUID;

public final class GCMRegistrar {

	static final String PREFS = "gcm_registrar";
	static final String REGISTRATION_ID = "registration_id";

	private GCMRegistrar() {
	}

	/** Every device here can take push messages. */
	public static void checkDevice(Context context) {
	}

	/** Fails when the manifest declares no GCMBaseIntentService. */
	public static void checkManifest(Context context) {
		pushService(context);
	}

	/** The stored registration id, or "" before registration. */
	public static String getRegistrationId(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(REGISTRATION_ID, "");
	}

	/** Makes a registration id for the senders and delivers it to the app's push service. */
	public static void register(Context context, String... senderIds) {
		Intent intent = new Intent(GCMBaseIntentService.ACTION_REGISTRATION);
		intent.setComponent(pushService(context));
		intent.putExtra(GCMBaseIntentService.EXTRA_REGISTRATION_ID,
				"reg-" + String.join("-", senderIds) + "-" + UUID.randomUUID());
		context.startService(intent);
	}

	private static ComponentName pushService(Context context) {
		try {
			ServiceInfo[] services = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
			if (services != null) {
				for (ServiceInfo service : services) {
					if (GCMBaseIntentService.class.isAssignableFrom(Class.forName(service.name))) {
						return new ComponentName(context.getPackageName(), service.name);
					}
				}
			}
		} catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		throw new IllegalStateException("No GCMBaseIntentService in the manifest");
	}
}
