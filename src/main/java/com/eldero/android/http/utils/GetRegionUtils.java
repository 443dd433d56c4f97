/*
 * Loads a nested region tree from the "city.json" asset, where each node has a "name", a "code"
 * and an optional "sub" array, and serves two uses. getCityCode walks the tree by names for up to
 * three levels and returns the code of the deepest level it matched; setCityCode stores that
 * result. initAreaData flattens the tree into three index-aligned static lists for a three-level
 * picker, and getOptions1, getOptions2 and getOptions3 turn names back into indices. Those three
 * share the static selection indices, so they must be called in that order, and only after
 * initAreaData has filled the lists.
 */
package com.eldero.android.http.utils;

import android.content.Context;

import com.eldero.android.complat.AssetsUtils;
import com.eldero.android.complat.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetRegionUtils {
    //  解析json中的区域信息
    private static List<String> options1Items;
    /**
     * One row per top-level entry, in options1Items order, holding that entry's second-level
     * names.
     */
    private static List<List<String>> options2Items;
    /**
     * Indexed as [top][second] and giving the third-level names, so any index path that is valid
     * in the lower lists is also valid here.
     */
    private static List<List<List<String>>> options3Items;
    /**
     * Last resolved picker indices; getOptions2 and getOptions3 read the earlier ones as their
     * row, and each value persists between calls.
     */
    private static int options1=0;
    private static int options2=0;
    private static int options3=0;
    /**
     * Result of the last setCityCode call, or the empty string when nothing has resolved.
     */
    public static String citycode="";

    public static void setCityCode(Context ctx,String sheng,String shi,String xian){
        citycode=getCityCode(ctx,sheng,shi,xian);
    }
    /**
     * Re-reads and re-parses the asset on every call, then falls back to the deepest level that
     * matched: with sheng and shi found and xian unknown or empty, it returns shi's code. An empty
     * sheng, an unmatched sheng, or any JSONException (such as a missing "code" or "sub" key)
     * gives "".
     */
    public static String getCityCode(Context context, String sheng, String shi, String xian){
        if(StringUtils.isEmpty(sheng)){
            return "";
        }
        try {
            String cityJson= AssetsUtils.openAssetsFile(context,"city.json");
            JSONArray array=new JSONArray(cityJson);
            JSONObject shengobj=getJSONObject(array,sheng);
            if(shengobj==null){
                return "";
            }
            if(StringUtils.isEmpty(shi)){
                return shengobj.getString("code");
            }
            JSONObject shiobj=getJSONObject(shengobj.getJSONArray("sub"),shi);
            if(shiobj==null){
                return shengobj.getString("code");
            }
            if(StringUtils.isEmpty(xian)){
                return shiobj.getString("code");
            }
            JSONObject xianobj=getJSONObject(shiobj.getJSONArray("sub"),xian);
            if(xianobj==null){
               return shiobj.getString("code");
            }
                return xianobj.getString("code");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Linear scan that returns the first element whose "name" equals name, or null if none does.
     * name must be non-null, and an element without a "name" key throws, which aborts the whole
     * getCityCode lookup.
     */
    private static JSONObject getJSONObject(JSONArray loc, String name) throws JSONException {
        for(int i=0;i<loc.length();i++){
            if(loc.getJSONObject(i)!=null&&name.equals(loc.getJSONObject(i).getString("name"))){
                return loc.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * lastIndexOf makes duplicates resolve to the last one: with items [A, B, A] and loc "A" the
     * result is 2. A name that is not found gives -1, which is clamped to 0. An empty loc or
     * unloaded lists keep the previous index.
     */
    public static int getOptions1(String loc){
        if(options1Items!=null&&!StringUtils.isEmpty(loc)){
            options1 =options1Items.lastIndexOf(loc);
        }
        if(options1<0){
            options1=0;
        }
        return options1;
    }
    public static List<String> getOptions1Items(){
        return options1Items;
    }

    /**
     * Searches the row picked by the current options1, so getOptions1 must run first or a stale
     * row is searched.
     */
    public static int getOptions2(String loc){
        if(options2Items!=null&&!StringUtils.isEmpty(loc)){
            options2=options2Items.get(options1).lastIndexOf(loc);
        }
        if(options2<0){
            options2=0;
        }
        return options2;
    }
    public static List<List<String>> getOptions2Items(){
        return options2Items;
    }

    /**
     * Depends on both options1 and options2 being current for this selection.
     */
    public static int getOptions3(String loc){
        if(options3Items!=null&&!StringUtils.isEmpty(loc)){
            options3=options3Items.get(options1).get(options2).lastIndexOf(loc);
        }
        if(options3<0){
            options3=0;
        }
        return options3;
    }
    public static List<List<List<String>>> getOptions3Items(){
        return options3Items;
    }

    /**
     * Rebuilds all three lists from scratch on each call and propagates parse errors to the
     * caller. Elements that are not objects are skipped, except at the third level, where
     * getJSONObject throws.
     */
    public static void initAreaData(Context context) throws JSONException {
        options1Items=new ArrayList<>();
        options2Items=new ArrayList<>();
        options3Items=new ArrayList<>();
        String cityJson= AssetsUtils.openAssetsFile(context,"city.json");
        JSONArray array=new JSONArray(cityJson);
        for(int i=0;i<array.length();i++){
            JSONObject one=array.optJSONObject(i);
            if(one!=null){
                options1Items.add(one.optString("name"));
                JSONArray two=one.optJSONArray("sub");
                List<String> options=new ArrayList<>();
                List<List<String>> two_list=new ArrayList<>();
                if(two!=null){
                    for(int j=0;j<two.length();j++){
                        JSONObject two_obj=two.optJSONObject(j);
                        if(two_obj!=null){
                            options.add(two_obj.optString("name"));
                            JSONArray three=two_obj.optJSONArray("sub");
                            List<String> options_1=new ArrayList<>();
                            if(three!=null){
                                for(int k=0;k<three.length();k++){
                                    JSONObject three_obj=three.getJSONObject(k);
                                    if(three_obj!=null){
                                        options_1.add(three_obj.optString("name"));
                                    }
                                }
                            } else {
                                // A second-level entry without "sub" repeats its own name as its
                                // only third-level item, so that column is never empty.
                                options_1.add(two_obj.optString("name"));
                            }
                            two_list.add(options_1);
                        }

                    }
                } else {
                    // A top-level entry without "sub" uses its own name as the single second-level
                    // item. The same list object is also stored as its third-level row.
                    options.add(one.optString("name"));
                    two_list.add(options);
                }
                options2Items.add(options);
                options3Items.add(two_list);

            }
        }
    }
}
