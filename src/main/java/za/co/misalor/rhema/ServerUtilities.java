package za.co.misalor.rhema;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.google.android.gcm.GCMRegistrar;

/**
 * Registers and unregisters the device's push registration id with the app's push server.
 */
public final class ServerUtilities {

	/**
	 * Sends the registration id with the user's e-mail and password, which the caller has already
	 * URL-encoded.
	 */
	static boolean register(Context context, String regId, String email, String password) {
		boolean ok = send(CommonUtilities.SERVER_URL + "/register.php?regId=" + encode(regId)
				+ "&email=" + email + "&password=" + password, "register");
		// The flag follows the result, so a failed register marks the device as not registered on
		// the server.
		GCMRegistrar.setRegisteredOnServer(context, ok);
		return ok;
	}

	static void unregister(Context context, String regId) {
		// On failure the registered flag is left as it was.
		if (send(CommonUtilities.SERVER_URL + "/unregister.php?regId=" + encode(regId), "unregister")) {
			GCMRegistrar.setRegisteredOnServer(context, false);
		}
	}

	/**
	 * Returns true only when the first element named tag has status "ok". A missing element, any
	 * other status, or any fetch or parse error gives false.
	 */
	private static boolean send(String str_URL, String tag) {
		try {
			Document _DataDoc = LoadData.fetch(str_URL);
			NodeList status_NodeList = _DataDoc.getElementsByTagName(tag);
			return status_NodeList.getLength() > 0
					&& ((Element) status_NodeList.item(0)).getAttribute("status").equals("ok");
		} catch (Exception e) {
			Log.i(CommonUtilities.TAG, "Push server error: " + e);
			return false;
		}
	}

	/**
	 * On any failure the value is sent as it is, without encoding.
	 */
	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (Exception e) {
			return value;
		}
	}
}
