/*
 * Maps each object of a parsed JSON array to a PageSlice carrying a merchant count and recommended
 * merchants, passing the nested recMerchs array to RecMerchantParser.
 */
package app.parse;

import android.util.Log;

import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import model.PageSlice;

public class CategoryListParser {
    public static ArrayList parseList(JSONArray json) {
        ArrayList list = new ArrayList();
        if (json != null) {
            try{
                for(int i=0; i<json.size(); i++){
                    JSONObject job = (JSONObject)json.get(i);
                    PageSlice page = new PageSlice();
                    page.setMerchCount(Integer.parseInt(job.get("merchCount").toString()));	//一级类目下所有商家总数
                    page.setRecMerchs(RecMerchantParser.parseRecMerchantList((JSONArray)job.get("recMerchs")));	//推荐商家
                    list.add(page);
                }
            }catch (Exception ex){
                ex.printStackTrace();
                Log.e("CategorieService", "生成categorieVOList异常");
                return list;
            }
        }
        return list;
    }
}
