/*
 * Contract for a request model: it supplies params, the RequestManager request type and an Api
 * object, and it receives RequestManager callbacks as a RequestListener.
 */
package commonlibrary.model;

import net.data.DataParser;
import app.upgrade.request.UpgradeRequestSpec;

import commonlibrary.volley.RequestManager;

import java.util.Map;

/**
 * 通用Model层
 * <p>
 * Api 和 解析类
 */

public interface Model<Api extends UpgradeRequestSpec, Parser extends DataParser<Object>>
        extends RequestManager.RequestListener {

    Map<String, String> getParams();

    RequestManager.REQUEST getType();

    Api createApi();
}
