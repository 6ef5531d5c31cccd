package zaltavel.savepointUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's client of the web API. Each call posts its arguments as a form to one path of the
 * server and returns the JSON object that the server answers. Run on a background thread.
 */
public class LoadApi {

	/** The server's address, the one setting of the client. */
	public static String SERVER_URL = "http://localhost:8085/api/";

	public static JSONObject Login(String email, String password) throws IOException, JSONException {
		return post("login", "email", email, "password", password);
	}

	public static JSONObject Upline(String id) throws IOException, JSONException {
		return post("upline", "id", id);
	}

	/** The Hot 10 lists that the member's downline sent ("DOWNLINE"). */
	public static JSONObject getTOP10Contact(String id, String action) throws IOException, JSONException {
		return post("hot10", "id", id, "action", action);
	}

	/** The member's own sent list ("PULL"). */
	public static JSONObject getDOWNLINE(String id, String action) throws IOException, JSONException {
		return post("hot10", "id", id, "action", action);
	}

	/** The member's dashboard figures ("INFO"); RESULT holds them as JSON text. */
	public static JSONObject getdashbordDetail(String id, String action) throws IOException, JSONException {
		return post("dashboard", "id", id, "action", action);
	}

	public static JSONObject send_token(String id, String regId) throws IOException, JSONException {
		return post("token", "id", id, "action", "ANDROIDTOKEN", "token", regId);
	}

	/** Sends a Hot 10 list, a JSON array as text, to the upline named in upline ("PUSH"). */
	public static JSONObject SendTop10Contact(String id, String upline, String list, String action,
			String token) throws IOException, JSONException {
		return post("hot10", "id", id, "upline", upline, "data", list, "action", action, "apitoken", token);
	}

	private static JSONObject post(String path, String... pairs) throws IOException, JSONException {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < pairs.length; i += 2) {
			if (pairs[i + 1] == null) {
				continue;
			}
			form.append(form.length() == 0 ? "" : "&").append(pairs[i]).append('=')
					.append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(SERVER_URL + path).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " from " + path);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return new JSONObject(body.toString("UTF-8"));
		} finally {
			connection.disconnect();
		}
	}
}
