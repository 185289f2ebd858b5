/*
 * Base for GET-style models: it passes no listener, params or request code to BaseModel and
 * reports request method 0.
 */
package commonlibrary.model;

/**
 * 通用Get请求接口
 *
 */

public abstract class AbstractGetModel extends BaseModel {


    protected AbstractGetModel () {
        super ( null , null , 0 );
    }

    @Override
    public int getRequestMethod ( int requestMode ) {
        return 0;
    }
}
