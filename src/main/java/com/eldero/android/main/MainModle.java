/*
 * Fetches the long-press shortcut list from the portal backend and hands it to the caller's
 * callback as Shortcut objects. requestShortcut posts the "findLongpressShortcut" call through
 * HttpUtils and then unpacks the JSON reply one level at a time: a parseable object, a true
 * "success" flag, a "data" object, and a "list" array inside it. A transport failure is passed on
 * with its own code and message. Every failure found in the reply is reported with code -1.
 */
package com.eldero.android.main;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.HttpUtils;

import java.util.List;

public  class  MainModle {


    public void requestShortcut( final RequestCallBack<List<Shortcut>> callBack ) {
        HttpUtils.jpaasPost( BaseConfig.JMPORTAL_APP_ID, "findLongpressShortcut" ).execute( new RequestCallBack<String>() {

            @Override
            public void onFail( int code, String msg ) {
                if ( null != callBack ) {
                    callBack.onFail( code, msg );
                }
            }

            @Override
            public void onSuccess( String data ) {
                JSONObject jSONObject = JSON.parseObject( data );

                // A null parse result means the body held no JSON object, so there is no server
                // message to read and BaseConfig's generic request-error text is sent instead.
                if ( jSONObject == null ) {
                    if ( null != callBack ) {
                        callBack.onFail( -1, BaseConfig.MSG_REQUEST_ERROR );
                    }
                    return;
                }

                String message = jSONObject.getString( "message" );
                if ( !jSONObject.getBoolean( "success" ) ) {
                    if ( null != callBack ) {
                        callBack.onFail( -1, message );
                    }
                    return;
                }

                // A missing data object or list is still reported with the server's message, which
                // getString leaves null when the reply has no "message" key.
                JSONObject dataObj = jSONObject.getJSONObject( "data" );
                if ( dataObj == null ) {
                    if ( null != callBack ) {
                        callBack.onFail( -1, message );
                    }
                    return;
                }

                JSONArray listArr = dataObj.getJSONArray( "list" );
                if ( listArr == null ) {
                    if ( null != callBack ) {
                        callBack.onFail( -1, message );
                    }
                    return;
                }

                if ( null != callBack ) {
                    // toJavaList maps each array element onto Shortcut, so an empty array arrives
                    // as an empty list rather than as a failure.
                    callBack.onSuccess( listArr.toJavaList( Shortcut.class ) );
                }

            }
        } );
    }
}
