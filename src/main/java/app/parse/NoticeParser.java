/*
 * Parses one notice's JSON text into a Session. It requires an integer id and copies createTime,
 * title, viewTimes and action when they are present. Null input, or any parse or conversion
 * failure, gives null instead of an exception.
 */
package app.parse;

import android.util.Log;

import model.Session;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class NoticeParser
{
    //解析单个公告信息
    public static Session parseNotice(String jsonString)
    {
        JSONParser jsonParser = new JSONParser();     //创建JSON解析器
        Session vo = new Session();  //创建VO

        if(jsonString != null)
        {
            try
            {
                JSONObject jo = (JSONObject) jsonParser.parse(jsonString);
                vo.setId(Integer.parseInt(jo.get("id").toString()));
                if(jo.get("createTime") != null)
                    vo.setCreateTime(jo.get("createTime").toString());
                if(jo.get("title") != null)
                    vo.setTitle(jo.get("title").toString());
                // viewTimes must be a whole number within int range. 120 parses, while "1.2k"
                // makes the whole notice null.
                if(jo.get("viewTimes") != null)
                    vo.setViewTimes(Integer.parseInt(jo.get("viewTimes").toString()));
                if(jo.get("action") != null)
                    vo.setAction(jo.get("action").toString());
            }
            catch(Exception e)
            {
                e.printStackTrace();
                Log.e("NoticeService", "创建NoticeVO失败");
                vo = null;
            }
        }
        else
            vo = null;

        return vo;
    }
}
