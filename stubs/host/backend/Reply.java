// Stand-in for the app's back-end server (test scope): the app's reply envelope.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Reply {
    static final String OK = "10000";

    private Reply() {
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("code", OK);
        m.put("message", "操作成功");
        m.put("isSuccess", true);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> ok() {
        return ok(null);
    }

    /** Success with a message and no data. */
    static Map<String, Object> done(String message) {
        Map<String, Object> m = ok(null);
        m.put("message", message);
        return m;
    }

    static Map<String, Object> fail(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("code", code);
        m.put("message", message);
        m.put("isSuccess", false);
        return m;
    }

    static Map<String, Object> fail(String message) {
        return fail("10001", message);
    }

    /** A JSON object from key, value pairs. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int pageNumber, int pageSize) {
        if (pageNumber < 1) {
            pageNumber = 1;
        }
        if (pageSize < 1) {
            pageSize = all.size();
        }
        int from = Math.min(all.size(), (pageNumber - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return new ArrayList<T>(all.subList(from, to));
    }
}
