/*
 * Turns an already parsed JSON array of board columns into a list of Settings, one per element,
 * reading id, shortTitle, createAble and fullTitle. BbsConfigParser feeds it the clumns array.
 */
package app.parse;

import android.util.Log;

import java.util.ArrayList;

import org.json.simple.JSONObject;

import model.Settings;

public class BbsColumnParser {
    public static ArrayList parseList(org.json.simple.JSONArray json) {
        Settings settings = new Settings();
        ArrayList list = new ArrayList();
        if (json != null) {
            try {
                for (int i = 0; i < json.size(); i++) {
                    JSONObject tmp = (JSONObject) json.get(i);

                    settings = new Settings();
                    settings.setId(Integer.parseInt(tmp.get("id").toString()));//文章分类id
                    settings.setShortTitle(tmp.get("shortTitle").toString());//文章分类简称
                    // Boolean.parseBoolean gives true only for the text true in any letter case,
                    // so any other value becomes false.
                    settings.setCreateAble(Boolean.parseBoolean(tmp.get("createAble").toString()));//文章版块允许用户新建文章
                    settings.setFullTitle(tmp.get("fullTitle").toString());//文章分类全名
                    list.add(settings);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("BBSClumnService", "生成bbsClumnList异常");
                return list;
            }
        }
        return list;
    }
}
