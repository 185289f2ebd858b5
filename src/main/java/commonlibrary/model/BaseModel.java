/*
 * Shared request model. Both constructors store the params, listener and request code. When params
 * is a RequestMap whose activity is an SPIBaseActivity, they show a loading dialog, and they end
 * by posting the model to EventBus. createApi wraps the subclass URL, the params, the cache flag
 * and the request method in a ModelCall. onSuccess and onError dismiss that dialog and build a
 * fresh parser with createResult. On success the parser is filled from the raw response and the
 * parsed data goes to the listener. On error the UpgradeErrorCallback is told and the errored
 * parser is posted to EventBus. Subclasses supply getUrl, getRequestMethod and createResult.
 */
package commonlibrary.model;

import android.app.Activity;
import android.text.TextUtils;

import commonlibrary.utils.LogUtils;

import app.upgrade.request.UpgradeErrorCallback;
import app.upgrade.request.UpgradeRequestSpec;

import com.google.gson.Gson;
import com.zalleria.library.Activity.SPIBaseActivity;
import com.zalleria.library.bean.ResultBean;

import commonlibrary.event.EventBus;
import commonlibrary.volley.RequestMap;

import net.data.NetDataListener;
import net.data.DataParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用Abstract数据处理类
 *
 */

public abstract class BaseModel<Res extends DataParser> implements Model {

    private String tag = "AbstractModel";
    /**
     * Replaced by a new createResult() instance on every success or error callback; it is null
     * when the subclass returns no parser.
     */
    public Res result;
    protected Object params;
    /**
     * Passed to ModelCall as the cache flag; false unless changed after construction.
     */
    protected boolean cacheable = false;
    /**
     * Handed to getRequestMethod in createApi; the subclasses shown ignore it and return a fixed
     * method.
     */
    protected int requestMode = 1;
    protected int requestCode;
    /**
     * Set only in the constructors, and only when the listener also implements
     * UpgradeErrorCallback.
     */
    private UpgradeErrorCallback callback;
    /**
     * Activity taken from a RequestMap params object; its dialog is shown in the constructor and
     * dismissed in onSuccess or onError.
     */
    private Activity netActivity;
    private boolean upload = false;
    private NetDataListener listener;//加载数据监听

    @Override
    public UpgradeRequestSpec createApi () {
        // Builds a new ModelCall on each call, linking back to this model together with the
        // current url, params, cache flag and method.
        return new ModelCall ( this , upload, getUrl () , params , cacheable , getRequestMethod ( requestMode ) , requestCode );
    }

    @Override
    public void onRequest () {


    }

    public void registerModel () {//构造进行注册
        // Called as the last step of both constructors, after the listener, params and dialog are
        // set up; a subclass constructor body has not run yet at this point.
        EventBus.getDefault ().postModel ( this );
    }

    @Override
    public void onError ( String message , String url , int requestCode ) {
        LogUtils.log ( "RET Error" , message );
        if ( netActivity != null && netActivity instanceof SPIBaseActivity ) {
            ( ( SPIBaseActivity ) netActivity ).dismissDialog ();
        }

        // The error callback runs before the result is created and posted to EventBus.
        if ( callback != null ) {
            callback.onErrorCallBack ( message , url , requestCode );//回调
        }
        // A fresh parser is created for the error; if createResult returns null, nothing is
        // posted.
        result = createResult ();
        if ( null != result ) {
            result.getError ( message , url , requestCode );
            EventBus.getDefault ().post ( result );
        }


    }


    @Override
    public void onSuccess ( String raw , Map headers , String url , int requestCode ) {
        LogUtils.log ( "Request" , url );
        LogUtils.log ( "RET" , raw );
        // The dialog below is dismissed whether or not a parser exists.
        result = createResult ();
        if ( netActivity != null && netActivity instanceof SPIBaseActivity ) {
            ( ( SPIBaseActivity ) netActivity ).dismissDialog ();
        }
        if ( result != null ) {
            if ( !TextUtils.isEmpty ( raw ) ) {

                // Only code and message are copied into a ResultBean, and a missing key leaves
                // that field unset. For example, {"code":"0","message":"ok"} sets both fields,
                // while {"data":1} sets neither but still attaches the bean.
                try {
                    JSONObject json = new JSONObject ( raw );
                    ResultBean retInfo = new ResultBean ();
                    if ( json.has ( "code" ) ) {
                        retInfo.setCode ( json.getString ( "code" ) );
                    }
                    if ( json.has ( "message" ) ) {
                        retInfo.setMessage ( json.getString ( "message" ) );
                    }
                    result.setResultBean ( retInfo );


                } catch ( JSONException e ) {
                    // A body that is not a JSON object marks the result as errored but still falls
                    // through to parserData below.
                    e.printStackTrace ();

                    result.getError ( e.toString () , url , requestCode );

                }
                // The whole raw string goes to the parser along with a new Gson instance; parsing
                // runs even when the header step above failed.
                Gson gson = new Gson ();
                Object data = result.parserData ( raw , gson );
                // A null parse result or a null listener skips the listener callback.
                if ( data != null && listener != null ) {//执行成功回调
                    listener.loadNetData ( data , requestCode );

                }

            } else {
                // An empty or null body marks the error on the result only; unlike onError, it
                // neither posts to EventBus nor calls the error callback.
                result.getError ( "数据为空" , url , requestCode );
            }

        } else {
            new IllegalArgumentException ( "您还没有实例化解析类" );
        }
    }

    @Override
    public HashMap<String, String> getParams () {
        // Returns a new empty map on each call; the params field is not consulted here.
        return new HashMap<> ();
    }

    public abstract String getUrl ();

    public abstract int getRequestMethod ( int requestMode );

    public abstract Res createResult ();


    private void setCallback ( UpgradeErrorCallback callback ) {
        this.callback = callback;
    }


    /**
     * Used by the string-POST and GET models; upload stays false.
     */
    public BaseModel ( NetDataListener listener , Object params , int requestCode ) {
        this.params = params;//参数
        this.requestCode = requestCode;//请求码
        this.listener = listener;
        // A listener that also implements UpgradeErrorCallback receives error notifications from
        // onError.
        if ( listener instanceof UpgradeErrorCallback ) {
            setCallback ( ( UpgradeErrorCallback ) listener );//设置错误回调
        }
        // The dialog is shown at construction and closed again in onSuccess or onError.
        if ( params instanceof RequestMap ) { //如果是RequestMap ,则显示加载效果
            netActivity = ( ( RequestMap ) params ).getNetActivity ();//数据请求界面
            if ( netActivity != null && netActivity instanceof SPIBaseActivity ) {
                ( ( SPIBaseActivity ) netActivity ).showDialog ( ( SPIBaseActivity ) netActivity , true );
            }

        }


        registerModel ();
    }


    /**
     * Same setup as the three-argument constructor, but also records the upload flag that
     * createApi passes to ModelCall.
     */
    public BaseModel ( boolean upload,NetDataListener listener , Object params , int requestCode ) {
        this.upload = upload;
        this.params = params;
        this.requestCode = requestCode;
        this.listener = listener;
        if ( listener instanceof UpgradeErrorCallback ) {
            setCallback ( ( UpgradeErrorCallback ) listener );
        }
        if ( params instanceof RequestMap ) {

            netActivity = ( ( RequestMap ) params ).getNetActivity ();//数据请求界面
            if ( netActivity != null && netActivity instanceof SPIBaseActivity ) {
                ( ( SPIBaseActivity ) netActivity ).showDialog ( ( SPIBaseActivity ) netActivity , true );
            }


        }


        registerModel ();
    }
}
