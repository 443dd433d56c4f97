/*
 * Contract for pictures: requestPic loads a PhotoEntity for a site, resource and title id. downPic
 * and savaSharePic take a url and report back a String or a saved File.
 */
package com.eldero.android.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.bean.PhotoEntity;
import com.eldero.android.callback.RequestCallBack;
import java.io.File;

public interface PhotoService extends IProvider {

    void requestPic(String siteid,String resoureid, String titleid, final RequestCallBack<PhotoEntity> callBack);

    void downPic(String url, final RequestCallBack<String> callBack);

    void savaSharePic(String filename, String url, final RequestCallBack<File> callBack);

}
