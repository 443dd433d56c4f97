/*
 * Talks to the backend through HttpUtils.jpaasPost under BaseConfig.JMPORTAL_APP_ID: one call
 * fetches a page of feedback and one uploads a new entry, and each sends the device UUID.
 * Responses are parsed with org.json and turned into callBack calls; a JSON parse error becomes
 * onFail(-1, MSG_REQUEST_ERROR), and a null callBack is ignored throughout.
 */
package com.eldero.android.opinion;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈model类
 */
@Route(path = "/opinion/OpinionModel")
public class OpinionModel implements OpinionService {

	@Override
	public void init(Context context) {
		
	}
	
	@Override
	public void requestList(final String sendTime, final int type, final String loginName,
							final RequestCallBack<List<OpinionEntity>> callBack) {
		// Posts to feedbacklist with the device UUID, the caller's sendtime, type and login name,
		// and BaseConfig.LIST_COUNT in the page field.
		HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "feedbacklist")
				.upForms("uuid", PhoneUtils.getUUID())
				.upForms("sendtime", sendTime)
				.upForms("type", type)
				.upForms("loginname", loginName)
				.upForms("page", BaseConfig.LIST_COUNT)
				.execute(new RequestCallBack<String>() {
					@Override
					public void onFail(int statusCode, String msg) {
						if(callBack != null){
							callBack.onFail(statusCode,msg);
						}
					}

					@Override
					public void onSuccess(String s) {
						try{
							JSONObject mainObject = new JSONObject(s);
							// A missing infolist array is not an error: it yields an empty list
							// through getOpinionList.
							JSONArray array = mainObject.optJSONArray("infolist");
							if(callBack != null){
								callBack.onSuccess(getOpinionList(array));
							}
						}catch (JSONException e){
							e.printStackTrace();
							if(callBack != null){
								callBack.onFail(-1,BaseConfig.MSG_REQUEST_ERROR);
							}
						}
					}
				});
	}
	
	
	@Override
	public void requestUploadfeed(String content, String contact,String loginName, final RequestCallBack<String> callBack) {
		String uuid = PhoneUtils.getUUID();
		HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "uploadfeed")
				.upForms("uuid", uuid)
				.upForms("content", content)
				.upForms("contact", contact)
				.upForms("loginname",loginName)
				.execute(new RequestCallBack<String>() {
					@Override
					public void onFail(int statusCode, String msg) {
						if(callBack != null){
							callBack.onFail(statusCode,msg);
						}

					}

					@Override
					public void onSuccess(String s) {
						try{
							JSONObject json = new JSONObject(s);
							String message = json.optString("message","");
							// message is optional and defaults to empty, but a missing result key
							// throws JSONException and reports the generic request error.
							String result = json.getString("result");
							// Any result other than the string "true" is a failure carrying the
							// server's message; for example, result "false" with message "x" gives
							// onFail(-1, "x").
							if (!"true".equals(result)) {
								if(callBack != null){
									callBack.onFail(-1,message);
								}
								return;
							}
							if(callBack != null){
								callBack.onSuccess(message);
							}
						}catch (JSONException e){
							e.printStackTrace();
							if(callBack != null){
								callBack.onFail(-1,BaseConfig.MSG_REQUEST_ERROR);
							}
						}
					}
				});
	}

	/**
	 * 将json数组解析为list
	 */
	private List<OpinionEntity> getOpinionList(JSONArray array){
		List<OpinionEntity> list = new ArrayList<>();
		// A null array gives an empty list. Entries that are not objects are skipped, and missing
		// keys become empty strings, with uid stored as iid and ctime as createtime.
		for(int i=0;array != null && i<array.length();i++){
			OpinionEntity opinionEntity = new OpinionEntity();
			JSONObject obj = array.optJSONObject(i);
			if(obj != null){
				opinionEntity.setIid(obj.optString("uid",""));
				opinionEntity.setSiteid(obj.optString("siteId",""));
				opinionEntity.setContent(obj.optString("content",""));
				opinionEntity.setContact(obj.optString("contact",""));
				opinionEntity.setCreatetime(obj.optString("ctime",""));
				opinionEntity.setLoginname(obj.optString("loginName",""));
				list.add(opinionEntity);
			}
		}
		return list;
	}
}
