/*
 * Parses BBS configuration JSON text into a PageList holding the board columns and a default post
 * type id, handing the clumns array to BbsColumnParser.
 */
package app.parse;

import android.util.Log;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import model.PageList;

public class BbsConfigParser {
    public static PageList parse(String json) {
        JSONParser parser = new JSONParser();
        PageList pageList = new PageList();
        if (json != null) {
            try {
                JSONObject obj = (JSONObject) parser.parse(json);	//取得一个JsonObject
                pageList.setColumns(BbsColumnParser.parseList((JSONArray) obj.get("clumns")));	//取得 Object 数组对象
                pageList.setDefaultPostTypeId(Integer.parseInt(obj.get("defaultPostTypeId").toString()));	//默认板块id
                return pageList;
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("BBSConfigService", "创建BBSConfig失败");
                return null;
            }
        }

        return null;
    }
}
