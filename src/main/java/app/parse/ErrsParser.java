/*
 * Extracts field errors from a response object's errs array into KeyValue pairs, so
 * {"errs":[{"field":"phone","errMsg":"..."}]} gives one pair with field phone.
 */
package app.parse;

import android.util.Log;

import java.util.ArrayList;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import model.KeyValue;

public class ErrsParser {
    public static ArrayList parseList(String json) {

        JSONParser parser = new JSONParser();
        JSONObject obj = null;
        try {
            obj = (JSONObject) parser.parse(json);	//取得一个JsonObject
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If the text does not parse or has no errs key, array is null and an empty list is
        // returned.
        org.json.simple.JSONArray array = obj == null ? null : (org.json.simple.JSONArray) obj.get("errs");
        KeyValue kv = new KeyValue();
        ArrayList list = new ArrayList();
        if (array != null) {
            try {
                for (int i = 0; i < array.size(); i++) {
                    JSONObject tmp = (JSONObject) array.get(i);
                    kv = new KeyValue();
                    kv.setField(tmp.get("field").toString());	//错误字段
                    kv.setErrMsg(tmp.get("errMsg").toString());	//错误信息
                    list.add(kv);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("ErrsService", "生成ErrsVO异常");
                return list;
            }
        }
        return list;
    }
}
