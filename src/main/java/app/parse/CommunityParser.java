/*
 * Parses community JSON text into a Banner with id, name, code and property manager phone, of
 * which only name is required.
 */
package app.parse;

import android.util.Log;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import model.Banner;

public class CommunityParser {
    public static Banner parse(String json) {
        JSONParser parser = new JSONParser();
        Banner banner = new Banner();
        if (json != null) {
            try {
                JSONObject obj = (JSONObject) parser.parse(json);
                if(obj.get("id") != null){banner.setId(Integer.parseInt(obj.get("id").toString()));}	//小区id
                banner.setName(obj.get("name").toString());	//小区全名
                if(obj.get("code") != null){banner.setCode(obj.get("code").toString());}	//小区编码
                if(obj.get("pmPhone") != null){banner.setPhone(obj.get("pmPhone").toString());}	//物业经理电话
                return banner;
            } catch (ParseException ex) {
                ex.printStackTrace();
                Log.e("CommunityService", "生成CommunityVO异常");
                return null;
            }
        }
        return null;
    }
}
