/*
 * Builds a NavItem list from the CommunitiesConfig array, reading each item as a positional array
 * of rank, name, iconUrl and code.
 */
package app.parse;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;

import model.NavItem;

public class CommunitiesConfigParser {
    public static ArrayList parseList(JSONArray obj) {
        NavItem nav = new NavItem();
        ArrayList list = new ArrayList();
        try {
            // 每一项都是按位置排列的字段数组
            for (int i = 0; i < obj.length(); i++) {
                nav = new NavItem();
                nav.setRank(Integer.parseInt(obj.getJSONArray(i).get(0).toString()));
                nav.setName(obj.getJSONArray(i).get(1).toString());
                nav.setIconUrl(obj.getJSONArray(i).get(2).toString());
                nav.setCode(obj.getJSONArray(i).get(3).toString());
                list.add(nav);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("CommunitiesConfigService", "生成commList异常");
            return list;
        }
        return list;
    }
}
