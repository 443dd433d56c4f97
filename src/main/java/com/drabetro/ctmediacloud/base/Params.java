package com.drabetro.ctmediacloud.base;

import com.alibaba.fastjson.JSONObject;

/** The parameters of a request to the API server: the query of a GET, the JSON body of a POST. */
public class Params extends JSONObject {
}
