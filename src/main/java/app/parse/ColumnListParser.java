/*
 * Maps each object of a parsed JSON array to a Range with integer id and img fields, stopping at
 * the first bad element and returning what it has.
 */
package app.parse;

import android.util.Log;

import java.util.ArrayList;

import org.json.simple.JSONObject;

import model.Range;

public class ColumnListParser {
    public static ArrayList parseList(org.json.simple.JSONArray json) {
        Range range = new Range();
        ArrayList list = new ArrayList();
        if (json != null) {
            try {
                for (int i = 0; i < json.size(); i++) {
                    JSONObject tmp = (JSONObject) json.get(i);

                    range = new Range();
                    range.setId(Integer.parseInt(tmp.get("id").toString()));//文章分类id
                    // img must be whole-number text: 3 parses, while 3.0 throws and ends the loop
                    // with the earlier ranges kept.
                    range.setImg(Integer.parseInt(tmp.get("img").toString()));
                    list.add(range);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("ClumnService", "生成clumnList异常");
                return list;
            }
        }
        return list;
    }

}
