// Stand-in for the app's back-end server (test scope): one request as the handlers see it.
package backend;

import java.util.HashMap;
import java.util.Map;

public class Req {
    public final String method;
    public final String path;
    public final Map<String, String> params = new HashMap<String, String>();
    public final Map<String, String> headers = new HashMap<String, String>();
    /** Multipart file parts by field name. */
    public final Map<String, byte[]> files = new HashMap<String, byte[]>();
    public final Map<String, String> fileNames = new HashMap<String, String>();

    Req(String method, String path) {
        this.method = method;
        this.path = path;
    }

    public String get(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    public int getInt(String name, int def) {
        try {
            return Integer.parseInt(get(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double getDouble(String name, double def) {
        try {
            return Double.parseDouble(get(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public String header(String name) {
        String v = headers.get(name.toLowerCase());
        return v == null ? "" : v;
    }
}
