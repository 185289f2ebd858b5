/*
 * Base for POST models whose responses come back as strings: it forwards its constructor arguments
 * to BaseModel, picks the STRING request type and reports request method 1.
 */
package commonlibrary.model;

import commonlibrary.volley.RequestManager;

import net.data.NetDataListener;

/**
 * 通用Post请求接口
 *
 */

public abstract class AbstractStrPostModel extends BaseModel {


    public AbstractStrPostModel ( NetDataListener listener , Object params , int requestCode ) {
        super ( listener , params , requestCode );

    }

    @Override
    public RequestManager.REQUEST getType () {
        return RequestManager.REQUEST.STRING;
    }

    @Override
    public int getRequestMethod ( int requestMode ) {
        return 1;
    }
}
