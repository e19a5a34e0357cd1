/*
 * Builds a query from GenericConst's fixed OS and version values plus the two arguments, appends
 * it to the request URL and prints the result. Only the values are URL-encoded, so the parameter
 * names are joined to the query as they stand.
 */
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.melvarex.model.GenericConst;

/**
 * Prints the fetchApplicationData request for a locale and a screen resolution. It opens no
 * connection. Run after the build as
 * java -cp target/classes example/FetchApplicationData.java LOCALE SCREEN_RESOLUTION
 */
public class FetchApplicationData {

	public static void main(String[] args) throws UnsupportedEncodingException {
		// Both arguments are read below, so with fewer than two the program exits with status 1
		// instead of failing on a missing array element.
		if (args.length < 2) {
			System.err.println("usage: java -cp target/classes example/FetchApplicationData.java LOCALE SCREEN_RESOLUTION");
			System.exit(1);
		}
		String query = GenericConst.OS + "=" + encode(GenericConst.ANDROID)
				+ "&" + GenericConst.VERSION + "=" + encode(GenericConst.SOFTWARE_VERSION_NUMBER)
				+ "&" + GenericConst.LOCALE + "=" + encode(args[0])
				+ "&" + GenericConst.SCREEN_RESOLUTION + "=" + encode(args[1]);
		System.out.println(GenericConst.FETCH_APPLICATION_DATA_URL + "?" + query);
	}

	/**
	 * Form encoding turns a space into '+' and writes other reserved characters as percent-escaped
	 * UTF-8 bytes, so a value such as "en US" becomes "en+US".
	 */
	private static String encode(String value) throws UnsupportedEncodingException {
		return URLEncoder.encode(value, "UTF-8");
	}
}
