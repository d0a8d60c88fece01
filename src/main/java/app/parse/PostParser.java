package app.parse;

import android.util.Log;

import java.util.ArrayList;

import model.Style;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Builds Style objects from post JSON using fixed key-to-field pairs, e.g. replyCount into
 * marginTop, proprietorName into borderColor, memberId into fontSize.
 */
public class PostParser
{
    //解析单个帖子或回复信息
    public static Style parsePost(String jsonString)
    {
        // Returns null for null input or any failure. Only id is required; integer keys must hold
        // whole numbers in int range, so 7 parses and 7.5 throws.
        JSONParser jsonParser = new JSONParser();     //创建JSON解析器
        Style vo = new Style();  //创建VO

        if(jsonString != null)
        {
            try
            {
                JSONObject jo = (JSONObject) jsonParser.parse(jsonString);
                vo.setWidth(Integer.parseInt(jo.get("id").toString()));
                if(jo.get("essence") != null)
                    vo.setMarginLeft(Integer.parseInt(jo.get("essence").toString()));
                if(jo.get("replyCount") != null)
                    vo.setMarginTop(Integer.parseInt(jo.get("replyCount").toString()));
                if(jo.get("headerImgId") != null)
                    vo.setMarginRight(Integer.parseInt(jo.get("headerImgId").toString()));
                // lastTime, type, proprietorName, time, title and content are stored as text
                // without conversion.
                if(jo.get("lastTime") != null)
                    vo.setBackgroundColor(jo.get("lastTime").toString());
                if(jo.get("type") != null)
                    vo.setTextColor(jo.get("type").toString());
                if(jo.get("proprietorName") != null)
                    vo.setBorderColor(jo.get("proprietorName").toString());
                if(jo.get("topLv") != null)
                    vo.setBorderWidth(Integer.parseInt(jo.get("topLv").toString()));
                if(jo.get("time") != null)
                    vo.setBorderStyle(jo.get("time").toString());
                if(jo.get("title") != null)
                    vo.setIconName(jo.get("title").toString());
                if(jo.get("memberId") != null)
                    vo.setFontSize(Integer.parseInt(jo.get("memberId").toString()));
                if(jo.get("pv") != null)
                    vo.setOpacity(Integer.parseInt(jo.get("pv").toString()));
                if(jo.get("communityId") != null)
                    vo.setRadius(Integer.parseInt(jo.get("communityId").toString()));
                // clumnId, content and attachImgs are read only for a single post; the list
                // parsers leave height, fontFamily and layers unset.
                if(jo.get("clumnId") != null)
                    vo.setHeight(Integer.parseInt(jo.get("clumnId").toString()));
                if(jo.get("content") != null)
                    vo.setFontFamily(jo.get("content").toString());
                if(jo.get("attachImgs") != null)
                    vo.setLayers(ImgParser.parseList(jo.get("attachImgs").toString()));
            }
            catch(Exception e)
            {
                e.printStackTrace();
                Log.e("PostService", "创建PostVO失败");
                vo = null;
            }
        }
        else
            vo = null;

        return vo;
    }

    //解析帖子列表
    public static ArrayList parsePostList(JSONArray jsonArray)
    {
        // Takes an already parsed array, and null gives an empty list. An element that is not an
        // object or holds a bad value ends the loop, keeping the posts added before it.
        JSONObject jsonObject = null;
        Style vo = new Style();  //创建VOList
        ArrayList voList = new ArrayList();
        if (jsonArray != null)
        {
            try
            {
                for(int i = 0; i < jsonArray.size(); i++)
                {
                    jsonObject = (JSONObject) jsonArray.get(i);
                    vo = new Style();  //创建VO
                    // Same key-to-field pairs as parsePost, in the same order, without the last
                    // three keys.
                    vo.setWidth(Integer.parseInt(jsonObject.get("id").toString()));
                    if(jsonObject.get("essence") != null)
                        vo.setMarginLeft(Integer.parseInt(jsonObject.get("essence").toString()));
                    if(jsonObject.get("replyCount") != null)
                        vo.setMarginTop(Integer.parseInt(jsonObject.get("replyCount").toString()));
                    if(jsonObject.get("headerImgId") != null)
                        vo.setMarginRight(Integer.parseInt(jsonObject.get("headerImgId").toString()));
                    if(jsonObject.get("lastTime") != null)
                        vo.setBackgroundColor(jsonObject.get("lastTime").toString());
                    if(jsonObject.get("type") != null)
                        vo.setTextColor(jsonObject.get("type").toString());
                    if(jsonObject.get("proprietorName") != null)
                        vo.setBorderColor(jsonObject.get("proprietorName").toString());
                    if(jsonObject.get("topLv") != null)
                        vo.setBorderWidth(Integer.parseInt(jsonObject.get("topLv").toString()));
                    if(jsonObject.get("time") != null)
                        vo.setBorderStyle(jsonObject.get("time").toString());
                    if(jsonObject.get("title") != null)
                        vo.setIconName(jsonObject.get("title").toString());
                    if(jsonObject.get("memberId") != null)
                        vo.setFontSize(Integer.parseInt(jsonObject.get("memberId").toString()));
                    if(jsonObject.get("pv") != null)
                        vo.setOpacity(Integer.parseInt(jsonObject.get("pv").toString()));
                    if(jsonObject.get("communityId") != null)
                        vo.setRadius(Integer.parseInt(jsonObject.get("communityId").toString()));
                    voList.add(vo);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                Log.e("PostService","生成postVOList异常");
            }
        }

        return voList;
    }

    //解析帖子分页列表
    public static ArrayList parsePostPage(String jsonString) throws org.json.JSONException
    {
        // Expects the text to be an object holding a "list" array. Elements are then read exactly
        // as in parsePostList.
        JSONParser jsonParser = new JSONParser();  //基于Json-simple库
        JSONObject jsonObject = null;
        try
        {
            jsonObject = (JSONObject) jsonParser.parse(jsonString);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        JSONArray jsonArray = jsonObject == null ? null : (JSONArray) jsonObject.get("list");  //解析出list
        Style vo = new Style();  //创建VOList
        ArrayList voList = new ArrayList();
        if (jsonArray != null)
        {
            try
            {
                for(int i = 0; i < jsonArray.size(); i++)
                {
                    jsonObject = (JSONObject) jsonArray.get(i);
                    vo = new Style();  //创建VO
                    // The mapping matches parsePostList; both loops need the same change when a
                    // key is added.
                    vo.setWidth(Integer.parseInt(jsonObject.get("id").toString()));
                    if(jsonObject.get("essence") != null)
                        vo.setMarginLeft(Integer.parseInt(jsonObject.get("essence").toString()));
                    if(jsonObject.get("replyCount") != null)
                        vo.setMarginTop(Integer.parseInt(jsonObject.get("replyCount").toString()));
                    if(jsonObject.get("headerImgId") != null)
                        vo.setMarginRight(Integer.parseInt(jsonObject.get("headerImgId").toString()));
                    if(jsonObject.get("lastTime") != null)
                        vo.setBackgroundColor(jsonObject.get("lastTime").toString());
                    if(jsonObject.get("type") != null)
                        vo.setTextColor(jsonObject.get("type").toString());
                    if(jsonObject.get("proprietorName") != null)
                        vo.setBorderColor(jsonObject.get("proprietorName").toString());
                    if(jsonObject.get("topLv") != null)
                        vo.setBorderWidth(Integer.parseInt(jsonObject.get("topLv").toString()));
                    if(jsonObject.get("time") != null)
                        vo.setBorderStyle(jsonObject.get("time").toString());
                    if(jsonObject.get("title") != null)
                        vo.setIconName(jsonObject.get("title").toString());
                    if(jsonObject.get("memberId") != null)
                        vo.setFontSize(Integer.parseInt(jsonObject.get("memberId").toString()));
                    if(jsonObject.get("pv") != null)
                        vo.setOpacity(Integer.parseInt(jsonObject.get("pv").toString()));
                    if(jsonObject.get("communityId") != null)
                        vo.setRadius(Integer.parseInt(jsonObject.get("communityId").toString()));
                    voList.add(vo);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                Log.e("PostService","生成postList异常");
            }
        }

        return voList;
    }

    //解析总帖子数
    public static int parseTotal(String jsonString)
    {
        // Returns 0 when the text is unreadable or total is missing, so 0 also stands for failure.
        // A total above int range also gives 0.
        JSONParser jsonParser = new JSONParser();  //创建JSON解析器

        int total = 0;

        try
        {
            JSONObject jsonObject = (JSONObject) jsonParser.parse(jsonString);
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
