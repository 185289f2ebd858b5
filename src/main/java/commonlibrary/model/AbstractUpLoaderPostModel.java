/*
 * Base for upload POST models: it forwards the upload flag and the other arguments to BaseModel's
 * four-argument constructor, picks the UPLOADER request type and reports request method 1.
 */
package commonlibrary.model;

import commonlibrary.volley.RequestManager;

import net.data.NetDataListener;

/**
 * 通用上传Post请求接口
 *
 */

public abstract class AbstractUpLoaderPostModel extends BaseModel {


    public AbstractUpLoaderPostModel (boolean upload, NetDataListener listener , Object params , int requestCode ) {
        super( upload, listener , params , requestCode );

    }

    @Override
    public RequestManager.REQUEST getType () {
        return RequestManager.REQUEST.UPLOADER;
    }

    @Override
    public int getRequestMethod ( int requestMode ) {
        return 1;
    }
}
