/*
 * Request object built by BaseModel.createApi; it passes the request settings to
 * BaseUpgradeRequest and keeps a reference back to the model that created it.
 */
package commonlibrary.model;

import app.upgrade.request.BaseUpgradeRequest;

/**
 * Model对应的请求
 *
 */

class ModelCall extends BaseUpgradeRequest {

    final BaseModel model;

    ModelCall (BaseModel model, boolean upload, String url , Object params , boolean cache , int method , int requestCode ) {
        super ( upload, url , params , cache , method , requestCode );
        this.model = model;
    }

}
