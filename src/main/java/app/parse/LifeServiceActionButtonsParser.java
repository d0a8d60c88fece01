package app.parse;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;

import model.ContactInfo;

public class LifeServiceActionButtonsParser {
    /**
     * Each entry must be an array of at least three values, read as icon, title and action. A null
     * array or a short entry stops parsing and returns the entries built so far.
     */
    public static ArrayList parseList(JSONArray obj) {
        ContactInfo contact = new ContactInfo();
        ArrayList list = new ArrayList();
        try {
            // 每一项都是按位置排列的字段数组
            for (int i = 0; i < obj.length(); i++) {
                contact = new ContactInfo();
                contact.setIcon(obj.getJSONArray(i).get(0).toString());
                contact.setTitle(obj.getJSONArray(i).get(1).toString());
                contact.setAction(obj.getJSONArray(i).get(2).toString());
                list.add(contact);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("LifeServiceActionButtonsConfigService", "生成lifeServiceBtnsList异常");
            return list;
        }
        return list;
    }
}
