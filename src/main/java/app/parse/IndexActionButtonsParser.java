package app.parse;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;

import model.Caption;

public class IndexActionButtonsParser {
    /**
     * Each entry must be an array of at least three values, read as icon, title and action. A null
     * array or a short entry stops parsing and returns the captions built so far.
     */
    public static ArrayList parseList(JSONArray obj) {
        Caption caption = new Caption();
        ArrayList list = new ArrayList();
        try {
            // 每一项都是按位置排列的字段数组
            for (int i = 0; i < obj.length(); i++) {

                caption = new Caption();
                caption.setIcon(obj.getJSONArray(i).get(0).toString());
                caption.setTitle(obj.getJSONArray(i).get(1).toString());
                caption.setAction(obj.getJSONArray(i).get(2).toString());
                list.add(caption);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("IndexActionButtonsConfigService", "生成btnsList异常");
            return list;
        }
        return list;
    }
}
