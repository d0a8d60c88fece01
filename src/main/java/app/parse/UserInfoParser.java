/*
 * Turns a JSON object string into an AppConfig. It holds the proprietor's id, login name, points,
 * audit flag, personal details and room address, and the community is read through
 * CommunityParser; parseUserInfo only delegates to parse.
 */
package app.parse;

import android.util.Log;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import model.AppConfig;

public class UserInfoParser {
    /**
     * Reads the proprietor (proprietorLogin / getLoginProprietorFullInfo retObjs, or their copy in
     * prefs). Null input or any failure gives null; id and community are required.
     */
    public static AppConfig parse(String json) {
        JSONParser parser = new JSONParser();
        AppConfig user = new AppConfig();
        if (json != null) {
            try {
                JSONObject obj = (JSONObject) parser.parse(json);
                // A missing "id" makes toString throw a NullPointerException, and a non-numeric
                // one a NumberFormatException, so the whole parse ends in the catch and returns
                // null.
                user.setUserId(Integer.parseInt(obj.get("id").toString()));	//业主id
                if(obj.get("loginName") != null){user.setLoginName(obj.get("loginName").toString());}	//登录名
                if(obj.get("points") != null){user.setPoints(Integer.parseInt(obj.get("points").toString()));}	//积分
                // String.valueOf turns a missing value into "null", and parseBoolean gives true
                // only for "true" in any letter case, so an absent or odd "audited" reads as
                // false.
                user.setAudited(Boolean.parseBoolean(String.valueOf(obj.get("audited"))));	//是否已审核
                if(obj.get("sex") != null){user.setSex(Integer.parseInt(obj.get("sex").toString()));}	//性别
                if(obj.get("realName") != null){user.setRealName(obj.get("realName").toString());}	//真实姓名
                if(obj.get("nick") != null){user.setNick(obj.get("nick").toString());}	//昵称
                if(obj.get("birthday") != null){user.setBirthday(obj.get("birthday").toString());}	//生日
                if(obj.get("mobile") != null){user.setMobile(obj.get("mobile").toString());}	//手机
                if(obj.get("buildNum") != null){user.setBuildNum(obj.get("buildNum").toString());}	//楼号
                if(obj.get("unitNum") != null){user.setUnitNum(obj.get("unitNum").toString());}	//单元号
                if(obj.get("roomNum") != null){user.setRoomNum(obj.get("roomNum").toString());}	//房间号
                // The community key is required like id: when it is missing, toString throws and
                // the caller gets null instead of a partly filled user.
                user.setCommunity(CommunityParser.parse(obj.get("community").toString()));	//所在小区
                return user;
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("ProprietorService", "生成ProprietorVO异常");
                return null;
            }
        }
        return null;
    }

    public static AppConfig parseUserInfo(String json) {
        return parse(json);
    }
}
