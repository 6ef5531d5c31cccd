/*
 * Stand-in for the push library's base service, which no package registry serves. The push
 * service (here GCMRegistrar.register, or a test or launcher playing the device) starts it with
 * an intent: a registration intent stores its id and calls onRegistered, or onError when it
 * carries an error; a received-message intent calls onMessage with the message's extras.
 */
package com.google.android.gcm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class GCMBaseIntentService extends Service {

	public static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	public static final String EXTRA_REGISTRATION_ID = "registration_id";
	public static final String EXTRA_ERROR = "error";

	protected GCMBaseIntentService(String... senderIds) {
	}

	protected abstract void onMessage(Context context, Intent intent);

	protected abstract void onError(Context context, String errorId);

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			Context context = getApplicationContext();
			if (ACTION_RECEIVE.equals(intent.getAction())) {
				onMessage(context, intent);
			} else if (ACTION_REGISTRATION.equals(intent.getAction())) {
				String error = intent.getStringExtra(EXTRA_ERROR);
				String id = intent.getStringExtra(EXTRA_REGISTRATION_ID);
				if (error != null) {
					onError(context, error);
				} else {
					context.getSharedPreferences(GCMRegistrar.PREFS, Context.MODE_PRIVATE).edit()
							.putString(GCMRegistrar.REGISTRATION_ID, id).commit();
					onRegistered(context, id);
				}
			}
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
