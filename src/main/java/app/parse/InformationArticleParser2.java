/*
 * Turns notice JSON text into Vendor objects in three ways: one notice, a page of notices read
 * from the page object's "list" array, and the page's "total" count. Each method creates its own
 * json-simple parser, so they share no state and can be called in any order. Failures are not
 * thrown. The single parser gives null, the page parser gives the rows built so far, and the total
 * parser gives 0.
 */
package app.parse;

import android.util.Log;

import java.util.ArrayList;

import model.Vendor;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Builds Vendor objects from notice JSON: id, sendTime, readTime, title and content, each into the
 * field of the same name.
 */
public class InformationArticleParser2
{
    //解析单个公告详情
    public static Vendor parseArticle(String jsonString)
    {
        JSONParser jsonParser = new JSONParser();     //创建JSON解析器
        Vendor vo = null;

        if(jsonString != null)
        {
            try
            {
                // json-simple returns an Object. A top-level array instead of an object fails this
                // cast and, like a syntax error, ends in the catch with a null result.
                JSONObject jo = (JSONObject) jsonParser.parse(jsonString);
                vo = new Vendor();  //创建VO
                // id is the only required key, and a missing id makes the whole notice null.
                // json-simple reads whole numbers as Long, so 42 becomes "42" and parses. 42.0, or
                // a value past the int range, throws NumberFormatException.
                vo.setId(Integer.parseInt(jo.get("id").toString()));
                if(jo.get("sendTime") != null)
                    vo.setSendTime(jo.get("sendTime").toString());
                if(jo.get("readTime") != null)
                    vo.setReadTime(jo.get("readTime").toString());
                if(jo.get("title") != null)
                    vo.setTitle(jo.get("title").toString());
                if(jo.get("content") != null)
                    vo.setContent(jo.get("content").toString());
            }
            catch(Exception e)
            {
                e.printStackTrace();
                Log.e("InformationArticleService", "创建InformationArticleVO失败");
                vo = null;
            }
        }
        else
            vo = null;

        return vo;
    }

    //解析公告列表
    public static ArrayList parseArticlePage(String jsonString) throws org.json.JSONException
    {
        JSONParser jsonParser = new JSONParser();  //基于Json-simple库
        JSONObject jsonObject = null;
        try
        {
            // Null or malformed text is only logged here. jsonObject stays null and the method
            // returns an empty list.
            jsonObject = (JSONObject) jsonParser.parse(jsonString);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        JSONArray jsonArray = jsonObject == null ? null : (JSONArray) jsonObject.get("list");  //解析出list
        ArrayList voList = new ArrayList();
        if (jsonArray != null)
        {
            try
            {
                // An element without id stops the loop inside the try. For a list of three whose
                // second element lacks id, the result holds only the first notice.
                for(int i = 0; i < jsonArray.size(); i++)
                {
                    jsonObject = (JSONObject) jsonArray.get(i);
                    Vendor vo = new Vendor();  //创建VO
                    vo.setId(Integer.parseInt(jsonObject.get("id").toString()));
                    if(jsonObject.get("sendTime") != null)
                        vo.setSendTime(jsonObject.get("sendTime").toString());
                    if(jsonObject.get("readTime") != null)
                        vo.setReadTime(jsonObject.get("readTime").toString());
                    if(jsonObject.get("title") != null)
                        vo.setTitle(jsonObject.get("title").toString());
                    if(jsonObject.get("content") != null)
                        vo.setContent(jsonObject.get("content").toString());
                    voList.add(vo);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                Log.e("InformationArticleService","生成informationArticleList异常");
            }
        }

        return voList;
    }

    //解析公告页面的总数
    public static int parseTotal(String jsonString)
    {
        JSONParser jsonParser = new JSONParser();  //创建JSON解析器

        int total = 0;

        try
        {
            JSONObject jsonObject = (JSONObject) jsonParser.parse(jsonString);
            // A missing total throws NullPointerException and the catch returns 0. Both a number
            // and a numeric string work, since the value goes through toString; e.g. "12" gives
            // 12.
            total = Integer.parseInt(jsonObject.get("total").toString());
        }
        catch(Exception e)
        {
            e.printStackTrace();
            total = 0;
        }

        return total;
    }
}
